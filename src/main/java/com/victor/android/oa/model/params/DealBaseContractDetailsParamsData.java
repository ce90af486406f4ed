/*
 * Carries code, id and uid as String keys of one JSON object; any of them left unset stays null
 * and is not written under Gson's default settings.
 */
package com.victor.android.oa.model.params;

import com.google.gson.annotations.SerializedName;

public class DealBaseContractDetailsParamsData {
    @SerializedName(value = "code")
    private String code;
    @SerializedName(value = "id")
    private String id;
    @SerializedName(value = "uid")
    private String uid;

    public void setCode(String code) {
        this.code = code;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }
}
