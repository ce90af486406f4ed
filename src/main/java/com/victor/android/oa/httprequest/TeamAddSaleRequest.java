/*
 * Adds a sale to a team through a signed POST to User.Alliance.addTeamSale and parses the reply
 * into a raw Envelope with no payload class. The setter's params text is posted and signed
 * together with the func name.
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

/**
 * 团队添加销售请求
 */
public class TeamAddSaleRequest extends BaseRequest {
    /**
     * Stays null until setParams is called; getParams would then sign the text "null".
     */
    private String params;

    public void setParams(String params) {
        this.params = params;
    }

    public TeamAddSaleRequest(DataCallback callback) {
        super(callback);
    }

    @Override
    protected Object parseResponse(String content) {
        return parseEnvelope(content);
    }

    protected Envelope parseEnvelope(String content) {
        Gson gson = new Gson();
        // The raw Envelope leaves any generic payload as Gson's default maps, lists, strings or
        // doubles.
        Type type = new TypeToken<Envelope>() {
        }.getType();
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
        requestParams.put("func", "User.Alliance.addTeamSale");
        requestParams.put("params", params);
        // The func literal appears twice in this method; both copies must match so that the signed
        // name equals the posted one.
        requestParams.put("signKey", Md5Utils.md5(params + "YOUR_SIGN_SECRET" + "User.Alliance.addTeamSale"));
        return requestParams;
    }
}
