/*
 * Holds a job's id and position name read from JSON; with getters only, its values come solely
 * from Gson deserialization.
 */
package com.victor.android.oa.model;

import com.google.gson.annotations.SerializedName;

/**
 * A job (position).
 */
public class UserJobData {

    @SerializedName(value = "id")
    private String id;

    @SerializedName(value = "position_name")
    private String positionName;

    public String getId() {
        return id;
    }

    public String getPositionName() {
        return positionName;
    }
}
