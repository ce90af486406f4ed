/*
 * Loads the list of position levels. The caller sets JSON parameters, and getParams posts them to
 * the base URL with the function OA.Position.getPositionLevelList plus a signature. parseResponse
 * yields an Envelope holding an ArrayList of UserJobLevelData.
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
import com.victor.android.oa.model.UserJobLevelData;

import java.util.ArrayList;

/**
 * Description: 职位级别
 */
public class UserJobLevelRequest extends BaseRequest{

    /**
     * JSON parameter text sent as params and hashed into signKey. It is null until setParamsJson
     * is called.
     */
    private String paramsJson;

    /**
     * Must run before getParams, which reads the field when it builds the form.
     */
    public void setParamsJson(String paramsJson) {
        this.paramsJson = paramsJson;
    }

    public UserJobLevelRequest(DataCallback dataCallback) {
        super(dataCallback);
    }

    /**
     * The anonymous TypeToken preserves the nested generic type so each list element becomes a
     * UserJobLevelData. Gson returns null for null input and throws on malformed JSON.
     */
    @Override protected Envelope<ArrayList<UserJobLevelData>> parseResponse(String json) {
        return new Gson().fromJson(json, new TypeToken<Envelope<ArrayList<UserJobLevelData>>>() {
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
        params.put("func", "OA.Position.getPositionLevelList");
        params.put("params", paramsJson);
        // Signature input is paramsJson, then the salt, then OA.Position.getPositionLevelList. It
        // must use the same function string as the func field.
        params.put("signKey", Md5Utils.md5(paramsJson + "YOUR_SIGN_SALT" +
                "OA.Position.getPositionLevelList"));
        return params;
    }
}
