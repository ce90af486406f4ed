/*
 * Gson model for a commission list response: a list of CommissionData entries plus two summary
 * amounts, each filled from the JSON key named in its annotation and read back through plain
 * getters and setters.
 */
package com.victor.android.oa.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class CommissionListData {

    @SerializedName("list")
    private ArrayList<CommissionData> commissionDataArrayList;

    /**
     * Both totals stay the strings the server sends. Nothing here parses them or sums the list
     * entries, and a missing key leaves the field null.
     */
    @SerializedName("sum_commission_price")
    private String sumCommissionPrice;

    @SerializedName("sum_back_commission_price")
    private String sumBackCommissionPrice;

    public ArrayList<CommissionData> getCommissionDataArrayList() {
        return commissionDataArrayList;
    }

    public void setCommissionDataArrayList(ArrayList<CommissionData> commissionDataArrayList) {
        this.commissionDataArrayList = commissionDataArrayList;
    }

    public String getSumCommissionPrice() {
        return sumCommissionPrice;
    }

    public void setSumCommissionPrice(String sumCommissionPrice) {
        this.sumCommissionPrice = sumCommissionPrice;
    }

    public String getSumBackCommissionPrice() {
        return sumBackCommissionPrice;
    }

    public void setSumBackCommissionPrice(String sumBackCommissionPrice) {
        this.sumBackCommissionPrice = sumBackCommissionPrice;
    }
}
