/*
 * Paging values plus department_id, status and uid filters for a job list request, serialized by
 * Gson under the annotated keys.
 */
package com.victor.android.oa.model.params;

import com.google.gson.annotations.SerializedName;

public class UserJobParamsData {
    /**
     * department_id is a String, so with a default Gson, leaving it null drops the key from the
     * JSON entirely.
     */
    @SerializedName(value = "department_id")
    private String departmentId;
    @SerializedName(value = "offset")
    private int offset;
    @SerializedName(value = "pagination")
    private int pagination;
    @SerializedName(value = "status")
    private String status;
    @SerializedName(value = "uid")
    private String uid;

    public void setDepartmentId(String departmentId) {
        this.departmentId = departmentId;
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
