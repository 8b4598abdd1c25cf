/*
 * Wraps either an error message or a finished OkHttp response as the body text plus a flag that is
 * true only for status 200.
 */
package com.welvonor.www.HTTP_API.http;

import java.io.IOException;

import okhttp3.Response;

public class HttpResultString {
    public boolean     isSuccess200 = false;
    public String      errMessage;
    public String      stringValue;

    /**
     * The message may be null, because exception messages may be null.
     */
    public HttpResultString(String errMessage){
         this.errMessage = errMessage;
    }

    public HttpResultString(Response response){
        int code = response.code();
        try {
            stringValue = response.body().string();
        } catch (IOException e) {
            stringValue = "";
        }
        isSuccess200 = code == 200;
        if(!isSuccess200){
            errMessage = "err-code = "+code;
        }
    }
}
