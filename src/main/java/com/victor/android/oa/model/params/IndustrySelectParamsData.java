/*
 * Holds a pid and a status, both Strings, for Gson to send as a two-key JSON object; an unset one
 * stays null.
 */
package com.victor.android.oa.model.params;

import com.google.gson.annotations.SerializedName;

public class IndustrySelectParamsData {
    @SerializedName(value = "pid")
    private String pid;
    @SerializedName(value = "status")
    private String status;

    public void setPid(String pid) {
        this.pid = pid;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
