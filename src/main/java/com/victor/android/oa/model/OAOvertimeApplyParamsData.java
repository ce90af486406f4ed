/*
 * Outgoing parameter holder for an overtime request. It is filled only through setters and has no
 * getters. Its annotated names are the JSON keys Gson would use, and unset fields stay null.
 */
package com.victor.android.oa.model;

import com.google.gson.annotations.SerializedName;

/**
 * Parameters of an overtime application (OAOvertimeActivity).
 */
public class OAOvertimeApplyParamsData {

    @SerializedName(value = "uid")
    private String uid;

    @SerializedName(value = "start_time")
    private String startTime;

    @SerializedName(value = "end_time")
    private String endTime;

    @SerializedName(value = "reason")
    private String reason;

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }
}
