/*
 * Holds a company_name filter, a status and paging values for Gson to serialize; offset and
 * pagination are ints, so they are always written, as 0 unless set, while the Strings stay null
 * until their setters run.
 */
package com.victor.android.oa.model.params;

import com.google.gson.annotations.SerializedName;

public class JoinApprovalListParamsData {
    @SerializedName(value = "company_name")
    private String companyName;
    @SerializedName(value = "offset")
    private int offset;
    @SerializedName(value = "pagination")
    private int pagination;
    @SerializedName(value = "status")
    private String status;

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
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
