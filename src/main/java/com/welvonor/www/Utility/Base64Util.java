/*
 * Decodes Base64 text to raw bytes and encodes a string's UTF-8 bytes to Base64 text, both with
 * the same flags, so each reads the other's output.
 */
package com.welvonor.www.Utility;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

//URL安全的Base64(不换行), 与服务器一致
public class Base64Util {
    public static byte[] Base64ToByte(String base64) {
        return Base64.decode(base64, Base64.URL_SAFE | Base64.NO_WRAP);
    }

    public static String encodeToString(String value) {
        return Base64.encodeToString(value.getBytes(StandardCharsets.UTF_8), Base64.URL_SAFE | Base64.NO_WRAP);
    }
}
