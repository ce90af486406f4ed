/*
 * Holds every filter for a paged remit record query: contract type, customer, product, name, level
 * and status, an amount range, a date_list value, a start and end time, year and month, and
 * return_date_type. Under Gson's default settings only the String filters that were set are
 * written, so an unused filter simply has no key.
 */
package com.victor.android.oa.model.params;

import com.google.gson.annotations.SerializedName;

public class RemitRecordParamsData {
    @SerializedName(value = "contract_type")
    private String contractType;
    /**
     * The key is custome_id as spelled; the Java name customerId does not reach the JSON.
     */
    @SerializedName(value = "custome_id")
    private String customerId;
    /**
     * date_list, start_time and end_time, year and month, and return_date_type are independent
     * keys. Nothing here makes them exclusive, so every one that is set is sent.
     */
    @SerializedName(value = "date_list")
    private String dateList;
    @SerializedName(value = "end_time")
    private String endTime;
    /**
     * high_amount and low_amount are Strings, and nothing here checks that low does not exceed
     * high: a low of "500" with a high of "100" goes out unchanged.
     */
    @SerializedName(value = "high_amount")
    private String highAmount;
    @SerializedName(value = "level")
    private String level;
    @SerializedName(value = "low_amount")
    private String lowAmount;
    @SerializedName(value = "month")
    private String month;
    @SerializedName(value = "name")
    private String name;
    /**
     * Unlike the filters, these ints are always written, as 0 when unset.
     */
    @SerializedName(value = "offset")
    private int offset;
    @SerializedName(value = "pagination")
    private int pagination;
    @SerializedName(value = "product_id")
    private String productId;
    @SerializedName(value = "return_date_type")
    private String returnDateType;
    @SerializedName(value = "start_time")
    private String startTime;
    @SerializedName(value = "status")
    private String status;
    @SerializedName(value = "uid")
    private String uid;
    @SerializedName(value = "year")
    private String year;

    public void setContractType(String contractType) {
        this.contractType = contractType;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public void setDateList(String dateList) {
        this.dateList = dateList;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setHighAmount(String highAmount) {
        this.highAmount = highAmount;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public void setLowAmount(String lowAmount) {
        this.lowAmount = lowAmount;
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

    public void setReturnDateType(String returnDateType) {
        this.returnDateType = returnDateType;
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
