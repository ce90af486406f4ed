/*
 * Wraps a single id so Gson can send it as a JSON object with one id key.
 */
package com.victor.android.oa.model.params;

import com.google.gson.annotations.SerializedName;

public class CustomerAccountParamData {
    @SerializedName(value = "id")
    private String id;

    public void setId(String id) {
        this.id = id;
    }
}
