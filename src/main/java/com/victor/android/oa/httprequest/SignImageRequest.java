/*
 * Uploads an image file with form fields as a multipart POST to the upload URL and parses the
 * reply as an Envelope whose payload is a String. Unlike the form requests, it extends
 * BaseImageRequest and builds its own HttpEntity. setParams and setImage store the inputs,
 * getEntity puts together the text parts and the file, and parseResponse reads the JSON.
 */
package com.victor.android.oa.httprequest;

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
import java.lang.reflect.Type;
import java.nio.charset.Charset;

/**
 * 签到图片请求
 */
public class SignImageRequest extends BaseImageRequest<Envelope<String>> {
    /**
     * File sent as the binary part "image"; getEntity reads it when it builds the body, so
     * setImage must come first.
     */
    private File image;
    private String params;

    public void setParams(String params) {
        this.params = params;
    }

    public void setImage(File image) {
        this.image = image;
    }

    public SignImageRequest(DataCallback<Envelope<String>> callback) {
        super(callback);
    }

    @Override
    protected Envelope parseResponse(String content) {
        Gson gson = new Gson();
        Type type = new TypeToken<Envelope<String>>() {
        }.getType();
        return gson.fromJson(content, type);
    }

    @Override
    protected String getUrl() {
        return ApiConfig.getUploadUrl();
    }

    @Override
    protected HttpEntity getEntity() {
        MultipartEntityBuilder builder = MultipartEntityBuilder.create();
        // BROWSER_COMPATIBLE writes only Content-Disposition and Content-Type headers for each
        // part, and the UTF-8 charset covers non-ASCII field and file names.
        builder.setMode(HttpMultipartMode.BROWSER_COMPATIBLE);
        builder.setCharset(Charset.forName("UTF-8"));
        // Every text part is declared as UTF-8 plain text, so non-ASCII characters in params keep
        // their meaning.
        ContentType contentType = ContentType.create("text/plain", "UTF-8");

        StringBody func = new StringBody("", contentType);
        StringBody params = new StringBody(this.params, contentType);
        // Here the hash covers params and the constant only, with no func name appended, unlike
        // the form-based requests.
        StringBody signKey = new StringBody(Md5Utils.md5(this.params + "YOUR_SIGN_SECRET"), contentType);
        builder.addPart("func", func);
        builder.addPart("params", params);
        builder.addPart("signKey", signKey);
        // addBinaryBody with a File sends it as application/octet-stream under the file's own
        // name.
        builder.addBinaryBody("image", image);
        return builder.build();
    }
}
