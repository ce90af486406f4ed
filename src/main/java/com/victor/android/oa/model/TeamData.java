/*
 * Holds a team's id and name as read from JSON, with getters only, so Gson deserialization is the
 * single source of its values.
 */
package com.victor.android.oa.model;

import com.google.gson.annotations.SerializedName;

/**
 * A team.
 */
public class TeamData {

    @SerializedName(value = "id")
    private String id;

    @SerializedName(value = "name")
    private String name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
