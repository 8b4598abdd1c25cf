/*
 * Reads and writes word categories in the wordclass table, always scoped by username, through the
 * database opened by db_word_base. Categories are keyed by sign and ordered by position, and each
 * write stamps uptime with DateUtils.timeStamp(). Deleting a category also deletes the wordlist
 * entries whose parentSign is that sign, so the two tables stay linked through sign. Query methods
 * catch and print exceptions and close their cursor. On failure they return their default: an
 * empty list, null, 0 or false.
 */
package com.welvonor.www.Database;

import android.database.Cursor;

import com.welvonor.www.Model.DataWordClass;
import com.welvonor.www.Utility.DateUtils;

import java.util.ArrayList;
import java.util.List;

public class db_word_class extends db_word_base {

    /**
     * _id is passed as null so SQLite assigns the next rowid. position is bound as text, and the
     * integer column's affinity stores numeric text such as "3" as the number 3. Nothing here
     * checks that sign is unique.
     */
    public void create(String sign,String label,int position,String username){
        sqLiteDatabase.execSQL("INSERT INTO wordclass " +
                "(_id,sign,label,position,username,uptime) " +
                "VALUES (null,?,?,?,?,?)",
                new String[]{sign,label,position+"",username, DateUtils.timeStamp()});
    }
    public void setLabel(String sign,String label,String username){
        sqLiteDatabase.execSQL("UPDATE wordclass " +
                "SET label=?,uptime=? WHERE sign=? AND username=?",
                new String[]{label,DateUtils.timeStamp(),sign,username});
    }
    /**
     * Removes the category and then every entry filed under it. For example, sign "c1" also drops
     * the user's wordlist rows with parentSign "c1".
     */
    public void del(String sign,String username){
        sqLiteDatabase.execSQL("DELETE FROM wordclass WHERE sign=? AND username=?",new String[]{sign,username});
        sqLiteDatabase.execSQL("DELETE FROM wordlist WHERE parentSign=? AND username=?",new String[]{sign,username});
    }

    /**
     * Clears both tables, but only for this one user.
     */
    public void delAll(String username){
        sqLiteDatabase.execSQL("DELETE FROM wordclass WHERE username=?",new String[]{username});
        sqLiteDatabase.execSQL("DELETE FROM wordlist WHERE username=?",new String[]{username});
    }

    /**
     * Returns the next free position as MAX over the user's rows plus one, so positions 1, 2 and 5
     * give 6. If the query throws, max keeps its starting value 1 and 2 is returned.
     */
    public int getMaxPosition(String username){
        Cursor cursor = null;
        int max=1;
        try {
            cursor = sqLiteDatabase.rawQuery("SELECT MAX(position) FROM wordclass WHERE username=?", new String[]{username});
            while(cursor.moveToNext()) {
                max=cursor.getInt(0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }finally {
            if (cursor!=null){
                cursor.close();
            }
        }
        return max+1;
    }

    /**
     * count(*) always yields one row, so count stays 0 only when the query throws.
     */
    public int getCount(String username){
        Cursor cursor = null;
        int count=0;
        try {
            cursor = sqLiteDatabase.rawQuery("SELECT count(*) FROM wordclass WHERE username=?", new String[]{username});
            while(cursor.moveToNext()) {
                count=cursor.getInt(0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }finally {
            if (cursor!=null){
                cursor.close();
            }
        }
        return count;
    }

    public boolean labelExist(String label,String username){
        Cursor cursor = sqLiteDatabase.rawQuery("SELECT * FROM wordclass WHERE label=? AND username=?", new String[]{label,username});
        try {
            // Any matching row is enough. The comparison is exact, so under SQLite's default
            // collation "Food" and "food" count as different labels.
            if(cursor.moveToNext()) {
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }finally {
            if (cursor!=null){
                cursor.close();
            }
        }
        return false;
    }

    public List<DataWordClass> getAll(String username){
        Cursor cursor = null;
        List<DataWordClass> results=new ArrayList<DataWordClass>();
        try {
            // Columns are read by index in CREATE TABLE order: _id, sign, label, position,
            // username, uptime.
            cursor = sqLiteDatabase.rawQuery("SELECT * FROM wordclass WHERE username=?  order by position ASC", new String[]{username});

            while(cursor.moveToNext()) {
                DataWordClass tmp=new DataWordClass();
                tmp._id=cursor.getInt(0);
                tmp.sign=cursor.getString(1);
                tmp.label=cursor.getString(2);
                tmp.position=cursor.getInt(3);
                tmp.username=cursor.getString(4);
                tmp.uptime=cursor.getString(5);
                results.add(tmp);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }finally {
            if (cursor!=null){
                cursor.close();
            }
        }
        return results;
    }

    public DataWordClass getData(String sign,String username){
        Cursor cursor = null;
        DataWordClass result=null;
        try {
            cursor = sqLiteDatabase.rawQuery("SELECT * FROM wordclass WHERE username=? AND sign=?  order by position ASC", new String[]{username,sign});

            // Only the first row is used. null is returned when the user has no category with this
            // sign.
            if(cursor.moveToNext()) {
                DataWordClass tmp=new DataWordClass();
                tmp._id=cursor.getInt(0);
                tmp.sign=cursor.getString(1);
                tmp.label=cursor.getString(2);
                tmp.position=cursor.getInt(3);
                tmp.username=cursor.getString(4);
                tmp.uptime=cursor.getString(5);
                result=tmp;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }finally {
            if (cursor!=null){
                cursor.close();
            }
        }
        return result;
    }

    public List<DataWordClass> getClass_LIKE_All(String keyword,String username){
        Cursor cursor = null;
        List<DataWordClass> results=new ArrayList<DataWordClass>();
        try {
            // The keyword is wrapped in % for a substring match on label, and any '%' or '_'
            // inside it also acts as a wildcard. There is no ORDER BY, so results are not sorted
            // by position.
            cursor = sqLiteDatabase.rawQuery("SELECT * FROM wordclass WHERE label LIKE ? AND username = ?", new String[]{"%"+keyword+"%",username});

            while(cursor.moveToNext()) {
                DataWordClass tmp=new DataWordClass();
                tmp._id=cursor.getInt(0);
                tmp.sign=cursor.getString(1);
                tmp.label=cursor.getString(2);
                tmp.position=cursor.getInt(3);
                tmp.username=cursor.getString(4);
                tmp.uptime=cursor.getString(5);
                results.add(tmp);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }finally {
            if (cursor!=null){
                cursor.close();
            }
        }
        return results;
    }
}
