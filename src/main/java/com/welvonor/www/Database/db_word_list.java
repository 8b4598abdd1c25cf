/*
 * Stores the entries of each category in the wordlist table, scoped by username and linked to a
 * category by parentSign. Whenever an entry's JSON value is written, create and setValue also
 * store the texts and images strings derived from it through JsonFormatList. This lets
 * getList_LIKE_All search the texts column and getImgAll split the images column on '|' without
 * parsing JSON again. Entries are keyed by sign and ordered by position within their parent, and
 * every write refreshes uptime. Reads map columns by index, catch and print exceptions, and return
 * null, an empty list or 0 when nothing is found.
 */
package com.welvonor.www.Database;

import android.database.Cursor;

import com.welvonor.www.Model.DataWordList;
import com.welvonor.www.RTF.model.JsonFormatList;
import com.welvonor.www.Utility.DateUtils;

import java.util.ArrayList;
import java.util.List;

public class db_word_list extends db_word_base {

    /**
     * texts and images are filled from jsonValue via JsonFormatList. keycode, txtSp, txtQp and
     * bgColor keep their '' defaults.
     */
    public void create(String parentSign,String sign,String label,String jsonValue,int position,String username){
        sqLiteDatabase.execSQL("INSERT INTO wordlist " +
                "(_id,parentSign,sign,label,jsonValue,texts,images,position,username,uptime) \n" +
                " VALUES (null,?,?,?,?,?,?,?,?,?)",
                new String[]{parentSign,sign,label,jsonValue,
                        JsonFormatList.stringToJsonFormatList(jsonValue).getTextValue(),
                        JsonFormatList.stringToJsonFormatList(jsonValue).getImageFilenameAllString(true),
                        position+"",username, DateUtils.timeStamp()});
    }

    public void del(String sign, String username){
        sqLiteDatabase.execSQL("DELETE FROM wordlist WHERE sign=? AND username=?",new String[]{sign,username});
    }

    public void delAll(String username){
        sqLiteDatabase.execSQL("DELETE FROM wordlist WHERE username=?",new String[]{username});
    }

    /**
     * Removes every entry filed under one category for this user. The category's own row in
     * wordclass is left in place.
     */
    public void delParentSignAll(String parentSign, String username){
        sqLiteDatabase.execSQL("DELETE FROM wordlist WHERE username=? AND parentSign=?",new String[]{username,parentSign});
    }

    public DataWordList getData(String sign, String username){
        Cursor cursor = null;
        DataWordList result=null;
        try {
            cursor = sqLiteDatabase.rawQuery("SELECT * FROM wordlist WHERE sign=? AND username = ?", new String[]{sign,username});

            // Column indexes follow CREATE TABLE order. uptime is index 13, coming after keycode
            // (9) and txtSp, txtQp and bgColor (10 to 12); those three are not copied into the
            // model.
            if(cursor.moveToNext()) {
                DataWordList tmp=new DataWordList();
                tmp._id=cursor.getInt(0);
                tmp.parentSign=cursor.getString(1);
                tmp.sign=cursor.getString(2);
                tmp.label=cursor.getString(3);
                tmp.jsonValue=cursor.getString(4);
                tmp.texts=cursor.getString(5);
                tmp.images=cursor.getString(6);
                tmp.position=cursor.getInt(7);
                tmp.username=cursor.getString(8);
                tmp.keycode=cursor.getString(9);
                tmp.uptime=cursor.getString(13);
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

    /**
     * Changes the parent and the position in one statement, so the entry never sits under the new
     * parentSign with its old position.
     */
    public void setParentSign(String parentSign,String sign,int position,String username){
        sqLiteDatabase.execSQL("UPDATE wordlist SET parentSign=?,uptime=?,position=? WHERE sign=? AND username=?",
                new String[]{parentSign, DateUtils.timeStamp(),position+"",sign,username});
    }

    /**
     * position arrives as a string and is bound unchanged. The integer column's affinity stores
     * numeric text such as "4" as 4.
     */
    public void setPosition(String sign,String position, String username){
        sqLiteDatabase.execSQL("UPDATE wordlist SET position=?,uptime=? WHERE sign=? AND username=?",
                new String[]{position, DateUtils.timeStamp(),sign,username});
    }

    /**
     * Rewrites label, value and parent together and re-derives texts and images, so search and
     * getImgAll reflect the new value. ParentSign resolves to the parentSign column because SQLite
     * column names are case-insensitive.
     */
    public void setValue(String sign,String parentSign,String label,String value,String username){
        sqLiteDatabase.execSQL("UPDATE wordlist SET label=?,jsonValue=?,texts=?,images=?,uptime=?,ParentSign=? WHERE sign=? AND username=?",
                new String[]{label,value,
                        JsonFormatList.stringToJsonFormatList(value).getTextValue(),
                        JsonFormatList.stringToJsonFormatList(value).getImageFilenameAllString(true),
                        DateUtils.timeStamp(),parentSign,sign,username});
    }

    /**
     * Positions are counted per parent. With entries at 1 and 3 under one parentSign the result is
     * 4, whatever positions other categories use. If the query throws, max stays 1 and 2 is
     * returned.
     */
    public int getMaxPosition(String username, String parentSign){
        Cursor cursor = null;
        int max=1;
        try {
            cursor = sqLiteDatabase.rawQuery("SELECT MAX(position) FROM wordlist WHERE username=? AND parentSign=?", new String[]{username,parentSign});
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
     * Returns one category's entries sorted by ascending position, mapped by column index as in
     * getData.
     */
    public List<DataWordList> getAll(String parentSign,String username){
        Cursor cursor = null;
        List<DataWordList> results=new ArrayList<DataWordList>();
        try {
            cursor = sqLiteDatabase.rawQuery("SELECT * FROM wordlist WHERE parentSign=? AND username=? order by position ASC", new String[]{parentSign,username});
            while(cursor.moveToNext()) {
                DataWordList tmp=new DataWordList();
                tmp._id=cursor.getInt(0);
                tmp.parentSign=cursor.getString(1);
                tmp.sign=cursor.getString(2);
                tmp.label=cursor.getString(3);
                tmp.jsonValue=cursor.getString(4);
                tmp.texts=cursor.getString(5);
                tmp.images=cursor.getString(6);
                tmp.position=cursor.getInt(7);
                tmp.username=cursor.getString(8);
                tmp.keycode=cursor.getString(9);
                tmp.uptime=cursor.getString(13);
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

    /**
     * Collects distinct image names across all of the user's entries. Rows whose images text is
     * empty, only spaces or only '|' contribute no names. For example, rows "a.png|b.png" and
     * "b.png|c.png" give a.png, b.png and c.png, because b.png is already among the names found.
     */
    public List<String> getImgAll(String username){
        Cursor cursor = null;
        List<String> results=new ArrayList<String>();
        try {
            cursor = sqLiteDatabase.rawQuery("SELECT images FROM wordlist WHERE username=?", new String[]{username});
            while(cursor.moveToNext()) {
                String value=cursor.getString(0);
                if (!value.replaceAll(" ","").equals("") && !value.replaceAll("\\|","").equals("")){
                    String list[]=value.split("\\|");
                    for (int i = 0; i < list.length; i++) {
                        if (!list[i].isEmpty() && !results.contains(list[i])){
                            results.add(list[i]);
                        }
                    }
                }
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

    public List<DataWordList> getList_LIKE_All(String keyword,String username){
        Cursor cursor = null;
        List<DataWordList> results=new ArrayList<DataWordList>();
        try {
            // Matches the keyword as a substring of either texts or label, so an entry is found by
            // its content as well as its title. Any '%' or '_' in the keyword acts as a wildcard,
            // and the results carry no ordering.
            cursor = sqLiteDatabase.rawQuery("SELECT * FROM wordlist WHERE (texts LIKE ? or label LIKE ?) AND username = ?", new String[]{"%"+keyword+"%","%"+keyword+"%",username});

            while(cursor.moveToNext()) {
                DataWordList tmp=new DataWordList();
                tmp._id=cursor.getInt(0);
                tmp.parentSign=cursor.getString(1);
                tmp.sign=cursor.getString(2);
                tmp.label=cursor.getString(3);
                tmp.jsonValue=cursor.getString(4);
                tmp.texts=cursor.getString(5);
                tmp.images=cursor.getString(6);
                tmp.position=cursor.getInt(7);
                tmp.username=cursor.getString(8);
                tmp.keycode=cursor.getString(9);
                tmp.uptime=cursor.getString(13);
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

    /**
     * count(*) always yields exactly one row, so the loop runs once. count stays 0 only if the
     * query throws.
     */
    public int getCount(String username){
        Cursor cursor = null;
        int count=0;
        try {
            cursor = sqLiteDatabase.rawQuery("SELECT count(*) FROM wordlist WHERE username=?", new String[]{username});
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

}
