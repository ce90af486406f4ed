/*
 * Filter body for a paged commission list, with text filters on statuses, customer, product, level
 * and an amount range, plus offset and pagination ints. Callers fill it through setters, and Gson
 * writes each field under its annotated key; a default Gson leaves out String fields that are
 * still null.
 */
package com.victor.android.oa.model.params;

import com.google.gson.annotations.SerializedName;

public class CommissionParamsData {
    @SerializedName(value = "commission_status")
    private String commissionStatus;
    @SerializedName(value = "contract_status")
    private String contractStatus;
    /**
     * The Java name customerName maps to the key "custome_name" as spelled there; the server
     * receives the key, not the field name.
     */
    @SerializedName(value = "custome_name")
    private String customerName;
    /**
     * The bounds of the amount range are text, so nothing here keeps lowAmount at or below
     * highAmount.
     */
    @SerializedName(value = "high_amount")
    private String highAmount;
    @SerializedName(value = "level")
    private String level;
    @SerializedName(value = "low_amount")
    private String lowAmount;
    /**
     * The ints default to 0 and are always written, so an unset offset or pagination goes out as
     * 0.
     */
    @SerializedName(value = "offset")
    private int offset;
    @SerializedName(value = "pagination")
    private int pagination;
    @SerializedName(value = "product_id")
    private String productId;
    @SerializedName(value = "product_name")
    private String productName;
    @SerializedName(value = "uid")
    private String uid;
    @SerializedName(value = "user_status")
    private String userStatus;

    public void setCommissionStatus(String commissionStatus) {
        this.commissionStatus = commissionStatus;
    }

    public void setContractStatus(String contractStatus) {
        this.contractStatus = contractStatus;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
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

    public void setOffset(int offset) {
        this.offset = offset;
    }

    public void setPagination(int pagination) {
        this.pagination = pagination;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setUserStatus(String userStatus) {
        this.userStatus = userStatus;
    }
}
