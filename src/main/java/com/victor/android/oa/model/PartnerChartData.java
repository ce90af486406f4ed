/*
 * Holds one partner row for a chart: the uid, company name and two price strings are filled by
 * Gson from their JSON keys, while arrow, status and an attached PartnerChartDetailData carry no
 * annotation.
 */
package com.victor.android.oa.model;

import com.google.gson.annotations.SerializedName;

public class PartnerChartData {

    @SerializedName("uid")
    private String uid;

    /**
     * These empty-string defaults survive when a key is missing from the JSON, because Gson builds
     * the object through its no-argument constructor; uid has no default and stays null in that
     * case.
     */
    @SerializedName("company_name")
    private String companyName = "";

    @SerializedName("total_price")
    private String totalPrice = "";

    @SerializedName("amount_price")
    private String amountPrice = "";

    /**
     * Not annotated, so Gson can fill it only from a key literally named arrow; otherwise it stays
     * 0 until setArrow is called.
     */
    private int arrow = 0;

    private String status = "";

    private PartnerChartDetailData partnerChartDetailData;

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

    public PartnerChartDetailData getPartnerChartDetailData() {
        return partnerChartDetailData;
    }

    public void setPartnerChartDetailData(PartnerChartDetailData partnerChartDetailData) {
        this.partnerChartDetailData = partnerChartDetailData;
    }
}
