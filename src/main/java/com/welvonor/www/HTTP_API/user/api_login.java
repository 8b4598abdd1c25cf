/*
 * Client calls for logging in. One call posts the username, password and code as a form and passes
 * the parsed reply to a callback. The other fetches the login image code as raw bytes and decodes
 * them into a bitmap. Both calls build their URLs from api_base.getBaseURL plus a fixed path.
 */
package com.welvonor.www.HTTP_API.user;

import android.graphics.BitmapFactory;

import com.google.gson.Gson;
import com.welvonor.www.HTTP_API.api_base;
import com.welvonor.www.HTTP_API.http.HttpResultBytes;
import com.welvonor.www.HTTP_API.http.HttpResultString;
import com.welvonor.www.HTTP_API.http.mHttp;
import com.welvonor.www.HTTP_API.model.ResultGetImageCode;
import com.welvonor.www.HTTP_API.model.ResultLogin;
import com.welvonor.www.Interface.ActionT;

import okhttp3.FormBody;

public class api_login extends api_base {
    private static final String URL_LOGIN_IMAGE = "/api/android/getLoginImageCode";
    private static final String URL_LOGIN = "/api/android/login";

    public static void login(String username, String password, String code, final ActionT<ResultLogin> callBack) {
        FormBody.Builder formBuilder = new FormBody.Builder();
        formBuilder.add("usernames", username);
        formBuilder.add("password", password);
        formBuilder.add("code", code);
        String url = api_base.getBaseURL(URL_LOGIN);
        new mHttp().sendPost(url, formBuilder, new ActionT<HttpResultString>() {
            @Override
            public void onAction(HttpResultString httpResult) {
                // A non-200 reply becomes state -1 with the HTTP error message. On 200 the
                // callback gets whatever Gson produces from the body.
                if (httpResult.isSuccess200) {
                    ResultLogin resultLogin = new Gson().fromJson(httpResult.stringValue, ResultLogin.class);
                    callBack.onAction(resultLogin);
                } else {
                    callBack.onAction(new ResultLogin(-1, httpResult.errMessage));
                }
            }
        });
    }

    public static ResultGetImageCode getLoginImageCode() {
        FormBody.Builder formBuilder = new FormBody.Builder();
        // The result is read as soon as this returns, so the calling thread waits on the request.
        HttpResultBytes result = new mHttp().sendPostAsyncBytes(api_base.getBaseURL(URL_LOGIN_IMAGE),
                null, formBuilder);
        System.out.println("=============="+api_base.getBaseURL(URL_LOGIN_IMAGE));
        System.out.println("=============="+result.errMessage);
        if (result.isSuccess200) {
            byte[] bytes = result.bytesValue;
            // State 1 marks success. BitmapFactory.decodeByteArray returns null when the bytes are
            // not a decodable image, so the bitmap can still be null on this path.
            return new ResultGetImageCode(1, "",
                    BitmapFactory.decodeByteArray(bytes, 0, bytes.length));
        }
        // Every non-200 outcome gets state -1 and the same fixed message, whatever the actual
        // error was.
        return new ResultGetImageCode(-1, "验证码获取失败:无网络");
    }
}
