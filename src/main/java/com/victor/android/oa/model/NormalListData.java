/*
 * A read-only entry that Gson builds from the id, uid and name keys. With no setters, values come
 * only from parsed JSON, and missing keys stay null.
 */
package com.victor.android.oa.model;

import com.google.gson.annotations.SerializedName;

/**
 * One entry of a generic name list (NormalListActivity).
 */
public class NormalListData {

    @SerializedName(value = "id")
    private String id;

    @SerializedName(value = "uid")
    private String uid;

    @SerializedName(value = "name")
    private String name;

    public String getId() {
        return id;
    }

    public String getUid() {
        return uid;
    }

    public String getName() {
        return name;
    }
}
