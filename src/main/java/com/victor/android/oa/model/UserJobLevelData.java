/*
 * Gson-mapped holder for a position level's id and name, with only getters and setters. Each field
 * takes its value from the JSON key in its annotation.
 */
package com.victor.android.oa.model;

import com.google.gson.annotations.SerializedName;

public class UserJobLevelData {
    @SerializedName(value = "id")
    private String id;
    @SerializedName(value = "position_level_name")
    private String positionLevelName;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPositionLevelName() {
        return positionLevelName;
    }

    public void setPositionLevelName(String positionLevelName) {
        this.positionLevelName = positionLevelName;
    }
}
