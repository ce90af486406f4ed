/*
 * Wraps the attendance records that Gson reads from the JSON array under the sign key; the list
 * stays null when that key is absent.
 */
package com.victor.android.oa.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * 考勤记录的数据模型列表
 */

public class OACalendarRecordListData {

    @SerializedName("sign")
    private ArrayList<OACalendarRecordData> oaCalendarRecordList;

    public ArrayList<OACalendarRecordData> getOaCalendarRecordList() {
        return oaCalendarRecordList;
    }

    public void setOaCalendarRecordList(ArrayList<OACalendarRecordData> oaCalendarRecordList) {
        this.oaCalendarRecordList = oaCalendarRecordList;
    }

}
