/*
 * Sends a signed POST that calls User.Sale.getContractByRatio at the base URL and decodes the JSON
 * reply into an Envelope holding one CommissionData. The caller sets the serialized params first.
 * getParams reads it to fill the form and compute signKey, and parseResponse passes the body to
 * Gson through parseCommissionDetails.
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
import com.victor.android.oa.model.CommissionData;
import com.victor.android.oa.model.Envelope;

/**
 * 提成详情
 */
public class CommissionDetailsRequest extends BaseRequest<Envelope<CommissionData>>{
    /**
     * Serialized arguments, read only when getParams runs, so the value set last before that call
     * is the one sent.
     */
    private String params;

    public void setParams(String params) {
        this.params = params;
    }

    public CommissionDetailsRequest(DataCallback<Envelope<CommissionData>> callback) {
        super(callback);
    }

    @Override
    protected Envelope<CommissionData> parseResponse(String data) {
        return parseCommissionDetails(data);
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
        RequestParams params = new RequestParams();
        params.put("func", "User.Sale.getContractByRatio");
        params.put("params", this.params);
        // Hash input order is params, fixed string, function name; the function name must match
        // the func field above character for character.
        params.put("signKey", Md5Utils.md5(this.params + "SIGN_KEY_SALT_PLACEHOLDER" + "User.Sale.getContractByRatio"));
        return params;
    }

    protected Envelope<CommissionData> parseCommissionDetails(String data) {
        Gson gson = new Gson();
        // TypeToken keeps CommissionData visible to Gson at runtime; a null or empty body yields
        // null rather than an Envelope.
        return gson.fromJson(data, new TypeToken<Envelope<CommissionData>>(){}.getType());
    }
}
