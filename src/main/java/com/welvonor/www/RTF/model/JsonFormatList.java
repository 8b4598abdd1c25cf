/*
 * Holds a phrase's content as an ordered list of text items (type 1) and image items (type 2),
 * stored as a JSON array through Gson. Parsing never throws: bad JSON gives an empty list, and
 * null entries are dropped. The image helpers each return a new list and leave this one unchanged,
 * either rebasing image values onto a directory or cutting them back to bare file names.
 */
package com.welvonor.www.RTF.model;

import com.google.gson.Gson;
import com.welvonor.www.Utility.FileUtility;

import java.util.ArrayList;
import java.util.List;

//短语内容: 按顺序排列的文字与图片, 存为JSON数组
public class JsonFormatList extends ArrayList<JsonFormatItem> {

    public static JsonFormatList stringToJsonFormatList(String json) {
        JsonFormatList list = null;
        try {
            list = new Gson().fromJson(json, JsonFormatList.class);
        } catch (Exception e) {
            list = null;
        }
        JsonFormatList result = new JsonFormatList();
        if (list != null) {
            for (JsonFormatItem item : list) {
                // Items without a value are dropped, so later code can call string methods on
                // value without a null check.
                if (item != null && item.value != null) result.add(item);
            }
        }
        return result;
    }

    public String toJsonString() {
        return new Gson().toJson(this);
    }

    public String getTextValue() {
        StringBuilder sb = new StringBuilder();
        for (JsonFormatItem item : this) {
            if (item.type == 1) sb.append(item.value);
        }
        return sb.toString();
    }

    //图片: asStored 为 true 时按原值返回, 否则只取文件名
    public List<String> getImageFilenameAll(boolean asStored) {
        List<String> result = new ArrayList<>();
        for (JsonFormatItem item : this) {
            // With asStored false, "/x/y/a.png" gives "a.png" through FileUtility.pathToFilename;
            // with true, the value is returned as stored.
            if (item.type == 2) result.add(asStored ? item.value : FileUtility.pathToFilename(item.value));
        }
        return result;
    }

    public String getImageFilenameAllString(boolean asStored) {
        // Joined with '|' and no trailing separator, e.g. "a.png|b.jpg"; the result is empty when
        // there are no images.
        return String.join("|", getImageFilenameAll(asStored));
    }

    //图片改为 dir 下的完整路径
    public JsonFormatList setImagePath(String dir) {
        JsonFormatList result = new JsonFormatList();
        for (JsonFormatItem item : this) {
            // Text items are shared with this list, not copied; only the image items are new
            // objects, e.g. "a.png" with dir "/d" becomes "/d/a.png".
            result.add(item.type == 2 ? new JsonFormatItem(2, dir + "/" + FileUtility.pathToFilename(item.value)) : item);
        }
        return result;
    }

    //图片只留文件名
    public JsonFormatList delImagePath() {
        JsonFormatList result = new JsonFormatList();
        for (JsonFormatItem item : this) {
            result.add(item.type == 2 ? new JsonFormatItem(2, FileUtility.pathToFilename(item.value)) : item);
        }
        return result;
    }
}
