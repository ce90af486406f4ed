/*
 * Fetches a customer refund list from the server function Refund.Refund.getRefundList and decodes
 * it into an Envelope of an ArrayList of CustomerRefundData. The constructor hands the
 * DataCallback to BaseRequest. The overrides supply POST, the base URL and the signed parameters,
 * and parseResponse decodes the reply text.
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
import com.victor.android.oa.model.CustomerRefundData;
import com.victor.android.oa.model.Envelope;

import java.lang.reflect.Type;
import java.util.ArrayList;

public class RefundCustomerRequest extends BaseRequest {


    @Override
    protected Object parseResponse(String response) {
        return parseEnvelope(response);
    }

    protected Envelope<ArrayList<CustomerRefundData>> parseEnvelope(String response) {
        Gson gson = new Gson();
        // The captured type lets Gson create a CustomerRefundData for each array element rather
        // than untyped maps.
        Type type = new TypeToken<Envelope<ArrayList<CustomerRefundData>>>() {}.getType();
        return gson.fromJson(response, type);
    }

    @Override
    protected ApiClient.Method getMethod() {
        return ApiClient.Method.POST;
    }

    @Override
    protected String getUrl() {
        return ApiConfig.getBaseUrl();
    }

    /**
     * getParams reads this field when the parameters are built; if it was never set, the signature
     * is computed over the text "null".
     */
    private String payload;
    public void setPayload(String payload) {
        this.payload = payload;
    }

    @Override
    protected RequestParams getParams() {
        RequestParams requestParams = new RequestParams();
        requestParams.put("func","Refund.Refund.getRefundList");
        requestParams.put("params",payload);
        requestParams.put("signKey",Md5Utils.md5(payload+"SIGN_SECRET_PLACEHOLDER"+"Refund.Refund.getRefundList"));
        return requestParams;
    }

    public RefundCustomerRequest(DataCallback dataCallback) {
        super(dataCallback);
    }
}
