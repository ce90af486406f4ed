package com.victor.android.oa.model;

import com.google.gson.annotations.SerializedName;

/**
 * Days of a month with normal and with abnormal clock records.
 */
public class OAClockCalendarData {

    @SerializedName(value = "normal")
    private int[] normal;

    @SerializedName(value = "abnormal")
    private int[] abnormal;

    public int[] getNormal() {
        return normal;
    }

    public int[] getAbnormal() {
        return abnormal;
    }
}
