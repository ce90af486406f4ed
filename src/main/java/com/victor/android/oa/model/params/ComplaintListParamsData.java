/*
 * Carries a key, a data_status and a uid filter plus paging values for Gson to write as one flat
 * JSON object.
 */
package com.victor.android.oa.model.params;

import com.google.gson.annotations.SerializedName;

public class ComplaintListParamsData {
    @SerializedName(value = "data_status")
    private String dataStatus;
    @SerializedName(value = "key")
    private String key;
    /**
     * offset and pagination are primitive ints, so both always appear in the JSON, as 0 when never
     * set, while the String fields stay null until their setters run.
     */
    @SerializedName(value = "offset")
    private int offset;
    @SerializedName(value = "pagination")
    private int pagination;
    @SerializedName(value = "uid")
    private String uid;

    public void setDataStatus(String dataStatus) {
        this.dataStatus = dataStatus;
    }

    public void setKey(String key) {
        this.key = key;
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
