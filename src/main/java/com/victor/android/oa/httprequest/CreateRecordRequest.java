/*
 * Sends a multipart upload for User.Sale.createRecord made of three text fields plus one binary
 * part per image file, and decodes the JSON reply into an Envelope. Callers set params and images
 * through the setters before the body is built. getEntity reads both fields to assemble the parts,
 * and parseResponse returns the Envelope type that is declared as BaseImageRequest's type
 * argument.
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
import java.util.ArrayList;

public class CreateRecordRequest extends BaseImageRequest<Envelope> {
    public void setParams(String params) {
        this.params = params;
    }

    public void setImages(ArrayList<File> images) {
        this.images = images;
    }

    /**
     * Sent as the params part and also hashed into signKey, so one value feeds both parts.
     */
    private String params;
    /**
     * Must be set before getEntity runs, because the loop calls size() on it. An empty list adds
     * no file parts, and the three text fields are still sent.
     */
    private ArrayList<File> images;


    public CreateRecordRequest(DataCallback<Envelope> callback) {
        super(callback);
    }

    @Override
    protected Envelope parseResponse(String jsonString) {
        Gson gson = new Gson();
        Type type = new TypeToken<Envelope>() {
        }.getType();
        return gson.fromJson(jsonString, type);
    }

    @Override
    protected String getUrl() {
        return ApiConfig.getBaseUrl();
    }

    @Override
    protected HttpEntity getEntity() {
        MultipartEntityBuilder builder = MultipartEntityBuilder.create();
        builder.setMode(HttpMultipartMode.BROWSER_COMPATIBLE);
        // The builder charset governs how part headers such as file names are encoded. The text
        // bodies get their own UTF-8 content type on the next line.
        builder.setCharset(Charset.forName("UTF-8"));
        ContentType contentType = ContentType.create("text/plain", "UTF-8");
        StringBody func = new StringBody("User.Sale.createRecord", contentType);
        StringBody params = new StringBody(this.params, contentType);
        // Signature input is the params text, the fixed literal and the func name joined in that
        // order. It must use the same func string as the func part above.
        StringBody signKey = new StringBody(Md5Utils.md5(this.params + "<SIGN_SALT>User.Sale.createRecord"), contentType);
        builder.addPart("func", func);
        builder.addPart("params", params);
        builder.addPart("signKey", signKey);
        // Parts are named by list position. With three files the request carries image0, image1
        // and image2, each using its file's own name as the filename.
        for (int i = 0; i < images.size(); i++) {
            builder.addBinaryBody("image"+i, images.get(i), ContentType.MULTIPART_FORM_DATA, images.get(i).getName());
        }
        return builder.build();
    }
}
