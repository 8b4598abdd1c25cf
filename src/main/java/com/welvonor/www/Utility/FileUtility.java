/*
 * Whole-file helpers that report failure as null or false instead of throwing IOException.
 * copyFile chains them, so an unreadable source makes writeAllBytes return false without creating
 * the target.
 */
package com.welvonor.www.Utility;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

public class FileUtility {
    public static Bitmap readFileToBitmap(String path) {
        return path == null ? null : BitmapFactory.decodeFile(path);
    }

    public static String pathToFilename(String path) {
        // A path without '/' gives lastIndexOf -1, so the whole string comes back; "a/b.png" gives
        // "b.png".
        return path.substring(path.lastIndexOf('/') + 1);
    }

    public static boolean exist(String path) {
        return new File(path).exists();
    }

    public static byte[] readAllBytes(String path) {
        try {
            return Files.readAllBytes(new File(path).toPath());
        } catch (IOException e) {
            return null;
        }
    }

    public static boolean writeAllBytes(String path, byte[] bytes) {
        if (bytes == null) return false;
        try {
            // With the default options, Files.write creates the file or truncates and overwrites
            // an existing one.
            Files.write(new File(path).toPath(), bytes);
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    public static boolean copyFile(String from, String to) {
        return writeAllBytes(to, readAllBytes(from));
    }
}
