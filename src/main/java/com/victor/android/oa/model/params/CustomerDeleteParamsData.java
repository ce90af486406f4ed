/*
 * Sends an id with an int status; unlike most params in this package, status serializes as a JSON
 * number and is 0 when never set.
 */
package com.victor.android.oa.model.params;

import com.google.gson.annotations.SerializedName;

public class CustomerDeleteParamsData {
    @SerializedName(value = "id")
    private String id;
    @SerializedName(value = "status")
    private int status;

    public void setId(String id) {
        this.id = id;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
