package com.victor.android.oa.model;

import com.google.gson.annotations.SerializedName;

/**
 * Reply of TransferAmountRequest: the amount customer A may still hand over, shown and checked by
 * TransferConfirmActivity.
 */
public class TransferAmountData {
    @SerializedName(value = "amount")
    private String amount;

    public String getAmount() {
        return amount;
    }
}
