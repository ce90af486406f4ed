package com.victor.android.oa.model;

import com.google.gson.annotations.SerializedName;

/**
 * Reply of an OA application: the created application id.
 */
public class OAApplyData {

    @SerializedName(value = "id")
    private String id;

    public String getId() {
        return id;
    }
}
