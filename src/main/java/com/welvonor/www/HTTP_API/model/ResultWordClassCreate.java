/*
 * Carries a sign string; constructors without sign leave it null, and those without state leave
 * state 0 and msg empty.
 */
package com.welvonor.www.HTTP_API.model;

public class ResultWordClassCreate  extends ResultBase {
    public String sign;

    public ResultWordClassCreate(int state, String msg, String sign) {
        super(state, msg);
        this.sign = sign;
    }

    public ResultWordClassCreate(int state, String msg) {
        super(state, msg);
    }

    public ResultWordClassCreate(String sign) {
        this.sign = sign;
    }
    public ResultWordClassCreate(){

    }
}
