/*
 * Carries a base64 string; the string-only constructor leaves state 0 and msg empty, the
 * two-argument one leaves base64 null.
 */
package com.welvonor.www.HTTP_API.model;

public class ResultWordImageBase64 extends ResultBase {
    public String base64;

    public ResultWordImageBase64(int state, String msg, String base64) {
        super(state, msg);
        this.base64 = base64;
    }

    public ResultWordImageBase64(int state, String msg) {
        super(state, msg);
    }

    public ResultWordImageBase64(String base64) {
        this.base64 = base64;
    }
}
