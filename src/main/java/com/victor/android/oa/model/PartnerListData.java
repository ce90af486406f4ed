/*
 * Wraps the partner entries that Gson reads from the JSON list key; the list is null when that key
 * is missing.
 */
package com.victor.android.oa.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class PartnerListData {

    @SerializedName("list")
    private ArrayList<PartnerDetailData> partnerList;

    public ArrayList<PartnerDetailData> getPartnerList() {
        return partnerList;
    }

    public void setPartnerList(ArrayList<PartnerDetailData> partnerList) {
        this.partnerList = partnerList;
    }
}
