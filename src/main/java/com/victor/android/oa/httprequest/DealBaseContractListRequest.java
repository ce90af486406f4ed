/*
 * Posts a signed Contract.Rebate.getRebateContract request and decodes the reply into an Envelope
 * holding an ArrayList of DealBaseContractData. Callers store the params text with setParams
 * beforehand. getParams sends that text and signs it together with the func name. parseResponse
 * routes the body through parseEnvelope and returns the typed Envelope as Object.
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
import com.victor.android.oa.model.DealBaseContractData;
import com.victor.android.oa.model.Envelope;

import java.lang.reflect.Type;
import java.util.ArrayList;

/**
 * Shares func and signature with DealBaseContractDetailsRequest but expects a JSON array in the
 * payload.
 */
public class DealBaseContractListRequest extends BaseRequest {
    private String params;

    public void setParams(String params) {
        this.params = params;
    }

    public DealBaseContractListRequest(DataCallback callback) {
        super(callback);
    }

    @Override
    protected Object parseResponse(String s) {
        return parseEnvelope(s);
    }

    protected Envelope<ArrayList<DealBaseContractData>> parseEnvelope(String s){
        Gson gson = new Gson();
        // Both generic levels survive in the anonymous TypeToken, so list elements become
        // DealBaseContractData objects. An object where an array is expected fails to parse.
        Type type = new TypeToken<Envelope<ArrayList<DealBaseContractData>>>(){}.getType();
        return gson.fromJson(s,type);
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
        requestParams.put("func", "Contract.Rebate.getRebateContract");
        requestParams.put("params", params);
        // For params p, the signKey is the digest of p, the fixed literal and
        // Contract.Rebate.getRebateContract, concatenated with no separator.
        requestParams.put("signKey", Md5Utils.md5(params + "<SIGN_SALT>Contract.Rebate.getRebateContract"));
        return requestParams;
    }
}
