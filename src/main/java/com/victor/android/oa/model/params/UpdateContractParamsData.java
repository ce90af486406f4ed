/*
 * Carries the fields of a contract update as a Gson request body, each written under its
 * @SerializedName key. Callers fill only the fields that a given request needs. With a default
 * Gson, String fields left null are dropped from the JSON, so a request that sets only a few
 * fields sends only those keys.
 */
package com.victor.android.oa.model.params;

import com.google.gson.annotations.SerializedName;

public class UpdateContractParamsData {
    /**
     * Every amount here (amount_price, retraining_price, total_price) is a String, so it goes out
     * as a JSON string, not a number, exactly as the caller formats it.
     */
    @SerializedName(value = "amount_price")
    private String amountPrice;
    @SerializedName(value = "contract_picture")
    private String contractPicture;
    @SerializedName(value = "contract_remark")
    private String contractRemark;
    /**
     * The key is "custome_id", while the mobile field below uses "customer_mobile". Both are
     * matched only through the annotation values, so to change a wire key, edit those strings, not
     * the field names.
     */
    @SerializedName(value = "custome_id")
    private String customerId;
    @SerializedName(value = "customer_mobile")
    private String customerMobile;
    /**
     * end_time is passed through as a String, and nothing here imposes a date format on it.
     */
    @SerializedName(value = "end_time")
    private String endTime;
    @SerializedName(value = "id")
    private String id;
    @SerializedName(value = "party_b")
    private String partyB;
    @SerializedName(value = "product_id")
    private String productId;
    @SerializedName(value = "product_name")
    private String productName;
    @SerializedName(value = "retraining_price")
    private String retrainingPrice;
    @SerializedName(value = "total_price")
    private String totalPrice;
    /**
     * Approval from CustomerContractDetailsActivity: "3" agreed, "2" refused, with the refusal reason in remark.
     */
    @SerializedName(value = "status")
    private String status;
    @SerializedName(value = "remark")
    private String remark;

    public void setAmountPrice(String amountPrice) {
        this.amountPrice = amountPrice;
    }

    public void setContractPicture(String contractPicture) {
        this.contractPicture = contractPicture;
    }

    public void setContractRemark(String contractRemark) {
        this.contractRemark = contractRemark;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public void setCustomerMobile(String customerMobile) {
        this.customerMobile = customerMobile;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setPartyB(String partyB) {
        this.partyB = partyB;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public void setRetrainingPrice(String retrainingPrice) {
        this.retrainingPrice = retrainingPrice;
    }

    public void setTotalPrice(String totalPrice) {
        this.totalPrice = totalPrice;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
