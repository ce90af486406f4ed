package com.victor.android.oa.model;

import com.google.gson.annotations.SerializedName;

/**
 * The highest amount that may be refunded on a contract.
 */
public class RefundMaxPriceData {

    @SerializedName(value = "price")
    private String price;

    public String getPrice() {
        return price;
    }
}
