/*
 * Fetches a list of users. The stored JSON parameters are posted to the base URL under the
 * function User.Alliance.getSales with a signature. The reply is read as an Envelope of an
 * ArrayList of UserData. It names the same function as UserDetailsRequest but parses the payload
 * as a list instead of a single object.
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
import com.victor.android.oa.model.UserData;

import java.util.ArrayList;

/**
 * Description: 用户列表
 */

public class UserListRequest extends BaseRequest{
    /**
     * JSON parameter text that getParams sends as params and feeds into the signature. It is null
     * until set.
     */
    private String paramsJson;

    public void setParamsJson(String paramsJson) {
        this.paramsJson = paramsJson;
    }

    public UserListRequest(DataCallback dataCallback) {
        super(dataCallback);
    }


    /**
     * The TypeToken keeps Envelope<ArrayList<UserData>> intact at runtime so Gson builds UserData
     * elements.
     */
    @Override protected Envelope<ArrayList<UserData>> parseResponse(String json) {
        return new Gson().fromJson(json, new TypeToken<Envelope<ArrayList<UserData>>>() {
        }.getType());
    }

    @Override protected ApiClient.Method getMethod() {
        return ApiClient.Method.POST;
    }

    @Override protected String getUrl() {
        return ApiConfig.getBaseUrl();
    }

    @Override protected RequestParams getParams() {
        RequestParams params = new RequestParams();
        params.put("func", "User.Alliance.getSales");
        params.put("params", paramsJson);
        // The hash covers paramsJson, then the salt, then User.Alliance.getSales. With params {}
        // the hashed text is {} followed by the salt and that function name.
        params.put("signKey", Md5Utils.md5(paramsJson + "YOUR_SIGN_SALT" +
                "User.Alliance.getSales"));
        return params;
    }
}
