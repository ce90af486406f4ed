/*
 * Sends an id, a status and a remark as Strings. Any status value the caller sets is passed
 * through, because the class itself does not restrict it to particular codes.
 */
package com.victor.android.oa.model.params;

import com.google.gson.annotations.SerializedName;

/**
 * Params of UpdateRecordRequest (User.Sale.updateRecord) when a remit record is approved ("3") or refused ("2").
 */
public class RemitUpdateParamsData {
    @SerializedName(value = "id")
    private String id;
    @SerializedName(value = "status")
    private String status;
    @SerializedName(value = "remark")
    private String remark;

    public void setId(String id) {
        this.id = id;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
