/*
 * Caller-named signed POST whose reply payload is parsed as a list of strings. setFunc and
 * setParams must both be called before the parameters are built, because getParams reads each of
 * them twice, once for the form and once for the signature.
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

import java.lang.reflect.Type;
import java.util.ArrayList;

public class NormalSelectRequest extends BaseRequest {
    /**
     * Server function name; read through getFunc, so it also feeds the signature.
     */
    private String func;
    private String params;

    @Override
    protected Object parseResponse(String response) {
        return parseEnvelope(response);
    }

    public String getFunc() {
        return func;
    }

    public void setFunc(String func) {
        this.func = func;
    }

    public void setParams(String params) {
        this.params = params;
    }

    public NormalSelectRequest(DataCallback callback) {
        super(callback);
    }

    protected Envelope<ArrayList<String>> parseEnvelope(String response) {
        Gson gson = new Gson();
        Type type = new TypeToken<Envelope<ArrayList<String>>>() {
        }.getType();
        // A null response gives null, and malformed JSON makes Gson throw instead of returning.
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

    @Override
    protected RequestParams getParams() {
        RequestParams params = new RequestParams();
        params.put("func", getFunc());
        params.put("params", this.params);
        // Hash input is params, salt and func back to back with no separator.
        params.put("signKey", Md5Utils.md5(this.params + "SIGN_SALT_PLACEHOLDER" + getFunc()));
        return params;
    }
}
