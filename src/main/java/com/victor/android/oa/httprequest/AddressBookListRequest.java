/*
 * Fetches address list data by posting a signed form to the base URL and parsing the reply into
 * Envelope<AddressListData>. Both the JSON body (setJsonParams) and the server method (setFunc)
 * come from the caller. getParams combines them into func, params and a signKey that hashes both.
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
import com.victor.android.oa.model.AddressListData;
import com.victor.android.oa.model.Envelope;

/**
 * 通讯录列表. The caller passes func from its intent: User.User.getAddressList (address book)
 * or User.User.getAddressListYeji (performance targets).
 */
public class AddressBookListRequest extends BaseRequest<Envelope<AddressListData>> {
    private String params;
    /**
     * The method is not fixed here; the same class serves any func whose reply fits
     * AddressListData.
     */
    private String func;

    public void setJsonParams(String params) {
        this.params = params;
    }

    public void setFunc(String func) {
        this.func = func;
    }

    public AddressBookListRequest(DataCallback<Envelope<AddressListData>> callback) {
        super(callback);
    }

    @Override
    protected Envelope<AddressListData> parseResponse(String data) {
        Gson gson = new Gson();
        // The TypeToken subclass keeps Envelope<AddressListData> available at runtime, so Gson can
        // type the payload.
        return gson.fromJson(data, new TypeToken<Envelope<AddressListData>>(){}.getType());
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
        params.put("func", func);
        params.put("params", this.params);
        // func is part of the hash, so the key differs per method even for the same body.
        params.put("signKey", Md5Utils.md5(this.params + "SIGN_SALT_PLACEHOLDER" + func));
        return params;
    }
}
