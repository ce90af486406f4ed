/*
 * Pairs uid with name; both are Strings, and either one left null is omitted under Gson's default
 * settings.
 */
package com.victor.android.oa.model.params;

import com.google.gson.annotations.SerializedName;

/**
 * Params of TeamAddRequest (User.Alliance.addSystmConfig).
 */
public class TeamAddParamsData {
    @SerializedName(value = "uid")
    private String uid;
    @SerializedName(value = "name")
    private String name;

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setName(String name) {
        this.name = name;
    }
}
