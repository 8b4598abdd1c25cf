/*
 * Opens one SQLite database shared by every word DAO. The first instance builds a SQLiteOpenHelper
 * from App.context and keeps the helper and the opened database in static fields, which
 * db_word_class and db_word_list query directly. Subclass constructors run this one first, so the
 * database is open before any of their methods runs. wordclass holds categories, and wordlist
 * holds entries linked to a category by parentSign.
 */
package com.welvonor.www.Database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.welvonor.www.App;

public class db_word_base {
    protected static SQLiteDatabase sqLiteDatabase;
    protected static SQLiteOpenHelper sqLiteOpenHelper;
    public db_word_base() {
        Context context = App.context;
        final int version=1;
        // Only the first construction opens the database, and later instances reuse the statics.
        // App.context must therefore be set before the first DAO is built.
        if (sqLiteOpenHelper==null){
            // onCreate runs only for a new database file. With version fixed at 1 and an empty
            // onUpgrade, edits to these tables never reach an existing file.
            sqLiteOpenHelper=new SQLiteOpenHelper(context, "database_v1.db", null, version) {
                @Override
                public void onCreate(SQLiteDatabase db) {
                    String sql="CREATE TABLE \"wordclass\" (\n" +
                            "  \"_id\" INTEGER NOT NULL,\n" +
                            "  \"sign\" TEXT DEFAULT '',\n" +
                            "  \"label\" TEXT DEFAULT '',\n" +
                            "  \"position\" integer DEFAULT '',\n" +
                            "  \"username\" TEXT DEFAULT '',\n" +
                            "  \"uptime\" TEXT DEFAULT '',\n" +
                            "  PRIMARY KEY (\"_id\")\n" +
                            ");";
                    db.execSQL(sql);

                    sql="CREATE TABLE \"wordlist\" (\n" +
                            "  \"_id\" INTEGER NOT NULL,\n" +
                            "  \"parentSign\" TEXT DEFAULT '',\n" +
                            "  \"sign\" TEXT DEFAULT '',\n" +
                            "  \"label\" TEXT DEFAULT '',\n" +
                            "  \"jsonValue\" TEXT DEFAULT '',\n" +
                            "  \"texts\" TEXT DEFAULT '',\n" +
                            "  \"images\" TEXT DEFAULT '',\n" +
                            "  \"position\" integer DEFAULT 0,\n" +
                            "  \"username\" TEXT DEFAULT '',\n" +
                            "  \"keycode\" TEXT DEFAULT '',\n" +
                            "  \"txtSp\" TEXT DEFAULT '',\n" +
                            "  \"txtQp\" TEXT DEFAULT '',\n" +
                            "  \"bgColor\" TEXT DEFAULT '',\n" +
                            "  \"uptime\" TEXT DEFAULT '',\n" +
                            "  PRIMARY KEY (\"_id\")\n" +
                            ");";
                    db.execSQL(sql);
                }
                @Override
                public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

                }
            };
            sqLiteDatabase=sqLiteOpenHelper.getReadableDatabase();
        }
    }

}
