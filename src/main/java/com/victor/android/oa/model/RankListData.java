/*
 * A read-only ranking row parsed from JSON; missing keys give null. price and rank stay strings,
 * so sorting or arithmetic needs parsing by the caller.
 */
package com.victor.android.oa.model;

import com.google.gson.annotations.SerializedName;

/**
 * One row of a ranking.
 */
public class RankListData {

    @SerializedName(value = "name")
    private String name;

    @SerializedName(value = "price")
    private String price;

    @SerializedName(value = "rank")
    private String rank;

    public String getName() {
        return name;
    }

    public String getPrice() {
        return price;
    }

    public String getRank() {
        return rank;
    }
}
