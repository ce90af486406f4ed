/*
 * Wraps a single uid, serialized by Gson as the only key of a JSON object.
 */
package com.victor.android.oa.model.params;

import com.google.gson.annotations.SerializedName;

public class GetPendingParamsData {
    @SerializedName(value = "uid")
    private String uid;

    public void setUid(String uid) {
        this.uid = uid;
    }
}
