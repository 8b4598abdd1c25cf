/*
 * init must run before imageDir is read. It creates the images folder under the app's internal
 * files directory, and mkdirs is harmless when the folder already exists.
 */
package com.welvonor.www.Utility;

import android.content.Context;

import java.io.File;

public class localPath {
    //短语图片的存放目录
    public static String imageDir;

    public static void init(Context context) {
        File dir = new File(context.getFilesDir(), "images");
        dir.mkdirs();
        imageDir = dir.getAbsolutePath();
    }
}
