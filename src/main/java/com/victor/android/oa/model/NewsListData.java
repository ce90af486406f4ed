/*
 * Holds one announcement list row that Gson fills from the reply's JSON keys. It has no setters. A
 * reply without the is_read key leaves isRead at 0, because an int field keeps its default.
 */
package com.victor.android.oa.model;

import com.google.gson.annotations.SerializedName;

/**
 * An announcement row. isRead is 0 when unread.
 */
public class NewsListData {

    @SerializedName(value = "id")
    private String id;

    @SerializedName(value = "title")
    private String title;

    @SerializedName(value = "create_time")
    private String createTime;

    @SerializedName(value = "is_read")
    private int isRead;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getCreateTime() {
        return createTime;
    }

    public int getIsRead() {
        return isRead;
    }
}
