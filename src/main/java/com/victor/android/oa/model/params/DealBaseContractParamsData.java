/*
 * Holds filters and paging values for a contract list request, serialized by Gson into flat JSON
 * keys. Two sets of time keys sit side by side, start_time with end_time and year with month, all
 * Strings, and nothing here keeps them consistent.
 */
package com.victor.android.oa.model.params;

import com.google.gson.annotations.SerializedName;

public class DealBaseContractParamsData {
    @SerializedName(value = "end_time")
    private String endTime;
    @SerializedName(value = "month")
    private String month;
    @SerializedName(value = "name")
    private String name;
    /**
     * offset and pagination are primitive ints, so both appear in the JSON even when never set,
     * with value 0.
     */
    @SerializedName(value = "offset")
    private int offset;
    @SerializedName(value = "pagination")
    private int pagination;
    @SerializedName(value = "product_id")
    private String productId;
    /**
     * return_data_type is sent as whatever String the caller sets; this class gives it no fixed
     * set of values.
     */
    @SerializedName(value = "return_data_type")
    private String returnDataType;
    @SerializedName(value = "start_time")
    private String startTime;
    @SerializedName(value = "status")
    private String status;
    @SerializedName(value = "uid")
    private String uid;
    @SerializedName(value = "year")
    private String year;

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setMonth(String month) {
        this.month = month;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }

    public void setPagination(int pagination) {
        this.pagination = pagination;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public void setReturnDataType(String returnDataType) {
        this.returnDataType = returnDataType;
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

    public void setYear(String year) {
        this.year = year;
    }
}
