/*
 * Paged query keyed by company_name, level and filter_level for a uid.
 */
package com.victor.android.oa.model.params;

import com.google.gson.annotations.SerializedName;

public class PartnerParamsData {
    @SerializedName(value = "company_name")
    private String companyName;
    /**
     * filter_level and level are separate keys; both are Strings passed through unchanged, so
     * setting one does not affect the other.
     */
    @SerializedName(value = "filter_level")
    private String filterLevel;
    @SerializedName(value = "level")
    private String level;
    /**
     * These ints are always serialized and default to 0, whereas unset String filters are left out
     * under Gson's defaults.
     */
    @SerializedName(value = "offset")
    private int offset;
    @SerializedName(value = "pagination")
    private int pagination;
    @SerializedName(value = "uid")
    private String uid;

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public void setFilterLevel(String filterLevel) {
        this.filterLevel = filterLevel;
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

    public void setUid(String uid) {
        this.uid = uid;
    }
}
