package com.victor.android.oa.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class PartnerListData {

    /**
     * Read from the key "list"; the list is null when the key is absent.
     */
    @SerializedName("list")
    private ArrayList<PartnerData> partnerList;

    public ArrayList<PartnerData> getPartnerList() {
        return partnerList;
    }

    public void setPartnerList(ArrayList<PartnerData> partnerList) {
        this.partnerList = partnerList;
    }
}
