/*
 * Wraps a list of DealBaseContractData entries from the JSON key "list" together with a
 * returnAmount string from "return_amount". Both stay null until Gson or a setter fills them, and
 * the getter returns the stored list reference itself.
 */
package com.victor.android.oa.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class MyDealBaseData {

    @SerializedName(value = "list")
    private ArrayList<DealBaseContractData> dealBaseList;
    @SerializedName(value = "return_amount")
    private String returnAmount;

    public ArrayList<DealBaseContractData> getDealBaseList() {
        return dealBaseList;
    }

    public void setDealBaseList(ArrayList<DealBaseContractData> dealBaseList) {
        this.dealBaseList = dealBaseList;
    }

    public String getReturnAmount() {
        return returnAmount;
    }

    public void setReturnAmount(String returnAmount) {
        this.returnAmount = returnAmount;
    }
}
