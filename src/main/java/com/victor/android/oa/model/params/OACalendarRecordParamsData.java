/*
 * Names a single date_time for a uid; the value is sent as whatever string the caller sets, with
 * no date parsing here.
 */
package com.victor.android.oa.model.params;

import com.google.gson.annotations.SerializedName;

public class OACalendarRecordParamsData {
    @SerializedName(value = "date_time")
    private String dateTime;
    @SerializedName(value = "uid")
    private String uid;

    public void setDateTime(String dateTime) {
        this.dateTime = dateTime;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }
}
