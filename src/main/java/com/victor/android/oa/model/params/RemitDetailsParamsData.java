/*
 * Both id and uid are Strings; either one left null is omitted from the JSON under Gson's default
 * settings.
 */
package com.victor.android.oa.model.params;

import com.google.gson.annotations.SerializedName;

/**
 * Params of RemitDetailsRequest (User.Sale.getRecord) for one remit record.
 */
public class RemitDetailsParamsData {
    @SerializedName(value = "id")
    private String id;
    @SerializedName(value = "uid")
    private String uid;

    public void setId(String id) {
        this.id = id;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }
}
