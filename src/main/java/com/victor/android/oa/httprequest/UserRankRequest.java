/*
 * Requests a user ranking. JSON parameters stored by setParamsJson are posted to the base URL with
 * the function Form.Form.getUserRank and a signature, and the reply is parsed into an Envelope of
 * RankingData. The nested RankType enum maps four ranking kinds to the string codes 1 through 4.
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
import com.victor.android.oa.model.RankingData;

/**
 * Description: 排行
 */

public class UserRankRequest extends BaseRequest {
    /**
     * JSON parameter text used as the params field and as the first part of the signature input.
     */
    private String paramsJson;

    /**
     * Call before getParams, which reads this value when building the form.
     */
    public void setParamsJson(String paramsJson) {
        this.paramsJson = paramsJson;
    }

    public UserRankRequest(DataCallback dataCallback) {
        super(dataCallback);
    }

    /**
     * The TypeToken carries the RankingData type argument so Gson fills the payload with that
     * class.
     */
    @Override protected Envelope<RankingData> parseResponse(String json) {
        return new Gson().fromJson(json, new TypeToken<Envelope<RankingData>>() {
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
        params.put("func", "Form.Form.getUserRank");
        params.put("params", paramsJson);
        // Hashes paramsJson, the salt and Form.Form.getUserRank in that order. It must use the
        // same function string as the func field.
        params.put("signKey", Md5Utils.md5(paramsJson + "YOUR_SIGN_SALT" +
                "Form.Form.getUserRank"));
        return params;
    }

    /**
     * Each constant holds a fixed string code, and getCode returns it: CONTRACT gives "1",
     * COLLECTION "2", REFUND "3", and COMPOSITE "4".
     */
    public enum RankType {
        CONTRACT("1"),
        COLLECTION("2"),
        REFUND("3"),
        COMPOSITE("4");

        /**
         * Set once by the constructor and never reassigned.
         */
        private String code;

        RankType(String code) {
            this.code = code;
        }

        public String getCode() {
            return code;
        }
    }
}
