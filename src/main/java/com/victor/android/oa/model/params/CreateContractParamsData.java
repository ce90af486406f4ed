/*
 * Carries the fields for creating a contract as a flat JSON object: Gson maps each private field
 * to the key in its annotation, and the class has no getters. Setters can be called in any order,
 * a second call overwrites the first, and a field never set stays null.
 */
package com.victor.android.oa.model.params;

import com.google.gson.annotations.SerializedName;

public class CreateContractParamsData {
    /**
     * All three price fields are Strings, so they are sent exactly as given, with no numeric
     * parsing, rounding or range check in this class.
     */
    @SerializedName(value = "amount_price")
    private String amountPrice;
    @SerializedName(value = "contract_remark")
    private String contractRemark;
    /**
     * The Java field is customerId but the wire key is custome_id; renaming the field changes
     * nothing on the wire, while editing the annotation changes what the server receives.
     */
    @SerializedName(value = "custome_id")
    private String customerId;
    @SerializedName(value = "end_time")
    private String endTime;
    @SerializedName(value = "mobile")
    private String mobile;
    @SerializedName(value = "party_a")
    private String partyA;
    @SerializedName(value = "party_b")
    private String partyB;
    @SerializedName(value = "pid")
    private String pid;
    @SerializedName(value = "product_id")
    private String productId;
    @SerializedName(value = "product_name")
    private String productName;
    @SerializedName(value = "retraining_price")
    private String retrainingPrice;
    @SerializedName(value = "total_price")
    private String totalPrice;
    @SerializedName(value = "uid")
    private String uid;

    public void setAmountPrice(String amountPrice) {
        this.amountPrice = amountPrice;
    }

    public void setContractRemark(String contractRemark) {
        this.contractRemark = contractRemark;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setPartyA(String partyA) {
        this.partyA = partyA;
    }

    public void setPartyB(String partyB) {
        this.partyB = partyB;
    }

    public void setPid(String pid) {
        this.pid = pid;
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

    public void setUid(String uid) {
        this.uid = uid;
    }
}
