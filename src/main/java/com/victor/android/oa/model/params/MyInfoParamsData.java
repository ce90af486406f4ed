/*
 * Pairs a level with a uid, both Strings, which Gson writes as the two keys of one JSON object.
 */
package com.victor.android.oa.model.params;

import com.google.gson.annotations.SerializedName;

public class MyInfoParamsData {
    @SerializedName(value = "level")
    private String level;
    @SerializedName(value = "uid")
    private String uid;

    public void setLevel(String level) {
        this.level = level;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }
}
