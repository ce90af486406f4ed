/*
 * Pairs a code with a lock month, read by Gson from the JSON keys "code" and "month"; the "month"
 * key fills the field named lockMonth.
 */
package com.victor.android.oa.model;

import com.google.gson.annotations.SerializedName;

public class LifeNumberLockData {

    @SerializedName(value = "month")
    private String lockMonth;
    @SerializedName(value = "code")
    private String code;

    public String getLockMonth() {
        return lockMonth;
    }

    public void setLockMonth(String lockMonth) {
        this.lockMonth = lockMonth;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
