/*
 * Shared state code and message; msg starts empty only with the no-argument constructor.
 */
package com.welvonor.www.HTTP_API.model;

public class ResultBase {
    public int state;
    public String msg = "";

    public ResultBase(int state, String msg){
        this.state = state;
        this.msg = msg;
    }
    public ResultBase(){}
}
