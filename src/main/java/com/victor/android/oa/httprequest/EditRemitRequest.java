/*
 * Sends an edit of a remittance record, with image files, as a multipart body under the func
 * User.Sale.updateRecord. setParams and setImages store the text and the file list. getEntity
 * builds the func, params and signKey text parts from the text and adds one binary part per file.
 * The reply text is parsed into an Envelope.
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
import java.util.ArrayList;

/**
 * 修改汇款记录
 */

public class EditRemitRequest extends BaseImageRequest<Envelope> {
    /**
     * Sent unchanged in the params part and hashed into signKey, so both parts use this exact
     * text.
     */
    private String params;
    /**
     * Files to upload; getEntity walks this list without a null check, so it must be set first.
     */
    private ArrayList<File> images;

    public void setParams(String params) {
        this.params = params;
    }


    public EditRemitRequest(DataCallback<Envelope> callback) {
        super(callback);
    }

    @Override
    protected Envelope parseResponse(String result) {
        // The anonymous TypeToken subclass gives Gson the Envelope type.
        return new Gson().fromJson(result, new TypeToken<Envelope>() {
        }.getType());
    }

    public void setImages(ArrayList<File> images) {
        this.images = images;
    }

    @Override
    protected String getUrl() {
        // One base address serves every operation; func in the body selects this one.
        return ApiConfig.getBaseUrl();
    }

    @Override
    protected HttpEntity getEntity() {
        MultipartEntityBuilder entityBuilder = MultipartEntityBuilder.create();
        // Browser-style part headers, with UTF-8 as the charset for header text such as file
        // names.
        entityBuilder.setMode(HttpMultipartMode.BROWSER_COMPATIBLE);
        entityBuilder.setCharset(Charset.forName("UTF-8"));
        ContentType contentType = ContentType.create("text/plain", "UTF-8");
        Log.e("TAG", "param: " + params);
        // The func text is repeated in the hash below; both must change together.
        StringBody func = new StringBody("User.Sale.updateRecord", contentType);
        StringBody params1 = new StringBody(params, contentType);
        // MD5 over params + fixed salt + "User.Sale.updateRecord", in exactly that order.
        StringBody sign = new StringBody(Md5Utils.md5(params + "SIGN_SALT_PLACEHOLDER" + "User.Sale.updateRecord"), contentType);
        entityBuilder.addPart("func", func);
        entityBuilder.addPart("params", params1);
        entityBuilder.addPart("signKey", sign);

        // Each file becomes a part named "image" plus its list index, for example image0 and
        // image1 for two files. An empty list sends only the text parts.
        for (int i = 0; i < images.size(); i++) {
            entityBuilder.addBinaryBody("image" + i, images.get(i), ContentType.MULTIPART_FORM_DATA, images.get(i).getName());
        }
        return entityBuilder.build();

    }
}
