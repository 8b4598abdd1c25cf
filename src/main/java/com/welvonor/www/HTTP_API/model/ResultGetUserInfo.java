/*
 * Carries username, email and phone strings next to state and message. The constructors assign the
 * inherited fields directly, constructors without user fields leave them null, and the empty one
 * keeps state 0 and msg "".
 */
package com.welvonor.www.HTTP_API.model;

public class ResultGetUserInfo extends ResultBase {
    public String username;
    public String email;
    public String phone;

    public ResultGetUserInfo(int state, String msg,String username,String email,String phone) {
        this.state = state;
        this.msg = msg;
        this.username = username;
        this.email = email;
        this.phone = phone;
    }
    public ResultGetUserInfo(int state, String msg) {
        this.state = state;
        this.msg = msg;
    }
    public ResultGetUserInfo() {
    }
}
