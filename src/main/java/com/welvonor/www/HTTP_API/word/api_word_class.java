/*
 * Manages word classes in the database named by dbname. A blocking getAll lists the classes, while
 * create, del and setLabel post form changes and report through callbacks. Every request carries
 * dbname. The async methods map a non-200 reply to state -1 with the HTTP error message, while
 * getAll uses -2. Each call builds its own mHttp, so calls share no state.
 */
package com.welvonor.www.HTTP_API.word;

import com.google.gson.Gson;
import com.welvonor.www.HTTP_API.api_base;
import com.welvonor.www.HTTP_API.http.HttpResultString;
import com.welvonor.www.HTTP_API.http.mHttp;
import com.welvonor.www.HTTP_API.model.ResultBase;
import com.welvonor.www.HTTP_API.model.ResultWordClassCreate;
import com.welvonor.www.HTTP_API.model.ResultWordClassGetAll;
import com.welvonor.www.Interface.ActionT;

import okhttp3.FormBody;

public class api_word_class extends api_base {

    private final static String URL_GET_ALL = "/api/word/class/getAll";
    private final static String URL_CREATE = "/api/word/class/create";
    private final static String URL_DEL = "/api/word/class/del";
    private final static String URL_UPDATE = "/api/word/class/upLabel";


    /**
     * Runs on the calling thread and returns the parsed list. When the body is empty Gson returns
     * null, and callers receive that null unchanged.
     */
    public static ResultWordClassGetAll getAll(String dbname) {
        FormBody.Builder builder = new FormBody.Builder();
        builder.add("dbname", dbname);
        HttpResultString result = new mHttp().sendPostAsync(getBaseURL(URL_GET_ALL), null, builder);
        if (!result.isSuccess200) {
            // State -2 separates a transport failure from any state parsed out of the body.
            return new ResultWordClassGetAll(-2, result.errMessage);
        }
        return new Gson().fromJson(result.stringValue, ResultWordClassGetAll.class);
    }

    /**
     * position is sent as a string, so callers format the number themselves before calling.
     */
    public static void create(String label, String position, String dbname, final ActionT<ResultWordClassCreate> callBack) {
        FormBody.Builder builder = new FormBody.Builder();
        builder.add("dbname", dbname);
        builder.add("label", label);
        builder.add("position", position);
        new mHttp().sendPost(getBaseURL(URL_CREATE), builder, new ActionT<HttpResultString>() {
            @Override
            public void onAction(HttpResultString result) {
                if (result.isSuccess200) {
                    ResultWordClassCreate r = new Gson().fromJson(result.stringValue, ResultWordClassCreate.class);
                    callBack.onAction(r);
                } else {
                    callBack.onAction(new ResultWordClassCreate(-1, result.errMessage));
                }
            }
        });
    }

    public static void del(String sign, String dbname, final ActionT<ResultBase> callBack) {
        FormBody.Builder builder = new FormBody.Builder();
        builder.add("dbname", dbname);
        builder.add("sign", sign);
        new mHttp().sendPost(getBaseURL(URL_DEL), builder, new ActionT<HttpResultString>() {
            @Override
            public void onAction(HttpResultString httpResult) {
                if (httpResult.isSuccess200) {
                    // The reply is parsed with the create model and passed to a ResultBase
                    // callback. This compiles only because ResultWordClassCreate is assignable to
                    // ResultBase.
                    ResultWordClassCreate result = new Gson().fromJson(httpResult.stringValue, ResultWordClassCreate.class);
                    callBack.onAction(result);
                } else {
                    callBack.onAction(new ResultBase(-1, httpResult.errMessage));
                }
            }
        });
    }

    /**
     * Sends the class sign together with the replacement label under the key newLabel to the
     * upLabel endpoint.
     */
    public static void setLabel(String sign, String newLabel, String dbname, final ActionT<ResultBase> callback) {
        FormBody.Builder builder = new FormBody.Builder();
        builder.add("dbname", dbname);
        builder.add("sign", sign);
        builder.add("newLabel", newLabel);
        new mHttp().sendPost(getBaseURL(URL_UPDATE), builder, new ActionT<HttpResultString>() {
            @Override
            public void onAction(HttpResultString httpResult) {
                if (httpResult.isSuccess200) {
                    // Follows the same pattern as del: the create model is parsed and handed on as
                    // a ResultBase.
                    ResultWordClassCreate result = new Gson().fromJson(httpResult.stringValue, ResultWordClassCreate.class);
                    callback.onAction(result);
                } else {
                    callback.onAction(new ResultBase(-1, httpResult.errMessage));
                }
            }
        });
    }

}
