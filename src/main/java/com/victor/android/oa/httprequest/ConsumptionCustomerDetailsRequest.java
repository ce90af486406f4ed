/*
 * Sends a signed POST that calls User.Alliance.getPunchList at the shared base URL and decodes the
 * JSON reply into an Envelope holding a list of CustomerConsumptionData. The caller stores
 * serialized arguments through setParams before the request is built. getParams reads them for
 * both the params field and the signKey hash, and parseResponse uses Gson through
 * parseConsumptionCustomerDetails.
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
import com.victor.android.oa.model.CustomerConsumptionData;
import com.victor.android.oa.model.Envelope;

import java.util.ArrayList;

/**
 * 消费客人详情
 */
public class ConsumptionCustomerDetailsRequest extends BaseRequest<Envelope<ArrayList<CustomerConsumptionData>>>{
    /**
     * Serialized arguments, read when getParams runs, so the value set last before then is the one
     * sent.
     */
    private String params;

    public void setParams(String params) {
        this.params = params;
    }

    public ConsumptionCustomerDetailsRequest(DataCallback<Envelope<ArrayList<CustomerConsumptionData>>> callback) {
        super(callback);
    }

    @Override
    protected Envelope<ArrayList<CustomerConsumptionData>> parseResponse(String data) {
        return parseConsumptionCustomerDetails(data);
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
        params.put("func", "User.Alliance.getPunchList");
        params.put("params", this.params);
        // Signed text is params, then the fixed string, then the function name; a null params
        // contributes the text "null" to the hash.
        params.put("signKey", Md5Utils.md5(this.params + "SIGN_KEY_SALT_PLACEHOLDER" + "User.Alliance.getPunchList"));
        return params;
    }

    protected Envelope<ArrayList<CustomerConsumptionData>> parseConsumptionCustomerDetails(String data) {
        Gson gson = new Gson();
        // TypeToken preserves ArrayList<CustomerConsumptionData> at runtime so Gson can build the
        // element type; a null or empty body gives null.
        return gson.fromJson(data, new TypeToken<Envelope<ArrayList<CustomerConsumptionData>>>(){}.getType());
    }
}
