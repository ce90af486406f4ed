/*
 * Holds a total returned amount together with the per-product rows behind a partner chart.
 */
package com.victor.android.oa.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PartnerChartDetailData {
    /**
     * 总计回款额
     */
    @SerializedName("return_amount_count")
    private String returnAmountCount = "";

    /**
     * No annotation, so Gson can fill it only from a key named dataList; otherwise it stays null
     * until setDataList is called.
     */
    private List<PartnerProductDetailData> dataList;


    public String getReturnAmountCount() {
        return returnAmountCount;
    }

    public void setReturnAmountCount(String returnAmountCount) {
        this.returnAmountCount = returnAmountCount;
    }

    public List<PartnerProductDetailData> getDataList() {
        return dataList;
    }

    public void setDataList(List<PartnerProductDetailData> dataList) {
        this.dataList = dataList;
    }
}
