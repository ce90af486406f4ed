/*
 * Paged list query filtered by category and type for a uid.
 */
package com.victor.android.oa.model.params;

import com.google.gson.annotations.SerializedName;

public class OAMyStartApprovalParamsData {
    @SerializedName(value = "category")
    private String category;
    /**
     * offset and pagination are primitive ints. Unlike the String fields they are never null, so
     * they always appear in the JSON, as 0 when never set.
     */
    @SerializedName(value = "offset")
    private int offset;
    @SerializedName(value = "pagination")
    private int pagination;
    @SerializedName(value = "type")
    private String type;
    @SerializedName(value = "uid")
    private String uid;

    public void setCategory(String category) {
        this.category = category;
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }

    public void setPagination(int pagination) {
        this.pagination = pagination;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }
}
