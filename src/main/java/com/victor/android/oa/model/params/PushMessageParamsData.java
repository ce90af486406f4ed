/*
 * Sends a rebate_id with a status and a pay_uid. The user key here is pay_uid, not the uid used by
 * the other parameter classes, so the JSON carries a different key.
 */
package com.victor.android.oa.model.params;

import com.google.gson.annotations.SerializedName;

public class PushMessageParamsData {
    @SerializedName(value = "pay_uid")
    private String payUid;
    @SerializedName(value = "rebate_id")
    private String rebateId;
    @SerializedName(value = "status")
    private String status;

    public void setPayUid(String payUid) {
        this.payUid = payUid;
    }

    public void setRebateId(String rebateId) {
        this.rebateId = rebateId;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
