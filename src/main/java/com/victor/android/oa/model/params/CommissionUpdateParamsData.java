/*
 * Holds the three values sent for a commission status change; Gson writes each field under its
 * annotation's key, and each setter only stores its argument.
 */
package com.victor.android.oa.model.params;

import com.google.gson.annotations.SerializedName;

/**
 * Params of UpdateContractDetailRequest (User.Sale.updateContract) when a commission or rebate is approved ("3") or refused ("2").
 */
public class CommissionUpdateParamsData {
    @SerializedName(value = "id")
    private String id;
    /**
     * commission_status is a String, so the status codes go out as quoted JSON strings rather than
     * numbers.
     */
    @SerializedName(value = "commission_status")
    private String commissionStatus;
    @SerializedName(value = "remark")
    private String remark;

    public void setId(String id) {
        this.id = id;
    }

    public void setCommissionStatus(String commissionStatus) {
        this.commissionStatus = commissionStatus;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
