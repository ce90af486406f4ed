/*
 * Carries only order_id and uid; unlike the approval parameters it has no type field, so no type
 * key is ever written.
 */
package com.victor.android.oa.model.params;

import com.google.gson.annotations.SerializedName;

public class OAApprovalRevocationParamsData {
    @SerializedName(value = "order_id")
    private String orderId;
    @SerializedName(value = "uid")
    private String uid;

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }
}
