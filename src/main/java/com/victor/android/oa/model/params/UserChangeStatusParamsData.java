/*
 * Gson body with three String keys (remark, status and uid) for a user status change. Here status
 * is text, unlike the int status of the delete body.
 */
package com.victor.android.oa.model.params;

import com.google.gson.annotations.SerializedName;

public class UserChangeStatusParamsData {
    @SerializedName(value = "remark")
    private String remark;
    @SerializedName(value = "status")
    private String status;
    @SerializedName(value = "uid")
    private String uid;

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }
}
