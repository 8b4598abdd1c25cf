/*
 * Sends GET and form POST requests with OkHttp, adding default headers built from the shared
 * cookie string and App.userFrom to every request. The blocking methods run the call on the
 * caller's thread and merge the response's Set-Cookie values into the static cookie, so the next
 * request carries them. The callback methods enqueue the call, build the result on OkHttp's
 * thread, then hand a callback that delivers it to ToMainThread, and they never update the cookie.
 * Every path returns or delivers a result object instead of throwing, except the blocking get,
 * which only catches IOException.
 */
package com.welvonor.www.HTTP_API.http;

import com.welvonor.www.App;
import com.welvonor.www.Interface.Action;
import com.welvonor.www.Interface.ActionT;
import com.welvonor.www.Utility.ToMain.ToMainThread;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class mHttp {
    /**
     * Shared by all instances, in the form "k1=v1;k2=v2;"; an empty string means no cookie header
     * is sent.
     */
    static String cookie = "";
    /**
     * App.userFrom.token and username must be non-null, since their length() is read; empty values
     * are left out of the map.
     */
    public static HashMap<String,String> getDefHeaders(){
        HashMap<String,String> h = new HashMap<>();
        if(cookie.length()>0) h.put("cookie",cookie);
        if(App.userFrom.token.length()>0) h.put("app-token",App.userFrom.token);
        if(App.userFrom.username.length()>0) h.put("app-username",App.userFrom.username);
        h.put("app-client","android");
        return h;
    }

    /**
     * addHeader appends, so headers a caller adds later with the same name become extra values
     * rather than replacing these.
     */
    public static void setDefaultHeader(Request.Builder builder){
        HashMap<String,String> hs = getDefHeaders();
        for (String key:hs.keySet()){
            builder.addHeader(key,hs.get(key));
        }
    }

    /**
     * Blocks until the response arrives, so it must not run on the Android main thread. Any
     * exception, including a null builder or a bad URL, becomes an error result with the
     * exception's message.
     */
    public HttpResultString sendPostAsync(String url, HashMap<String,String> headers, FormBody.Builder builder) {
        try {
            OkHttpClient client = new OkHttpClient();
            Request.Builder reB = new Request.Builder();
            reB.url(url);
            reB.post(builder.build());
            setDefaultHeader(reB);
            // Caller headers go on after the defaults; a null map simply adds none.
            if(headers!=null){
                for (Map.Entry<String, String> entry : headers.entrySet()) {
                    reB.addHeader(entry.getKey(),entry.getValue());
                }
            }
            Response response = client.newCall(reB.build()).execute();
            // Cookies are merged before the body is read, so they are kept even if the body read
            // fails.
            synchronized (mHttp.class) { cookie = reloadCookie(cookie,response); }
            return new HttpResultString(response);
        }catch (Exception e){
            return new HttpResultString(e.getMessage());
        }
    }

    /**
     * Same flow as sendPostAsync, but the body is kept as bytes.
     */
    public HttpResultBytes sendPostAsyncBytes(String url, HashMap<String,String> headers, FormBody.Builder builder) {
        try {
            OkHttpClient client = new OkHttpClient();
            Request.Builder reB = new Request.Builder();
            reB.url(url);
            reB.post(builder.build());
            setDefaultHeader(reB);
            if(headers!=null){
                for (Map.Entry<String, String> entry : headers.entrySet()) {
                    reB.addHeader(entry.getKey(),entry.getValue());
                }
            }
            Response response = client.newCall(reB.build()).execute();
            synchronized (mHttp.class) { cookie = reloadCookie(cookie,response); }
            return new HttpResultBytes(response);
        }catch (Exception e){
            return new HttpResultBytes(e.getMessage());
        }
    }

    public void sendPost(String url, FormBody.Builder _middleBuilder, final ActionT<HttpResultString> callBack) {
        // A null form builder becomes an empty one, so the POST still carries an empty form body.
        FormBody.Builder middleBuilder = _middleBuilder == null ? new FormBody.Builder(): _middleBuilder;

        OkHttpClient client = new OkHttpClient();
        Request.Builder builder = new Request.Builder();
        builder.url(url);
        setDefaultHeader(builder);
        builder.post(middleBuilder.build());
        client.newCall(builder.build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // Built on OkHttp's thread; only the callback call is handed to ToMainThread.
                HttpResultString result = new HttpResultString(e.getMessage());
                new ToMainThread(new Action() {
                    @Override
                    public void onAction() {
                        callBack.onAction(result);
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body is read here on OkHttp's thread, so the callback gets an already read
                // string.
                HttpResultString result = new HttpResultString(response);
                new ToMainThread(new Action() {
                    @Override
                    public void onAction() {
                        callBack.onAction(result);
                    }
                });
            }
        });

    }

    /**
     * Posts an empty form with the default headers only.
     */
    public void sendPost(String url, ActionT<HttpResultString> callBack) {
        sendPost(url, null, callBack);
    }

    /**
     * Blocking GET; only IOException is caught, so an IllegalArgumentException from an invalid URL
     * reaches the caller.
     */
    public HttpResultString get(String url){

        try {
            OkHttpClient client = new OkHttpClient();
            Request.Builder builder = new Request.Builder();
            builder.url(url);
            setDefaultHeader(builder);
            builder.get();
            Response response = client.newCall(builder.build()).execute();
            synchronized (mHttp.class) { cookie = reloadCookie(cookie,response); }
            return new HttpResultString(response);

        } catch (IOException e) {
            return new HttpResultString(e.getMessage());
        }
    }

    /**
     * Enqueued GET; the callback gets an error result or the wrapped response, and the shared
     * cookie is left as it was.
     */
    public void get(String url, final ActionT<HttpResultString> callBack) {
        OkHttpClient client = new OkHttpClient();
        Request.Builder builder = new Request.Builder();
        builder.url(url);
        builder.get();
        setDefaultHeader(builder);
        client.newCall(builder.build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                HttpResultString result = new HttpResultString(e.getMessage());
                new ToMainThread(new Action() {
                    @Override
                    public void onAction() {
                        callBack.onAction(result);
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                HttpResultString result = new HttpResultString(response);
                new ToMainThread(new Action() {
                    @Override
                    public void onAction() {
                        callBack.onAction(result);
                    }
                });
            }
        });
    }

    /**
     * Joins the name=value pair of every Set-Cookie value with a trailing ";", so "a=1; Path=/" and
     * "b=2" give "a=1;b=2;", and no header gives "".
     */
    private String getCookieString(Response response){
        List<String> cookieList = response.headers().values("Set-Cookie");
        String result = "";
        if(cookieList.size()>0){
            for (String item:cookieList) {
                result += item.split(";")[0] + ";";
            }
        }
        return result;
    }

    /**
     * Same merge as the Response overload, but takes the new cookies as a string.
     */
    private String reloadCookie(String oldCookie,String newCookie){
        HashMap<String,String> hashOld = getCookieHash(oldCookie);
        HashMap<String,String> hashNew = getCookieHash(newCookie);
        for (String key:hashNew.keySet()) {
            hashOld.put(key,hashNew.get(key));
        }
        return getHashCookieToString(hashOld);
    }

    /**
     * New values override old ones by name: old "a=1;b=2;" with Set-Cookie "b=3" yields a=1 and
     * b=3, in HashMap order, which is not fixed.
     */
    private String reloadCookie(String oldCookie,Response response){
        HashMap<String,String> hashOld = getCookieHash(oldCookie);
        HashMap<String,String> hashNew = getCookieHash(getCookieString(response));

        for (String key : hashNew.keySet()){
            hashOld.put(key,hashNew.get(key));
        }

        return getHashCookieToString(hashOld);
    }

    // Key as Key and Value as Value
    // KEY=VALUE
    private HashMap<String,String> getCookieHash(String cookie){
        // Text is not trimmed, so " a=1" and "a=1" are different keys.
        HashMap<String,String> map = new HashMap<>();
        String[] strings = cookie.split(";");
        for (String item:strings) {
            // Only items with exactly one "=" and a non-empty value are kept: "k=" splits to one
            // part and "a=b=c" to three, so both are dropped; on a repeated name the first one
            // wins.
            if(
                    item != null && item.length() > 0
                    && item.contains("=")
                    && item.split("=").length == 2
                    && !map.containsKey(item.split("=")[0])
            )
                map.put(item.split("=")[0],item.split("=")[1]);
        }
        return map;
    }

    // RETURN kv1=value1;kv2=value2;
    static String getHashCookieToString(HashMap<String, String> map) {
        // Every pair ends in ";", and an empty map gives "", which getDefHeaders reads as no
        // cookie.
        String result = "";
        for ( String key : map.keySet()) {
            result += key + "=" + map.get(key) + ";";
        }
        return result;
    }

}
