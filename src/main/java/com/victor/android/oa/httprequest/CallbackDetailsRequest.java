/*
 * Reads a customer's visit records through User.Sale.getVisit. The caller-built JSON body is
 * posted to the base URL as a signed form, and the reply becomes an Envelope carrying an ArrayList
 * of VisitData. setParams fills the only variable field.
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
import com.victor.android.oa.model.VisitData;

import java.util.ArrayList;

/**
 * 回访记录: the visit records of one customer, paged.
 */
public class CallbackDetailsRequest extends BaseRequest<Envelope<ArrayList<VisitData>>> {
    /**
     * JSON body set by setParams and read when getParams builds the form.
     */
    private String params;

    public void setParams(String params) {
        this.params = params;
    }

    public CallbackDetailsRequest(DataCallback<Envelope<ArrayList<VisitData>>> callback) {
        super(callback);
    }

    @Override
    protected Envelope<ArrayList<VisitData>> parseResponse(String data) {
        Gson gson = new Gson();
        // With the captured generic type, Gson parses each list element as VisitData.
        return gson.fromJson(data, new TypeToken<Envelope<ArrayList<VisitData>>>(){}.getType());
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
        params.put("func", "User.Sale.getVisit");
        params.put("params", this.params);
        // The hash covers the body, the salt and the method name that also goes into func.
        params.put("signKey", Md5Utils.md5(this.params + "SIGN_SALT_PLACEHOLDER" + "User.Sale.getVisit"));
        return params;
    }
}
