/*
 * Filter and paging values for a visit list request, serialized by Gson: customer name, level and
 * status filters, a start_time and end_time range, the two paging ints and uid.
 */
package com.victor.android.oa.model.params;

import com.google.gson.annotations.SerializedName;

public class VisitListParamsData {
    @SerializedName(value = "custome_name")
    private String customerName;
    /**
     * start_time and end_time are plain Strings. Nothing here checks their format or that the
     * start comes before the end.
     */
    @SerializedName(value = "end_time")
    private String endTime;
    @SerializedName(value = "level")
    private String level;
    /**
     * These two ints are written even when unset, as 0.
     */
    @SerializedName(value = "offset")
    private int offset;
    @SerializedName(value = "pagination")
    private int pagination;
    @SerializedName(value = "start_time")
    private String startTime;
    @SerializedName(value = "status")
    private String status;
    @SerializedName(value = "uid")
    private String uid;

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }

    public void setPagination(int pagination) {
        this.pagination = pagination;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }
}
