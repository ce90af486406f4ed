/*
 * Bundles a user id, a customer id and a visit status for Gson; customerId is sent under
 * "custome_id", not under its Java name.
 */
package com.victor.android.oa.model.params;

import com.google.gson.annotations.SerializedName;

public class VisitCheckParamsData {
    @SerializedName(value = "uid")
    private String uid;
    @SerializedName(value = "custome_id")
    private String customerId;

    @SerializedName(value = "visit_status")
    private String visitStatus;

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    /**
     * The visit status is passed through untouched; this class defines no codes for it.
     */
    public String getVisitStatus() {
        return visitStatus;
    }

    public void setVisitStatus(String visitStatus) {
        this.visitStatus = visitStatus;
    }

    public String getCustomerId() {
        return customerId;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }
}
