/*
 * Carries a target's month, quarter and years values as text read from JSON; the class has only
 * getters, so its values come solely from Gson deserialization.
 */
package com.victor.android.oa.model;

import com.google.gson.annotations.SerializedName;

/**
 * A target being edited (OAGetPerformanceRequest, Statement.Index.getVictor; AddTargetActivity).
 */
public class TargetData {

    @SerializedName(value = "month")
    private String month;

    @SerializedName(value = "quarter")
    private String quarter;

    @SerializedName(value = "years")
    private String years;

    public String getMonth() {
        return month;
    }

    public String getQuarter() {
        return quarter;
    }

    public String getYears() {
        return years;
    }
}
