/*
 * Adds username and token, both left null by the constructor, which turns a null message into "".
 */
package com.welvonor.www.HTTP_API.model;

public class ResultLogin extends ResultBase {
    public String  username;
    public String  token;

    public ResultLogin(int state, String message) {
        this.state = state;
        this.msg = message == null ? "" : message;
    }
}
