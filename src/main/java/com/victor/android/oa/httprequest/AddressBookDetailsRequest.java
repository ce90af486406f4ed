/*
 * Saves address book details by posting the caller's JSON to User.Alliance.updateSales at the base
 * URL, with a signKey built from that body, and reads the reply as a raw Envelope. setParamsJson
 * must be called before the form is built, because getParams reads the field at that point.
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
 * 通讯录详情保存: the user's stage name and standby mobile, keyed by sid, like the other sales
 * user update (UserDetailsUpdateRequest).
 */
public class AddressBookDetailsRequest extends BaseRequest<Envelope> {
    /**
     * JSON body set by setParamsJson; it stays null if that is never called.
     */
    private String params;

    public void setParamsJson(String params) {
        this.params = params;
    }

    public AddressBookDetailsRequest(DataCallback<Envelope> callback) {
        super(callback);
    }

    @Override
    protected Envelope parseResponse(String data) {
        Gson gson = new Gson();
        // The raw Envelope carries no payload type for Gson.
        return gson.fromJson(data, new TypeToken<Envelope>(){}.getType());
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
        params.put("func", "User.Alliance.updateSales");
        params.put("params", this.params);
        // The signed string is the body, then the salt, then the same method name as the func
        // field.
        params.put("signKey", Md5Utils.md5(this.params + "SIGN_SALT_PLACEHOLDER" + "User.Alliance.updateSales"));
        return params;
    }
}
