/*
 * Fetches the app's version and update details from the server with an empty form POST, and turns
 * the JSON reply into a ResultUpdateResult that uses negative states for failure. The blocking
 * overload runs the request on the calling thread. The callback overload runs that same request on
 * a new thread, then hands the result to ToMainThread wrapped in an Action that calls the caller's
 * callback.
 */
package com.welvonor.www.HTTP_API.publics;

import com.google.gson.Gson;
import com.welvonor.www.HTTP_API.api_base;
import com.welvonor.www.HTTP_API.http.HttpResultString;
import com.welvonor.www.HTTP_API.http.mHttp;
import com.welvonor.www.HTTP_API.model.ResultUpdateResult;
import com.welvonor.www.Interface.Action;
import com.welvonor.www.Interface.ActionT;
import com.welvonor.www.Utility.ToMain.ToMainThread;

import okhttp3.FormBody;

public class api_version_from extends api_base {
    public static ResultUpdateResult getVersionFrom() {
        FormBody.Builder builder = new FormBody.Builder();
        String urlString = getBaseURL("/api/util/android/getVersionForm");
        HttpResultString responseBody = new mHttp().sendPostAsync(urlString, null, builder);
        // State -2 marks a failed or non-200 request, which keeps it apart from -1 for a body that
        // could not be parsed.
        if (!responseBody.isSuccess200) {
            return new ResultUpdateResult(-2, "网络请求失败");
        }
        ResultUpdateResult result = new Gson().fromJson(responseBody.stringValue, ResultUpdateResult.class);
        // Gson returns null for an empty body, and this is one case the check catches.
        if (result == null) {
            return new ResultUpdateResult(-1, "JSON数据解析失败");
        }
        return result;
    }

    public static void getVersionFrom(ActionT<ResultUpdateResult> action) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Calls the blocking overload on the worker thread, so the network call never runs
                // on the thread that called this method.
                final ResultUpdateResult result = getVersionFrom();
                new ToMainThread(new Action() {
                    @Override
                    public void onAction() {
                        action.onAction(result);
                    }
                });
            }
        }).start();
    }
}
