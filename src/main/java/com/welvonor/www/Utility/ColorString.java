/*
 * Highlights search hits by coloring the matching ranges of a string.
 */
package com.welvonor.www.Utility;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ColorString {
    //把text中所有的key(按字面, 不分大小写)标成color
    public static SpannableString matcherSearchTitle(int color, String text, String key) {
        SpannableString s = new SpannableString(text == null ? "" : text);
        if (key == null || key.isEmpty()) return s;
        // Pattern.quote makes characters such as '.' or '(' in the key match only themselves; for
        // text "Hello hello" and key "HE", spans cover 0–2 and 6–8.
        Matcher m = Pattern.compile(Pattern.quote(key), Pattern.CASE_INSENSITIVE | Pattern.UNICODE_CASE).matcher(s);
        while (m.find()) {
            // A new span is made for each hit, since setting the same span object again would move
            // it.
            s.setSpan(new ForegroundColorSpan(color), m.start(), m.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return s;
    }
}
