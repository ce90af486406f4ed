/*
 * Requests one remittance record with a signed POST form and parses the reply as an Envelope of a
 * single RemitRecordData. It uses the same func and signature as RemitRecordRequest, which reads
 * the same model as a list, so the JSON shape of the payload decides which parse succeeds.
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
import com.victor.android.oa.model.RemitRecordData;

import java.lang.reflect.Type;

/**
 * 汇款详情请求
 */
public class RemitDetailsRequest extends BaseRequest {
    /**
     * Stays null until setParams is called; getParams posts and signs it exactly as given.
     */
    private String params;

    public void setParams(String params) {
        this.params = params;
    }

    public RemitDetailsRequest(DataCallback callback) {
        super(callback);
    }

    @Override
    protected Object parseResponse(String content) {
        return parseEnvelope(content);
    }

    protected Envelope<RemitRecordData> parseEnvelope(String content) {
        Gson gson = new Gson();
        Type type = new TypeToken<Envelope<RemitRecordData>>() {
        }.getType();
        // If the payload arrives as a JSON array, this single-object parse throws a
        // JsonSyntaxException.
        return gson.fromJson(content, type);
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
        requestParams.put("func", "User.Sale.getRecord");
        requestParams.put("params", params);
        requestParams.put("signKey", Md5Utils.md5(params + "YOUR_SIGN_SECRET" + "User.Sale.getRecord"));
        return requestParams;
    }
}
