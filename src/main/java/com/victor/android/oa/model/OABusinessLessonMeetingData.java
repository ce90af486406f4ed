/*
 * Filled through setters, and only name can be read back. The annotated keys give the JSON names
 * in either direction, and Serializable lets it be stored in a Serializable extra or inside a
 * parent object.
 */
package com.victor.android.oa.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A meeting person of a business lesson application.
 */
public class OABusinessLessonMeetingData implements Serializable {

    @SerializedName(value = "uid")
    private String uid;

    @SerializedName(value = "name")
    private String name;

    @SerializedName(value = "days")
    private String days;

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setDays(String days) {
        this.days = days;
    }

    public String getName() {
        return name;
    }
}
