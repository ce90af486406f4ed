/*
 * Posts the caller's parameter string under OA.Template.getOrderDetails with an MD5 signature and
 * parses the reply into Envelope<OAApplyDetailData>. Other detail requests share the same function
 * name but bind different models.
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
import com.victor.android.oa.model.OAApplyDetailData;

import java.lang.reflect.Type;

public class OAApplyDetailRequest extends BaseRequest {

    /**
     * Null until setRequestParams runs; getParams reads it for both the params value and the
     * signature.
     */
    private String requestParams;

    @Override
    protected Object parseResponse(String response) {
        return parseEnvelope(response);
    }

    public void setRequestParams(String requestParams) {
        this.requestParams = requestParams;
    }

    public OAApplyDetailRequest(DataCallback callback) {
        super(callback);
    }

    protected Envelope<OAApplyDetailData> parseEnvelope(String response) {
        Gson gson = new Gson();
        // Without the anonymous subclass the generic argument would be erased, and Gson could not
        // know to build OAApplyDetailData.
        Type type = new TypeToken<Envelope<OAApplyDetailData>>() {
        }
                .getType();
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
        params.put("func", "OA.Template.getOrderDetails");
        params.put("params", requestParams);
        // An unset field makes the hashed string start with the text null.
        params.put("signKey", Md5Utils.md5(requestParams + "SIGN_SALT_PLACEHOLDEROA.Template.getOrderDetails"));
        return params;
    }
}
