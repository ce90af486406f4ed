package com.victor.android.oa.model.params;

import com.google.gson.annotations.SerializedName;

/**
 * A target set or changed by AddTargetActivity (Statement.Index.setVictorResults to add, Statement.Index.setVictor to edit
 * the one with this id); also the id of the target OAGetPerformanceRequest loads.
 */
public class TargetParamsData {

    @SerializedName(value = "id")
    private String id;

    @SerializedName(value = "uid")
    private String uid;

    @SerializedName(value = "month")
    private String month;

    @SerializedName(value = "quarter")
    private String quarter;

    @SerializedName(value = "years")
    private String years;

    public void setId(String id) {
        this.id = id;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setMonth(String month) {
        this.month = month;
    }

    public void setQuarter(String quarter) {
        this.quarter = quarter;
    }

    public void setYears(String years) {
        this.years = years;
    }
}
