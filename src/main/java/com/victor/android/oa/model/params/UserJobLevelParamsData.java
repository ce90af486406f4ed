/*
 * Holds only the two paging ints for a job level list request. Gson always writes both, as 0 when
 * they were never set.
 */
package com.victor.android.oa.model.params;

import com.google.gson.annotations.SerializedName;

public class UserJobLevelParamsData {
    @SerializedName(value = "offset")
    private int offset;
    @SerializedName(value = "pagination")
    private int pagination;

    public void setOffset(int offset) {
        this.offset = offset;
    }

    public void setPagination(int pagination) {
        this.pagination = pagination;
    }
}
