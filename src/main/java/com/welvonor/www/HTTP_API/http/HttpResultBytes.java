/*
 * Wraps either an error message or a finished OkHttp response as raw body bytes plus a flag that
 * is true only for status 200.
 */
package com.welvonor.www.HTTP_API.http;

import java.io.IOException;

import okhttp3.Response;

public class HttpResultBytes {
    public boolean     isSuccess200 = false;
    public String      errMessage;
    public byte[]      bytesValue;

    /**
     * The message may be null, because exception messages may be null.
     */
    public HttpResultBytes(String errMessage){
         this.errMessage = errMessage;
    }

    public HttpResultBytes(Response response){

        int code = response.code();

        try {
            bytesValue = response.body().bytes();
        } catch (IOException e) {
            bytesValue = new byte[0];
        }
        isSuccess200 = code == 200;

        if(!isSuccess200){
            errMessage = "err-code = "+code;
        }
    }
}
