/*
 * Loads the list of positions. JSON parameters stored by setParamsJson are posted to the base URL
 * with the function OA.Position.getPositionList and a signature. The reply is parsed into an
 * Envelope holding an ArrayList of UserJobData.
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
import com.victor.android.oa.model.UserJobData;

import java.util.ArrayList;

/**
 * Description: 职位
 */
public class UserJobRequest extends BaseRequest {

    /**
     * JSON parameter text used both as the params form field and as the leading part of the
     * signature input.
     */
    private String paramsJson;

    /**
     * Set this before getParams is invoked, since getParams reads it directly.
     */
    public void setParamsJson(String paramsJson) {
        this.paramsJson = paramsJson;
    }

    public UserJobRequest(DataCallback dataCallback) {
        super(dataCallback);
    }

    /**
     * A TypeToken subclass is needed because a plain class literal cannot carry the
     * ArrayList<UserJobData> type argument through to Gson.
     */
    @Override protected Envelope<ArrayList<UserJobData>> parseResponse(String json) {
        return new Gson().fromJson(json, new TypeToken<Envelope<ArrayList<UserJobData>>>() {
        }.getType());
    }

    @Override protected ApiClient.Method getMethod() {
        return ApiClient.Method.POST;
    }

    @Override protected String getUrl() {
        return ApiConfig.getBaseUrl();
    }

    @Override protected RequestParams getParams() {
        RequestParams params = new RequestParams();
        params.put("func", "OA.Position.getPositionList");
        params.put("params", paramsJson);
        // Hashes paramsJson, the salt and OA.Position.getPositionList in that order. Changing the
        // func value above without changing this string breaks the pairing.
        params.put("signKey", Md5Utils.md5(paramsJson + "YOUR_SIGN_SALT" +
                "OA.Position.getPositionList"));
        return params;
    }
}
