/*
 * Holds an industry's id and name as parsed by Gson, and exposes them read-only.
 */
package com.victor.android.oa.model;

import com.google.gson.annotations.SerializedName;

/**
 * One industry category.
 */
public class IndustryData {

    @SerializedName(value = "id")
    private String id;

    @SerializedName(value = "industry_name")
    private String industryName;

    public String getId() {
        return id;
    }

    public String getIndustryName() {
        return industryName;
    }
}
