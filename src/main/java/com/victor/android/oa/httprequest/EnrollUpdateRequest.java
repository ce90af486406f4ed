/*
 * Posts an update of a franchisee enrollment as form fields under the func
 * User.Alliance.updateEnroll. The caller sets a params string, and getParams puts it into the body
 * alongside the func name and an MD5 signKey. The server reply is parsed into an Envelope.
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

/**
 * 修改加盟商
 */

public class EnrollUpdateRequest extends BaseRequest {
    @Override
    protected Object parseResponse(String result) {
        // Passes the typed Envelope back as Object, as BaseRequest requires.
        return parseEnvelope(result);
    }

    /**
     * Payload text; getParams reads it for both the params field and the signature, so set it
     * first.
     */
    private String params;

    public void setParams(String params) {
        this.params = params;
    }

    public EnrollUpdateRequest(DataCallback callback) {
        super(callback);
    }

    protected Envelope parseEnvelope(String result) {
        // Gson uses the type captured by the anonymous TypeToken to build an Envelope.
        return new Gson().fromJson(result, new TypeToken<Envelope>() {
        }.getType());
    }

    @Override
    protected ApiClient.Method getMethod() {
        // The form fields from getParams go out in a POST.
        return ApiClient.Method.POST;
    }

    @Override
    protected String getUrl() {
        return ApiConfig.getBaseUrl();
    }

    @Override
    protected RequestParams getParams() {
        RequestParams params1 = new RequestParams();
        params1.put("func", "User.Alliance.updateEnroll");
        params1.put("params", params);
        // The signature hashes params, then the fixed salt, then the func name; a different func
        // string here would no longer match the func field.
        params1.put("signKey", Md5Utils.md5(params + "SIGN_SALT_PLACEHOLDER" + "User.Alliance.updateEnroll"));
        return params1;
    }
}
