/*
 * Pairs an enroll_id with a status, both sent as JSON strings, so a numeric status must be passed
 * already formatted as text.
 */
package com.victor.android.oa.model.params;

import com.google.gson.annotations.SerializedName;

public class EnrollUpdateParamsData {
    @SerializedName(value = "enroll_id")
    private String enrollId;
    @SerializedName(value = "status")
    private String status;

    public void setEnrollId(String enrollId) {
        this.enrollId = enrollId;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
