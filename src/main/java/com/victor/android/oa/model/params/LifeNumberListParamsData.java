/*
 * Carries a code and a uid as two String keys of one JSON object built by Gson from the field
 * annotations.
 */
package com.victor.android.oa.model.params;

import com.google.gson.annotations.SerializedName;

public class LifeNumberListParamsData {
    @SerializedName(value = "code")
    private String code;
    @SerializedName(value = "uid")
    private String uid;

    public void setCode(String code) {
        this.code = code;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }
}
