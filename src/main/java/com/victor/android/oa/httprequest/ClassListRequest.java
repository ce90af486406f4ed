/*
 * Sends a signed POST that calls User.Alliance.getClass at the shared base URL and parses the JSON
 * reply into an Envelope wrapping a list of ClassData. The serialized params string is stored
 * through setParams and read when getParams builds the form fields. parseResponse passes the body
 * to parseClassList for decoding.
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
import com.victor.android.oa.model.ClassData;
import com.victor.android.oa.model.Envelope;

import java.util.ArrayList;

/**
 * 培训课程列表
 */
public class ClassListRequest extends BaseRequest<Envelope<ArrayList<ClassData>>>{
    /**
     * Serialized request arguments, kept as a string so the exact text sent is the exact text
     * signed.
     */
    private String params;

    public void setParams(String params) {
        this.params = params;
    }

    public ClassListRequest(DataCallback<Envelope<ArrayList<ClassData>>> callback) {
        super(callback);
    }

    @Override
    protected Envelope<ArrayList<ClassData>> parseResponse(String data) {
        return parseClassList(data);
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
        params.put("func", "User.Alliance.getClass");
        params.put("params", this.params);
        // The signature hashes params, then the fixed string, then the same function name put in
        // func two lines above, so the func value and this line must change together.
        params.put("signKey", Md5Utils.md5(this.params + "SIGN_KEY_SALT_PLACEHOLDER" + "User.Alliance.getClass"));
        return params;
    }

    protected Envelope<ArrayList<ClassData>> parseClassList(String data) {
        Gson gson = new Gson();
        // TypeToken carries ArrayList<ClassData> into Gson despite erasure; for a null or empty
        // body Gson returns null instead of an Envelope.
        return gson.fromJson(data, new TypeToken<Envelope<ArrayList<ClassData>>>(){}.getType());
    }
}
