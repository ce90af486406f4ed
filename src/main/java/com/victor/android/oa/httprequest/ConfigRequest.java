/*
 * Fetches configuration by sending a signed POST that calls AppSystem.AppSystem.getConfig at the
 * shared base URL, and parses the reply into an Envelope holding a Config. The caller sets the
 * serialized params string, which getParams reads to fill the form and compute signKey.
 * parseResponse hands the body to parseConfig, which uses Gson.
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
import com.victor.android.oa.model.Config;
import com.victor.android.oa.model.Envelope;

/**
 * 获取配置
 */
public class ConfigRequest extends BaseRequest<Envelope<Config>>{
    /**
     * Serialized arguments, sent as stored; they also open the signed string.
     */
    private String params;

    public void setParams(String params) {
        this.params = params;
    }

    public ConfigRequest(DataCallback<Envelope<Config>> callback) {
        super(callback);
    }

    @Override
    protected Envelope<Config> parseResponse(String data) {
        return parseConfig(data);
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
        params.put("func", "AppSystem.AppSystem.getConfig");
        params.put("params", this.params);
        // MD5 of params, the fixed string and the function name in that order; the name here must
        // match the func field exactly.
        params.put("signKey", Md5Utils.md5(this.params + "SIGN_KEY_SALT_PLACEHOLDER" + "AppSystem.AppSystem.getConfig"));
        return params;
    }

    protected Envelope<Config> parseConfig(String data) {
        Gson gson = new Gson();
        // The anonymous TypeToken subclass keeps Config as Envelope's type argument for Gson;
        // malformed JSON throws from Gson.
        return gson.fromJson(data, new TypeToken<Envelope<Config>>(){}.getType());
    }
}
