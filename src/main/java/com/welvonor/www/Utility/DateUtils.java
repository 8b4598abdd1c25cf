/*
 * Current Unix time in whole seconds; milliseconds are truncated, so 1999 ms gives "1".
 */
package com.welvonor.www.Utility;

public class DateUtils {
    //当前时间戳(秒)
    public static String timeStamp() {
        return String.valueOf(System.currentTimeMillis() / 1000);
    }
}
