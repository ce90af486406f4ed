/*
 * Gathers key, department_id, level, pid, status and uid filters with paging values into one
 * object for Gson to write as flat JSON. The Strings stay null until set, so the caller fills only
 * what applies, while offset and pagination are ints and always appear.
 */
package com.victor.android.oa.model.params;

import com.google.gson.annotations.SerializedName;

public class NormalListParamsData {
    @SerializedName(value = "department_id")
    private String departmentId;
    /**
     * key is a single String sent exactly as given; no trimming happens here.
     */
    @SerializedName(value = "key")
    private String key;
    @SerializedName(value = "level")
    private String level;
    @SerializedName(value = "offset")
    private int offset;
    @SerializedName(value = "pagination")
    private int pagination;
    @SerializedName(value = "pid")
    private String pid;
    @SerializedName(value = "status")
    private String status;
    @SerializedName(value = "uid")
    private String uid;

    public void setDepartmentId(String departmentId) {
        this.departmentId = departmentId;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }

    public void setPagination(int pagination) {
        this.pagination = pagination;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }
}
