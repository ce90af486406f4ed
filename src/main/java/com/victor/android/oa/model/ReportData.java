/*
 * Holds one chart or ranking point read from JSON by Gson; count stays a String, so callers must
 * parse it before doing arithmetic on it.
 */
package com.victor.android.oa.model;

import com.google.gson.annotations.SerializedName;

/**
 * One point of a report chart / ranking.
 */
public class ReportData {

    @SerializedName(value = "day")
    private String day;

    @SerializedName(value = "name")
    private String name;

    @SerializedName(value = "count")
    private String count;

    public String getDay() {
        return day;
    }

    public String getName() {
        return name;
    }

    public String getCount() {
        return count;
    }
}
