/*
 * Holds a list of remittance records from the list key and a hit_price string, both filled by Gson
 * and left null when their keys are missing.
 */
package com.victor.android.oa.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * 汇款业绩记录
 */

public class RemitAchievementData {

    @SerializedName("list")
    private ArrayList<RemitRecordData> remitList;

    @SerializedName("hit_price")
    private String hitPrice;

    public ArrayList<RemitRecordData> getRemitList() {
        return remitList;
    }

    public void setRemitList(ArrayList<RemitRecordData> remitList) {
        this.remitList = remitList;
    }

    public String getHitPrice() {
        return hitPrice;
    }

    public void setHitPrice(String hitPrice) {
        this.hitPrice = hitPrice;
    }
}
