/*
 * Holds one partner entry from a list response: uid, company name and two price strings mapped
 * from JSON keys by Gson, plus the unannotated arrow and status.
 */
package com.victor.android.oa.model;

import com.google.gson.annotations.SerializedName;

public class PartnerDetailData {

    @SerializedName("uid")
    private String uid;

    /**
     * Unlike in PartnerChartData, these strings have no default, so a key missing from the JSON
     * leaves the field null rather than empty.
     */
    @SerializedName("company_name")
    private String companyName;

    @SerializedName("total_price")
    private String totalPrice;

    @SerializedName("amount_price")
    private String amountPrice;

    /**
     * Starts at 0, and status at an empty string, unless set through their setters or through JSON
     * keys that match the field names.
     */
    private int arrow = 0;

    private String status = "";

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getTotalPrice() {
        return totalPrice;
    }

    public void setTotalPrice(String totalPrice) {
        this.totalPrice = totalPrice;
    }

    public String getAmountPrice() {
        return amountPrice;
    }

    public void setAmountPrice(String amountPrice) {
        this.amountPrice = amountPrice;
    }

    public int getArrow() {
        return arrow;
    }

    public void setArrow(int arrow) {
        this.arrow = arrow;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
