/*
 * Plain fields for one phrase: the adapters show label and texts, jsonValue holds its content as a
 * JsonFormatList JSON array, and sign is what the reorder screen sends.
 */
package com.welvonor.www.Model;

public class DataWordList {
    public int _id;
    public String parentSign;
    public String sign;
    public String label;
    public String jsonValue;
    public String texts;
    public String images;
    public int position;
    public String username;
    public String keycode;
    public String uptime;
}
