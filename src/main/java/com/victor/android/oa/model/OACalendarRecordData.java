/*
 * Holds one attendance sign-in entry parsed by Gson and turns its raw codes into display labels
 * and yes/no checks. getType and getSignType translate codes at read time, while the boolean
 * methods test reportStatus, signTime and signStatus. Every method that calls equals on a field
 * needs that field to be non-null, or it throws NullPointerException; abNormalHaveTime is the only
 * check that accepts null.
 */
package com.victor.android.oa.model;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

/**
 * 考勤记录具体内容的数据模型
 */

public class OACalendarRecordData {

    @SerializedName("type")
    private String type;

    @SerializedName("mes")
    private String message;

    @SerializedName("report_status")
    private String reportStatus;

    @SerializedName("sign_time")
    private String signTime;

    @SerializedName("sign_address")
    private String signAddress;

    @SerializedName("sign_status")
    private String signStatus;

    @SerializedName("sign_type")
    private String signType;

    /**
     * "am" maps to 上班 and "pm" to 下班; any other non-null value reads as 中午.
     */
    public String getType() {
        if (type.equals("am")) {
            return "上班";
        } else if (type.equals("pm")) {
            return "下班";
        } else {
            return "中午";
        }
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getReportStatus() {
        return reportStatus;
    }

    public void setReportStatus(String reportStatus) {
        this.reportStatus = reportStatus;
    }

    public String getSignTime() {
        return signTime;
    }

    public void setSignTime(String signTime) {
        this.signTime = signTime;
    }

    public String getSignAddress() {
        return signAddress;
    }

    public void setSignAddress(String signAddress) {
        this.signAddress = signAddress;
    }

    public String getSignStatus() {
        return signStatus;
    }

    public void setSignStatus(String signStatus) {
        this.signStatus = signStatus;
    }

    /**
     * "2" maps to 下班; "1" and every other non-null value read as 上班, so an unknown code looks the
     * same as "1".
     */
    public String getSignType() {
        if (signType.equals("1")) {
            return "上班";
        } else if (signType.equals("2")) {
            return "下班";
        } else {
            return "上班";
        }
    }

    public void setSignType(String signType) {
        this.signType = signType;
    }

    public boolean isNormal() {
        return reportStatus.equals("0");
    }

    public boolean abNormalHaveTime() {
        return !TextUtils.isEmpty(signTime);
    }

    public boolean isOutWork() {
        // True for any signStatus other than "1", including an empty string.
        return !signStatus.equals("1");
    }

    /**
     * Needs status "0" and an empty or null signTime; e.g. reportStatus "0" with signTime "08:58"
     * gives false, while the same status with no time gives true.
     */
    public boolean isTodayOrRest() {
        return reportStatus.equals("0") && TextUtils.isEmpty(signTime);
    }

}
