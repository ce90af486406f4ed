/*
 * Uses the same year, month and uid keys as the calendar parameters. All three are Strings written
 * verbatim, and any left null is dropped under Gson's default settings.
 */
package com.victor.android.oa.model.params;

import com.google.gson.annotations.SerializedName;

public class OAClockStatisticalParamsData {
    @SerializedName(value = "month")
    private String month;
    @SerializedName(value = "uid")
    private String uid;
    @SerializedName(value = "year")
    private String year;

    public void setMonth(String month) {
        this.month = month;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setYear(String year) {
        this.year = year;
    }
}
