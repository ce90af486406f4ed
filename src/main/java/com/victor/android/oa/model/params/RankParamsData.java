/*
 * Paged query by level, rank_status and time for a uid, serialized by Gson under the annotated
 * keys.
 */
package com.victor.android.oa.model.params;

import com.google.gson.annotations.SerializedName;

public class RankParamsData {
    @SerializedName(value = "level")
    private String level;
    /**
     * ints cannot be null, so these are always serialized; an unset offset or pagination goes out
     * as 0.
     */
    @SerializedName(value = "offset")
    private int offset;
    @SerializedName(value = "pagination")
    private int pagination;
    @SerializedName(value = "rank_status")
    private String rankStatus;
    /**
     * time is a free-form String, sent in whatever form the caller sets.
     */
    @SerializedName(value = "time")
    private String time;
    @SerializedName(value = "uid")
    private String uid;

    public void setLevel(String level) {
        this.level = level;
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }

    public void setPagination(int pagination) {
        this.pagination = pagination;
    }

    public void setRankStatus(String rankStatus) {
        this.rankStatus = rankStatus;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }
}
