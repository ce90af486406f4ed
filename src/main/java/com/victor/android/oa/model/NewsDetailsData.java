package com.victor.android.oa.model;

import com.google.gson.annotations.SerializedName;

/**
 * Announcement details. contents is URL-encoded; affixJson is the attachment as JSON text
 * ({"file_name": ..., "file_path": ...}), parsed into OANewsImgData.
 */
public class NewsDetailsData {

    @SerializedName(value = "title")
    private String title;

    @SerializedName(value = "contents")
    private String contents;

    @SerializedName(value = "create_time")
    private String createTime;

    @SerializedName(value = "affix_json")
    private String affixJson;

    public String getTitle() {
        return title;
    }

    public String getContents() {
        return contents;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getAffixJson() {
        return affixJson;
    }
}
