/*
 * Paged query for one id. offset and pagination are ints and always written, so setting only the
 * id still sends offset 0 and pagination 0.
 */
package com.victor.android.oa.model.params;

import com.google.gson.annotations.SerializedName;

public class TeamMembersParamsData {
    @SerializedName(value = "id")
    private String id;
    @SerializedName(value = "offset")
    private int offset;
    @SerializedName(value = "pagination")
    private int pagination;

    public void setId(String id) {
        this.id = id;
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }

    public void setPagination(int pagination) {
        this.pagination = pagination;
    }
}
