/*
 * Client for the word entries of a dbname database: it lists, creates, deletes, edits, reparents
 * and reorders words through form POSTs. getAll and the five-argument create block on the calling
 * thread. The create overload that takes a callback runs that blocking create on a new thread. The
 * other changes use mHttp.sendPost with a callback. Every method maps a non-200 reply to state -1
 * with the HTTP error message, and otherwise hands over whatever Gson parses from the body.
 */
package com.welvonor.www.HTTP_API.word;

import com.google.gson.Gson;
import com.welvonor.www.HTTP_API.api_base;
import com.welvonor.www.HTTP_API.http.HttpResultString;
import com.welvonor.www.HTTP_API.http.mHttp;
import com.welvonor.www.HTTP_API.model.ResultBase;
import com.welvonor.www.HTTP_API.model.ResultWordListCreate;
import com.welvonor.www.HTTP_API.model.ResultWordListGetAll;
import com.welvonor.www.Interface.ActionT;

import okhttp3.FormBody;

public class api_word_list extends api_base {
    private final static String URL_CREATE = "/api/word/list/create";
    private final static String URL_DELETE = "/api/word/list/del";
    private final static String URL_SET_PARENT_SIGN = "/api/word/list/moveToParentSign";
    private final static String URL_UPDATE = "/api/word/list/upValue";
    private final static String URL_GET_ALL = "/api/word/list/getAll";
    private final static String URL_SET_POSITION_ALL = "/api/word/list/setPositionAll";


    /**
     * Returns the parsed list directly. Unlike getAll for word classes, a failure here is -1, not
     * -2.
     */
    public static ResultWordListGetAll getAll(String dbname) {
        FormBody.Builder form = new FormBody.Builder();
        form.add("dbname", dbname);
        HttpResultString result = new mHttp().sendPostAsync(getBaseURL(URL_GET_ALL), null, form);
        if (result.isSuccess200) {
            return new Gson().fromJson(result.stringValue, ResultWordListGetAll.class);
        } else {
            return new ResultWordListGetAll(-1, result.errMessage);
        }
    }

    public static void create(final String parentSign,
                              final String label, final String jsonValue,
                              final String position,
                              final String dbname,
                              final ActionT<ResultWordListCreate> callBack) {
        // The callback is called on this new worker thread and is not passed through ToMainThread,
        // so callers handle any thread switch themselves.
        new Thread(new Runnable() {
            @Override
            public void run() {
                // With no callback in the argument list, this call resolves to the five-argument
                // blocking create below.
                ResultWordListCreate result = create(parentSign, label, jsonValue, position, dbname);
                callBack.onAction(result);
            }
        }).start();
    }

    /**
     * sign and dbname are the only fields, and the reply is parsed as the plain ResultBase state
     * and message model.
     */
    public static void del(String sign, String dbname, final ActionT<ResultBase> callBack) {
        FormBody.Builder builder = new FormBody.Builder();
        builder.add("sign", sign);
        builder.add("dbname", dbname);
        new mHttp().sendPost(getBaseURL(URL_DELETE), builder, new ActionT<HttpResultString>() {
            @Override
            public void onAction(HttpResultString httpResult) {
                if (httpResult.isSuccess200) {
                    ResultBase resultBase = new Gson().fromJson(httpResult.stringValue, ResultBase.class);
                    callBack.onAction(resultBase);
                } else {
                    callBack.onAction(new ResultBase(-1, httpResult.errMessage));
                }
            }
        });
    }

    /**
     * Every field is always added to the form; the request has no way to mark one as unchanged.
     */
    public static void updateValue(String sign, String newParentSign, String newLabel,
                                   String newJsonValue, String dbname, final ActionT<ResultBase> callBack) {
        FormBody.Builder form = new FormBody.Builder();
        form.add("sign", sign);
        form.add("newLabel", newLabel);
        form.add("newJsonValue", newJsonValue);
        form.add("newParentSign", newParentSign);
        form.add("dbname", dbname);
        new mHttp().sendPost(getBaseURL(URL_UPDATE), form, new ActionT<HttpResultString>() {
            @Override
            public void onAction(HttpResultString httpResult) {
                if (httpResult.isSuccess200) {
                    ResultBase resultBase = new Gson().fromJson(httpResult.stringValue, ResultBase.class);
                    callBack.onAction(resultBase);
                } else {
                    callBack.onAction(new ResultBase(-1, httpResult.errMessage));
                }
            }
        });
    }

    //设置单词父签名
    public static void setParentSign(String toParentSign, String signAll, String startIndex,
                                     String dbname, final ActionT<ResultBase> callBack) {
        // signAll and startIndex are passed through as strings in whatever format the caller
        // builds.
        FormBody.Builder builder = new FormBody.Builder();
        builder.add("signAll", signAll);
        // This key is capitalised unlike the others, and form keys are case-sensitive, so it must
        // stay as written.
        builder.add("ToParentSign", toParentSign);
        builder.add("startIndex", startIndex);
        builder.add("dbname", dbname);
        new mHttp().sendPost(getBaseURL(URL_SET_PARENT_SIGN), builder, new ActionT<HttpResultString>() {
            @Override
            public void onAction(HttpResultString httpResult) {
                if (httpResult.isSuccess200) {
                    ResultBase resultBase = new Gson().fromJson(httpResult.stringValue, ResultBase.class);
                    callBack.onAction(resultBase);
                } else {
                    callBack.onAction(new ResultBase(-1, httpResult.errMessage));
                }
            }
        });
    }

    //设置多个单词位置
    public static void setPositionAll(String signAll, String dbname,
                                      final ActionT<ResultBase> callBack) {
        // Only signAll and dbname are sent, so the order encoded in signAll is the only position
        // information in the request.
        FormBody.Builder builder = new FormBody.Builder();
        builder.add("signAll", signAll);
        builder.add("dbname", dbname);
        new mHttp().sendPost(getBaseURL(URL_SET_POSITION_ALL), builder, new ActionT<HttpResultString>() {
            @Override
            public void onAction(HttpResultString httpResult) {
                if (httpResult.isSuccess200) {
                    ResultBase resultBase = new Gson().fromJson(httpResult.stringValue, ResultBase.class);
                    callBack.onAction(resultBase);
                } else {
                    callBack.onAction(new ResultBase(-1, httpResult.errMessage));
                }
            }
        });
    }

    /**
     * The blocking create, called directly from worker threads or through the callback overload
     * above. A failure gives state -1 with the HTTP error message.
     */
    public static ResultWordListCreate create(String parentSign,
                                              String label, String jsonValue,
                                              String position,
                                              String dbname) {
        FormBody.Builder builder = new FormBody.Builder();
        builder.add("parentSign", parentSign);
        builder.add("label", label);
        builder.add("jsonValue", jsonValue);
        builder.add("position", position);
        builder.add("dbname", dbname);
        // Passes null as the second argument, as every blocking form call in these files does, and
        // reads the result as soon as the call returns.
        HttpResultString httpResult = new mHttp().sendPostAsync(getBaseURL(URL_CREATE), null, builder);
        if (httpResult.isSuccess200) {
            return new Gson().fromJson(httpResult.stringValue, ResultWordListCreate.class);
        } else {
            return new ResultWordListCreate(-1, httpResult.errMessage);
        }
    }
}
