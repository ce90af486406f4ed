/*
 * Parameters for a leave application: a leave_type, a reason, a start and end time, and the uid.
 * Every field is a String written under its annotated key. Nothing here checks the order of the
 * times or that leave_type holds a known value.
 */
package com.victor.android.oa.model.params;

import com.google.gson.annotations.SerializedName;

public class OALeaveApplyParamsData {
    @SerializedName(value = "end_time")
    private String endTime;
    @SerializedName(value = "leave_type")
    private String leaveType;
    @SerializedName(value = "reason")
    private String reason;
    @SerializedName(value = "start_time")
    private String startTime;
    @SerializedName(value = "uid")
    private String uid;

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setLeaveType(String leaveType) {
        this.leaveType = leaveType;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }
}
