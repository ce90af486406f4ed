/*
 * Paging values with custome_id, status and uid for a visit details request. Gson writes each
 * field under its annotation key, so the Java name customerId never appears in the JSON.
 */
package com.victor.android.oa.model.params;

import com.google.gson.annotations.SerializedName;

public class VisitDetailsParamsData {
    @SerializedName(value = "custome_id")
    private String customerId;
    /**
     * offset and pagination default to 0 and are always sent.
     */
    @SerializedName(value = "offset")
    private int offset;
    @SerializedName(value = "pagination")
    private int pagination;
    @SerializedName(value = "status")
    private String status;
    @SerializedName(value = "uid")
    private String uid;

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }

    public void setPagination(int pagination) {
        this.pagination = pagination;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }
}
