/*
 * Fetches a word's image as base64 JSON through a GET whose path ends in the Base64-encoded value,
 * and uploads an image file as a multipart form. The upload does not use mHttp's request methods.
 * It builds its own OkHttpClient and borrows only mHttp.setDefaultHeader, so it blocks the calling
 * thread and gets its headers only through that method.
 */
package com.welvonor.www.HTTP_API.word;

import com.google.gson.Gson;
import com.welvonor.www.App;
import com.welvonor.www.HTTP_API.api_base;
import com.welvonor.www.HTTP_API.http.HttpResultString;
import com.welvonor.www.HTTP_API.http.mHttp;
import com.welvonor.www.HTTP_API.model.ResultWordImageBase64;
import com.welvonor.www.HTTP_API.model.ResultWordImageUpload;
import com.welvonor.www.Utility.Base64Util;

import java.io.File;
import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class api_word_image extends api_base {

    private final static String URL_GET_IMAGE = "/api/resource/word/getImage64";
    private final static String URL_UPLOAD = "/api/word/image/uploadImage";


    public static ResultWordImageBase64 getImageBase64(String value) {
        HttpResultString result =
                new mHttp().get(getBaseURL(URL_GET_IMAGE + "/" + Base64Util.encodeToString(value)));
        if (result.isSuccess200) {
            return new Gson().fromJson(result.stringValue, ResultWordImageBase64.class);
        } else {
            // A failure carries state -1 and an empty message.
            return new ResultWordImageBase64(-1, "");
        }
    }

    public static ResultWordImageUpload img_Upload(String filePath, String dbname) {
        ResultWordImageUpload result = new ResultWordImageUpload();
        File file = new File(filePath);
        OkHttpClient okHttpClient = new OkHttpClient.Builder().build();
        // The file part is labelled image/jpg whatever the file's real format is.
        RequestBody fileBody = RequestBody.create(MediaType.parse("image/jpg"), file);
        RequestBody requestBody = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("dbname", dbname)
                .addFormDataPart("file", file.getName(), fileBody)
                .addFormDataPart("username", App.userFrom.username).build();
        Request.Builder builder = new Request.Builder();
        builder.url(getBaseURL(URL_UPLOAD));
        builder.post(requestBody);
        // Applies mHttp's default headers to this builder, so this request carries the same
        // headers as the other calls.
        mHttp.setDefaultHeader(builder);

        try {
            // execute() is OkHttp's synchronous call, so this method blocks until the server
            // answers or the connection fails.
            Response response = okHttpClient.newCall(builder.build()).execute();
            // Any status other than 200 closes the response and returns state -2, with the status
            // code appended to the message.
            if (response.code() != 200) {
                result.state = -2;
                result.msg = "上传失败:" + response.code();
                response.close();
                return result;
            }
            String json_modle = response.body().string();
            System.out.println("`````````````````````````````````" + json_modle);
            return new Gson().fromJson(json_modle, ResultWordImageUpload.class);
        } catch (IOException e) {
            result.state = -2;
            result.msg = "上传失败:连接失败 请检查您的网络";
            return result;
        }
    }


}
