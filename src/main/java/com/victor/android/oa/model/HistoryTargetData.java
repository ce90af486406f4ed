package com.victor.android.oa.model;

import com.google.gson.annotations.SerializedName;

/**
 * One target set in the past (OAHistoryTargetRequest, Statement.Index.getVictorLowList; TargetHistoryActivity): the month,
 * quarter and year amounts and when they were set.
 */
public class HistoryTargetData {

    @SerializedName(value = "id")
    private String id;

    @SerializedName(value = "month")
    private String month;

    @SerializedName(value = "quarter")
    private String quarter;

    @SerializedName(value = "years")
    private String years;

    @SerializedName(value = "create_time")
    private String createTime;

    public String getId() {
        return id;
    }

    public String getMonth() {
        return month;
    }

    public String getQuarter() {
        return quarter;
    }

    public String getYears() {
        return years;
    }

    public String getCreateTime() {
        return createTime;
    }
}
