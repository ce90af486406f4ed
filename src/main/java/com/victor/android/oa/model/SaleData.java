/*
 * Holds a sales person's sid and name, both filled by Gson and read-only afterwards because no
 * setters exist.
 */
package com.victor.android.oa.model;

import com.google.gson.annotations.SerializedName;

/**
 * A sales person (TeamMembersSetAdapter).
 */
public class SaleData {

    @SerializedName(value = "sid")
    private String sid;

    @SerializedName(value = "name")
    private String name;

    public String getSid() {
        return sid;
    }

    public String getName() {
        return name;
    }
}
