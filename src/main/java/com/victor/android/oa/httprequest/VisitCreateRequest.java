/*
 * Creates a visit record with an optional image. The caller sets the JSON parameters and, if
 * wanted, an image file. getEntity then assembles a multipart body with func, params and signKey
 * text parts plus the image, and parseResponse reads the reply into a raw Envelope. Unlike the
 * form-based requests, it extends BaseImageRequest and hands over a whole HttpEntity instead of
 * RequestParams.
 */
package com.victor.android.oa.httprequest;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.victor.android.oa.base.network.ApiConfig;
import com.victor.android.oa.base.network.BaseImageRequest;
import com.victor.android.oa.base.network.DataCallback;
import com.victor.android.oa.base.tools.Md5Utils;
import com.victor.android.oa.model.Envelope;

import cz.msebera.android.httpclient.HttpEntity;
import cz.msebera.android.httpclient.entity.ContentType;
import cz.msebera.android.httpclient.entity.mime.HttpMultipartMode;
import cz.msebera.android.httpclient.entity.mime.MultipartEntityBuilder;
import cz.msebera.android.httpclient.entity.mime.content.StringBody;

import java.io.File;
import java.nio.charset.Charset;

/**
 * Description: 拜访创建
 */

public class VisitCreateRequest extends BaseImageRequest<Envelope>{
    /**
     * JSON parameter text that becomes the params part and the start of the signature input. It
     * must be set before getEntity runs.
     */
    private String paramsJson;
    /**
     * File to upload. When it is left null, the body carries only the three text parts.
     */
    private File imageFile;

    public void setParamsJson(String paramsJson) {
        this.paramsJson = paramsJson;
    }

    public void setImageFile(File imageFile) {
        this.imageFile = imageFile;
    }

    public VisitCreateRequest(DataCallback<Envelope> dataCallback) {
        super(dataCallback);
    }

    @Override protected Envelope parseResponse(String json) {
        return new Gson().fromJson(json, new TypeToken<Envelope>() {
        }.getType());
    }

    @Override protected String getUrl() {
        return ApiConfig.getBaseUrl();
    }

    /**
     * Reads both fields at call time, so the setters must run first.
     */
    @Override protected HttpEntity getEntity() {
        MultipartEntityBuilder builder = MultipartEntityBuilder.create();
        builder.setMode(HttpMultipartMode.BROWSER_COMPATIBLE);
        // The builder charset and the text/plain UTF-8 type on each text part let non-ASCII
        // characters in paramsJson travel as UTF-8.
        builder.setCharset(Charset.forName("UTF-8"));

        ContentType contentType = ContentType.create("text/plain", "UTF-8");
        Log.e("TAG", "param: " + paramsJson);
        StringBody func = new StringBody("User.Sale.createVisit", contentType);
        StringBody params = new StringBody(paramsJson, contentType);
        // Same scheme as the form requests: the hash of paramsJson, then the salt, then
        // User.Sale.createVisit. A null paramsJson is concatenated as the text null.
        StringBody signKey = new StringBody(Md5Utils.md5(paramsJson + "YOUR_SIGN_SALT" +
                "User.Sale.createVisit"), contentType);
        builder.addPart("func", func);
        builder.addPart("params", params);
        builder.addPart("signKey", signKey);
        // The image goes in a binary part named image, tagged multipart/form-data and carrying the
        // file's own name as the filename. For example, a file named a.jpg is sent with filename
        // a.jpg.
        if (imageFile != null) {
            builder.addBinaryBody("image", imageFile, ContentType.MULTIPART_FORM_DATA, imageFile.getName());
        }
        return builder.build();
    }
}
