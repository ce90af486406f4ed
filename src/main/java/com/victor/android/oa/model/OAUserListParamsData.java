/*
 * Outgoing filter for a user list query, built only through setters. Each annotated name is the
 * JSON key Gson would use. A field whose setter was never called stays null, and Gson omits nulls
 * by default when serializing.
 */
package com.victor.android.oa.model;

import com.google.gson.annotations.SerializedName;

/**
 * Parameters of the OA user list (meeting / service person pickers).
 */
public class OAUserListParamsData {

    @SerializedName(value = "uid")
    private String uid;

    @SerializedName(value = "name")
    private String name;

    @SerializedName(value = "type")
    private String type;

    @SerializedName(value = "is_service")
    private String isService;

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setIsService(String isService) {
        this.isService = isService;
    }
}
