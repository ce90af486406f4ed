/*
 * Uploads a transfer update to the base API URL as a multipart body. The text parts func
 * (Contract.Transfer.updateTransfer), params and signKey come first, then optional image files.
 * setParams must run before getEntity, while setImages may be skipped, because the image loop is
 * guarded. The reply becomes a raw Envelope in parseResponse.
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
import java.lang.reflect.Type;
import java.nio.charset.Charset;
import java.util.ArrayList;

public class UpdateTransferRequest extends BaseImageRequest<Envelope> {

	private String params;
	private ArrayList<File> images;

	/**
	 * 设置请求参数
	 * @param params
	 */
	public void setParams(String params) {
		this.params = params;
	}

	/**
	 * 设置上传的图片
	 * @param images
	 */
	public void setImages(ArrayList<File>images){
		this.images = images;
	}

	public UpdateTransferRequest(DataCallback<Envelope> callback) {
		super(callback);
	}

	@Override
	protected Envelope parseResponse(String content) {
		Gson gson=new Gson();
		Type type=new TypeToken<Envelope>(){
		}.getType();

		return gson.fromJson(content,type);
	}

	@Override
	protected String getUrl() {
		return ApiConfig.getBaseUrl();
	}

	@Override
	protected HttpEntity getEntity() {
		MultipartEntityBuilder builder = MultipartEntityBuilder.create();
		// BROWSER_COMPATIBLE limits part headers to Content-Disposition and Content-Type, and the
		// UTF-8 charset encodes them, including file names.
		builder.setMode(HttpMultipartMode.BROWSER_COMPATIBLE);
		builder.setCharset(Charset.forName("UTF-8"));
		ContentType textType = ContentType.create("text/plain", "UTF-8");
		// Writes the raw params string to the Android log at error level under the tag TAG each
		// time the body is built.
		Log.e("TAG","param: "+params);
		StringBody funcStr = new StringBody("Contract.Transfer.updateTransfer", textType);
		StringBody paramsStr = new StringBody(params, textType);
		// The digest covers params, then the salt, then the same function name used in funcStr.
		StringBody signKey = new StringBody(Md5Utils.md5(params+"SIGN_SALT_PLACEHOLDER"+"Contract.Transfer.updateTransfer"), textType);

		builder.addPart("func",funcStr);
		builder.addPart("params",paramsStr);
		builder.addPart("signKey",signKey);

		// A null or empty images list skips file parts, so the body then holds only the three text
		// parts.
		if(images!=null&&images.size()>0) {
			for (int i = 0; i < images.size(); i++) {
				// The index gives the part name: three files yield image0, image1 and image2, each
				// keeping its original file name.
				builder.addBinaryBody("image" + i, images.get(i), ContentType.MULTIPART_FORM_DATA, images.get(i).getName());
			}
		}
		return builder.build();
	}
}
