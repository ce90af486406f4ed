/*
 * Uploads a contract update as a multipart body to the base API URL. The body holds text parts
 * func (User.Sale.updateContract), params and signKey, followed by one file part per image. Both
 * setParams and setImages must be called before getEntity runs, since getEntity reads params and
 * images.size() directly. parseResponse, the typed hook of BaseImageRequest, turns the reply into
 * a raw Envelope.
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

public class UpdateContractRequest extends BaseImageRequest<Envelope>{

	private String params;
	private ArrayList<File> images;

	/**
	 * set request params
	 * @param params
	 */
	public void setParams(String params){
		this.params=params;
	}

	/**
	 * set photos
	 * @param images
	 */
	public void setImages(ArrayList<File>images){
		this.images = images;
	}

	public UpdateContractRequest(DataCallback<Envelope> callback){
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
		MultipartEntityBuilder builder=MultipartEntityBuilder.create();
		// BROWSER_COMPATIBLE writes only the Content-Disposition and Content-Type headers for each
		// part, and the UTF-8 charset encodes those headers, including file names.
		builder.setMode(HttpMultipartMode.BROWSER_COMPATIBLE);
		builder.setCharset(Charset.forName("UTF-8"));
		// Tagging every text part as UTF-8 text/plain keeps non-ASCII characters in params intact.
		ContentType textType = ContentType.create("text/plain", "UTF-8");
		StringBody funcStr = new StringBody("User.Sale.updateContract", textType);
		StringBody paramsStr = new StringBody(params, textType);
		// signKey is the MD5 of params, the salt and the function name; it must use the same func
		// string as funcStr above.
		StringBody signKey = new StringBody(Md5Utils.md5(params + "SIGN_SALT_PLACEHOLDER" + "User.Sale.updateContract"), textType);
		builder.addPart("func",funcStr);
		builder.addPart("params",paramsStr);
		builder.addPart("signKey",signKey);
		// Parts are named by list index, so two files produce image0 and image1, each carrying its
		// own file name. An empty list adds no file parts.
		for(int i=0;i<images.size();i++){
			builder.addBinaryBody("image"+i,images.get(i), ContentType.MULTIPART_FORM_DATA,images.get(i).getName());
		}
		return builder.build();
	}
}
