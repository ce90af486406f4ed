/*
 * Sends an id and a status, both Strings written as set; this class has no uid key.
 */
package com.victor.android.oa.model.params;

import com.google.gson.annotations.SerializedName;

public class TeamDeleteParamsData {
    @SerializedName(value = "id")
    private String id;
    @SerializedName(value = "status")
    private String status;

    public void setId(String id) {
        this.id = id;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
