/*
 * Adds a Bitmap to the base result; the bitmap-only constructor leaves state 0 and msg empty,
 * while the two-argument one leaves the bitmap null.
 */
package com.welvonor.www.HTTP_API.model;

import android.graphics.Bitmap;

public class ResultGetImageCode extends ResultBase {
    public Bitmap bitmap;

    public ResultGetImageCode(int state, String msg, Bitmap bitmap) {
        super(state, msg);
        this.bitmap = bitmap;
    }

    public ResultGetImageCode(int state, String msg) {
        super(state, msg);
    }

    public ResultGetImageCode(Bitmap bitmap) {
        this.bitmap = bitmap;
    }
}
