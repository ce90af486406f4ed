/*
 * Sends a signed POST that calls User.Sale.getContractByRatio at the base URL and parses the JSON
 * reply into an Envelope holding a CommissionListData. The serialized params string is set by the
 * caller and read by getParams, which builds the form and its signKey. parseResponse delegates
 * decoding to parseCommissionList.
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
import com.victor.android.oa.model.CommissionListData;
import com.victor.android.oa.model.Envelope;

/**
 * 提成列表
 */
public class CommissionListRequest extends BaseRequest<Envelope<CommissionListData>>{
    /**
     * Serialized arguments, sent verbatim and also fed into the signature.
     */
    private String params;

    public void setParams(String params) {
        this.params = params;
    }

    public CommissionListRequest(DataCallback<Envelope<CommissionListData>> callback) {
        super(callback);
    }

    @Override
    protected Envelope<CommissionListData> parseResponse(String data) {
        return parseCommissionList(data);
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
        // signKey is MD5 over params, the fixed string and the function name in that order; a null
        // params is hashed as the text "null".
        params.put("signKey", Md5Utils.md5(this.params + "SIGN_KEY_SALT_PLACEHOLDER" + "User.Sale.getContractByRatio"));
        return params;
    }

    protected Envelope<CommissionListData> parseCommissionList(String data) {
        Gson gson = new Gson();
        // The anonymous TypeToken subclass preserves the CommissionListData type argument for
        // Gson; malformed JSON throws from Gson instead of returning.
        return gson.fromJson(data, new TypeToken<Envelope<CommissionListData>>(){}.getType());
    }
}
