/*
 * Calls two user endpoints that send no form fields: one fetches the user's info and the other
 * runs a sync check. Both parse the reply into ResultGetUserInfo and pass it to the callback. The
 * only difference is the failure state, -2 for getUserInfo and -1 for syncCheck, so callers
 * comparing states must tell the two apart.
 */
package com.welvonor.www.HTTP_API.user;

import com.google.gson.Gson;
import com.welvonor.www.HTTP_API.api_base;
import com.welvonor.www.HTTP_API.http.HttpResultString;
import com.welvonor.www.HTTP_API.http.mHttp;
import com.welvonor.www.HTTP_API.model.ResultGetUserInfo;
import com.welvonor.www.Interface.ActionT;

public class api_user extends api_base {
    private static final String URL_GET_USER_INFO = "/api/user/getUserInfo";
    private static final String URL_SYNC_CHECK = "/api/user/SyncCheckAndroid";

    public static void getUserInfo(final ActionT<ResultGetUserInfo> callBack) {
        new mHttp().sendPost(getBaseURL(URL_GET_USER_INFO), new ActionT<HttpResultString>() {
            @Override
            public void onAction(HttpResultString httpResult) {
                System.out.println(httpResult.stringValue);
                // Returning early here means the callback is called exactly once per request.
                if (!httpResult.isSuccess200) {
                    callBack.onAction(new ResultGetUserInfo(-2, httpResult.errMessage));
                    return;
                }
                ResultGetUserInfo result = new Gson().fromJson(httpResult.stringValue, ResultGetUserInfo.class);
                callBack.onAction(result);
            }
        });
    }

    public static void syncCheck(final ActionT<ResultGetUserInfo> callBack) {
        new mHttp().sendPost(getBaseURL(URL_SYNC_CHECK), new ActionT<HttpResultString>() {
            @Override
            public void onAction(HttpResultString result) {
                if (!result.isSuccess200) {
                    callBack.onAction(new ResultGetUserInfo(-1, result.errMessage));
                    return;
                }
                // The sync-check reply uses the same model as the user info reply.
                ResultGetUserInfo r = new Gson().fromJson(result.stringValue, ResultGetUserInfo.class);
                callBack.onAction(r);
            }
        });
    }
}
