/*
 * Collects paging, sorting and filter values for a record list request and has Gson write them as
 * a flat JSON object; setters only assign, so they can run in any order.
 */
package com.victor.android.oa.model.params;

import com.google.gson.annotations.SerializedName;

public class DealBaseRecordListParamsData {
    @SerializedName(value = "end_time")
    private String endTime;
    @SerializedName(value = "offset")
    private int offset;
    /**
     * order and sort are two independent String keys; this class accepts any text for either and
     * does not tie one to the other.
     */
    @SerializedName(value = "order")
    private String order;
    @SerializedName(value = "pagination")
    private int pagination;
    /**
     * pay_uid is a separate key from uid, so setting one leaves the other null.
     */
    @SerializedName(value = "pay_uid")
    private String payUid;
    @SerializedName(value = "sort")
    private String sort;
    @SerializedName(value = "start_time")
    private String startTime;
    @SerializedName(value = "status")
    private String status;
    @SerializedName(value = "uid")
    private String uid;

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }

    public void setOrder(String order) {
        this.order = order;
    }

    public void setPagination(int pagination) {
        this.pagination = pagination;
    }

    public void setPayUid(String payUid) {
        this.payUid = payUid;
    }

    public void setSort(String sort) {
        this.sort = sort;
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
