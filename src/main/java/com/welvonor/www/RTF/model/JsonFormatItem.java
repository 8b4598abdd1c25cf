package com.welvonor.www.RTF.model;

//短语内容的一段: type 1 文字, type 2 图片(value 为文件路径或文件名)
public class JsonFormatItem {
    public int type;
    public String value;

    public JsonFormatItem(int type, String value) {
        this.type = type;
        this.value = value;
    }
}
