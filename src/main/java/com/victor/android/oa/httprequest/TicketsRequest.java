/*
 * Posts to the base API URL calling Sale.User.getCustomeTicket, then decodes the reply as an
 * Envelope whose payload is an ArrayList of TicketData. params is stored by setParams and read
 * when getParams builds the form. The form holds func, params and a signKey, which is the MD5 of
 * params, the salt and the function name.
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
import com.victor.android.oa.model.TicketData;

import java.lang.reflect.Type;
import java.util.ArrayList;

public class TicketsRequest extends BaseRequest {

	private String params;

	/**
	 * parse response
	 */
	@Override
	protected Object parseResponse(String content) {
		return parseEnvelope(content);
	}

	/**
	 * set request params
	 * @param params
	 */
	public void setParams(String params){
		this.params=params;
	}

	/**
	 * constructor
	 * @param callback
	 */
	public TicketsRequest(DataCallback callback){
		super(callback);
	}

	/**
	 * parse to Envelope<ArrayList<TicketData>>
	 */
	protected Envelope parseEnvelope(String json){
		Gson gson=new Gson();
		Type type = new TypeToken<Envelope<ArrayList<TicketData>>>(){}.getType();
		return gson.fromJson(json,type);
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
		RequestParams requestParams=new RequestParams();
		requestParams.put("func","Sale.User.getCustomeTicket");
		requestParams.put("params",params);
		requestParams.put("signKey",Md5Utils.md5(params+"SIGN_SALT_PLACEHOLDER"+"Sale.User.getCustomeTicket"));
		return requestParams;
	}
}
