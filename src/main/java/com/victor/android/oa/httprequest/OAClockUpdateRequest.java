/*
 * Sends an OA.Sign.updateSign call by POST to the base URL and reads back an envelope holding an
 * ArrayList of ClockRecordData. The caller sets the body through setParams before getParams builds
 * the form fields. getParams signs the body together with the func name, and parseResponse
 * delegates decoding to parseData.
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
import com.victor.android.oa.model.ClockRecordData;
import com.victor.android.oa.model.Envelope;

import java.util.ArrayList;

public class OAClockUpdateRequest extends BaseRequest{

    /**
     * Single body string reused in both the params field and the signKey input; changing it
     * between calls changes both.
     */
    private String params;

    public void setParams(String params) {
        this.params = params;
    }

    @Override
    protected Object parseResponse(String response) {
        return parseData(response);
    }

    public OAClockUpdateRequest(DataCallback callback) {
        super(callback);
    }

    protected Envelope<ArrayList<ClockRecordData>> parseData(String json) {
        Gson gson = new Gson();
        // The TypeToken captures Envelope<ArrayList<ClockRecordData>> at runtime, which Gson needs
        // to type the list elements.
        return (Envelope)gson.fromJson(json, new TypeToken<Envelope<ArrayList<ClockRecordData>>>() {}.getType());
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
        requestParams.put("func", "OA.Sign.updateSign");
        requestParams.put("params", params);
        // signKey covers params, then the salt, then OA.Sign.updateSign; altering the func field
        // without this string leaves the two out of step.
        requestParams.put("signKey", Md5Utils.md5(params + "<SIGN_SALT>" + "OA.Sign.updateSign"));
        return requestParams;
    }
}
