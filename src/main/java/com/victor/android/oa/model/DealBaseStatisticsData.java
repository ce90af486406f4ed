/*
 * Gson model for the statistics block of a record list, with one DealBaseStatusData each for the
 * unconfirmed, refused and confirmed groups, read from those three JSON keys. Each object is
 * stored and returned as parsed; a missing key leaves its getter returning null.
 */
package com.victor.android.oa.model;

import com.google.gson.annotations.SerializedName;

public class DealBaseStatisticsData {

    @SerializedName("unconfirmed")
    private DealBaseStatusData unConfirmedData;

    @SerializedName("refused")
    private DealBaseStatusData refusedData;

    @SerializedName("confirmed")
    private DealBaseStatusData confirmedData;


    public DealBaseStatusData getUnConfirmedData() {
        return unConfirmedData;
    }

    public void setUnConfirmedData(DealBaseStatusData unConfirmedData) {
        this.unConfirmedData = unConfirmedData;
    }

    public DealBaseStatusData getRefusedData() {
        return refusedData;
    }

    public void setRefusedData(DealBaseStatusData refusedData) {
        this.refusedData = refusedData;
    }

    public DealBaseStatusData getConfirmedData() {
        return confirmedData;
    }

    public void setConfirmedData(DealBaseStatusData confirmedData) {
        this.confirmedData = confirmedData;
    }
}
