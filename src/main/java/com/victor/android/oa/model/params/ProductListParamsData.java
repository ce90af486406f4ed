/*
 * Paged query filtered by level and status. The two ints are always sent, as 0 when never set,
 * while a null level or status is dropped under Gson's defaults. A fresh object therefore yields
 * {"offset":0,"pagination":0}.
 */
package com.victor.android.oa.model.params;

import com.google.gson.annotations.SerializedName;

public class ProductListParamsData {
    @SerializedName(value = "level")
    private String level;
    @SerializedName(value = "offset")
    private int offset;
    @SerializedName(value = "pagination")
    private int pagination;
    @SerializedName(value = "status")
    private String status;

    public void setLevel(String level) {
        this.level = level;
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
}
