/*
 * Holds a uid plus offset and pagination for a news list request; the two ints are always
 * serialized, as 0 when never set, while uid stays null until set.
 */
package com.victor.android.oa.model.params;

import com.google.gson.annotations.SerializedName;

public class NewsListParamsData {
    @SerializedName(value = "offset")
    private int offset;
    @SerializedName(value = "pagination")
    private int pagination;
    @SerializedName(value = "uid")
    private String uid;

    public void setOffset(int offset) {
        this.offset = offset;
    }

    public void setPagination(int pagination) {
        this.pagination = pagination;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }
}
