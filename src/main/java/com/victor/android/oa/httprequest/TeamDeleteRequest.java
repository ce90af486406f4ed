/*
 * Sends a POST to the base API URL that calls User.Alliance.updateSystmConfig and parses the reply
 * into a raw Envelope. Call setParams before the request is built, because getParams reads the
 * stored string twice: once as the params field and once inside signKey. signKey is the MD5 of
 * params, the fixed salt and the function name, joined in that order.
 */
package com.victor.android.oa.httprequest;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.RequestParams;
import com.victor.android.oa.base.network.ApiClient;
import com.victor.android.oa.base.network.ApiConfig;
import com.victor.android.oa.base.network.BaseRequest;
import com.victor.android.oa.base.network.DataCallback;
import com.victor.android.oa.base.tools.Md5Utils;
import com.victor.android.oa.model.Envelope;

import java.lang.reflect.Type;

public class TeamDeleteRequest extends BaseRequest{

	 private String params;

	 @Override
	 protected Object parseResponse(String content) {
		 return parseEnvelope(content);
	 }

	 public void setParams(String params) {
		 this.params = params;
	 }

	 public TeamDeleteRequest(DataCallback callback) {
		 super(callback);
	 }

	 protected Envelope parseEnvelope(String json) {
		 Gson gson=new Gson();
		 Type type=new TypeToken<Envelope>(){
		 }.getType();
		 return gson.fromJson(json, type);
	 }

	 @Override
	 protected ApiClient.Method getMethod() {
		 return ApiClient.Method.POST;
	 }

	 @Override
	 protected String getUrl() {
		 return ApiConfig.getBaseUrl();
	 }

	 @Override
	 protected RequestParams getParams() {
		 RequestParams requestParams = new RequestParams();
		 requestParams.put("func", "User.Alliance.updateSystmConfig");
		 requestParams.put("params", params);
		 // If params is still null, Java string concatenation hashes the four characters null in
		 // its place.
		 requestParams.put("signKey", Md5Utils.md5(params + "SIGN_SALT_PLACEHOLDER" + "User.Alliance.updateSystmConfig"));
		 return requestParams;
	 }

	 public enum Status{
		 /**
		  * Each code is an explicit string, so reordering the constants leaves getCode unchanged:
		  * DELETE gives "0", DISABLE gives "1" and ENABLE gives "2".
		  */
		 DELETE("0"),DISABLE("1"),ENABLE("2");

		 private String code;
		 Status(String code){
			 this.code=code;
		 }

		 public String getCode(){
			 return code;
		 }
	 }

}
