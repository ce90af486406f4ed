package com.victor.android.oa.model;

import com.google.gson.annotations.SerializedName;

/**
 * Count and amount of one deal base status group.
 */
public class DealBaseStatusData {

    @SerializedName(value = "count")
    private String count;

    @SerializedName(value = "price")
    private String price;

    public String getCount() {
        return count;
    }

    public String getPrice() {
        return price;
    }
}
