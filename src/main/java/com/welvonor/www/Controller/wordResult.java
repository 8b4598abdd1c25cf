/*
 * Outcome passed to controller callbacks: ok marks success, and errorMeg holds the failure
 * message, left null by wordResult(true).
 */
package com.welvonor.www.Controller;

public class wordResult {

    public boolean ok;
    public String errorMeg;

    public wordResult(boolean ok,String errorMeg){
        this.ok = ok;
        this.errorMeg = errorMeg;
    }
    public wordResult(boolean ok){
        this.ok = ok;
    }
    public wordResult(String errorMeg){
        this.ok = false;
        this.errorMeg = errorMeg;
    }
}
