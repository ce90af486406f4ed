/*
 * Gson wrapper for a list response. The "list" key fills a list of DealBaseRecordData, and the
 * "statistics" key fills one DealBaseStatisticsData. A key missing from the JSON leaves its field
 * null, so callers must check before use.
 */
package com.victor.android.oa.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class DealBaseRecordListData {

    @SerializedName("list")
    private ArrayList<DealBaseRecordData> dealBaseRecordData;

    @SerializedName("statistics")
    private DealBaseStatisticsData dealBaseStatisticsData;

    public ArrayList<DealBaseRecordData> getDealBaseRecordData() {
        return dealBaseRecordData;
    }

    public void setDealBaseRecordData(ArrayList<DealBaseRecordData> dealBaseRecordData) {
        this.dealBaseRecordData = dealBaseRecordData;
    }

    public DealBaseStatisticsData getDealBaseStatisticsData() {
        return dealBaseStatisticsData;
    }

    public void setDealBaseStatisticsData(DealBaseStatisticsData dealBaseStatisticsData) {
        this.dealBaseStatisticsData = dealBaseStatisticsData;
    }
}
