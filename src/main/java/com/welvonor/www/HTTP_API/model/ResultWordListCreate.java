/*
 * Carries a sign string; constructors without sign leave it null, and those without state leave
 * state 0 and msg empty.
 */
package com.welvonor.www.HTTP_API.model;

public class ResultWordListCreate extends ResultBase {
    public String sign;

    public ResultWordListCreate(int state, String msg, String sign) {
        super(state, msg);
        this.sign = sign;
    }

    public ResultWordListCreate(int state, String msg) {
        super(state, msg);
    }

    public ResultWordListCreate(String sign) {
        this.sign = sign;
    }

    public ResultWordListCreate() {

    }
}
