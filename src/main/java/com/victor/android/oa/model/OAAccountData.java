package com.victor.android.oa.model;

import com.google.gson.annotations.SerializedName;

/**
 * Reply of a reimbursement application: the created order id.
 */
public class OAAccountData {

    @SerializedName(value = "order_id")
    private String orderId;

    public String getOrderId() {
        return orderId;
    }
}
