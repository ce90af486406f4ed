package com.victor.android.oa.model;

/**
 * One entry of a popup menu: its text and, optionally, its icon resource.
 */
public class PopupItemData {

    private String title;

    private int resId;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getResId() {
        return resId;
    }

    public void setResId(int resId) {
        this.resId = resId;
    }
}
