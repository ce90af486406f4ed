/*
 * Sends a signed POST that calls User.Sale.createCustome at the base URL and parses the JSON reply
 * into a raw Envelope. The caller sets the serialized params string, which getParams reads to fill
 * the form and derive signKey. The nested CustomerStatus enum pairs each of its constants with a
 * fixed numeric code string.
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
 * 录入客户
 */
public class CreateCustomerRequest extends BaseRequest<Envelope>{
    /**
     * Serialized customer arguments, sent verbatim and hashed first in signKey.
     */
    private String params;

    public void setParams(String params) {
        this.params = params;
    }

    public CreateCustomerRequest(DataCallback<Envelope> callback) {
        super(callback);
    }

    @Override
    protected Envelope parseResponse(String data) {
        return parseCustomer(data);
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
        params.put("func", "User.Sale.createCustome");
        params.put("params", this.params);
        // MD5 over params, the fixed string and the function name in that order; a null params
        // enters the hash as "null".
        params.put("signKey", Md5Utils.md5(this.params + "SIGN_KEY_SALT_PLACEHOLDER" + "User.Sale.createCustome"));
        return params;
    }

    protected Envelope parseCustomer(String data) {
        Gson gson  = new Gson();
        // Raw Envelope type, so Gson gets no payload type beyond Envelope's own declared fields.
        return gson.fromJson(data, new TypeToken<Envelope>(){}.getType());
    }

    /**
     * Each constant holds a string code from "1" to "5" in declaration order; getCode returns it,
     * so COMPANY gives "3".
     */
    public enum CustomerStatus {
        TEENAGER("1"),
        LIFE("2"),
        COMPANY("3"),
        JOIN("4"),
        INDUSTRY("5");
        private String code;
        CustomerStatus(String code) {
            this.code = code;
        }

        public String getCode() {
            return code;
        }
    }
}
