package com.victor.android.oa.model;

import com.google.gson.annotations.SerializedName;
import com.victor.android.oa.R;

/**
 * One clock-in/out record. signType and signStatus are the texts the server sends (e.g. "上班"/"下班",
 * "正常"/"异常"); for an abnormal record signAddress holds the remark.
 */
public class ClockRecordData {

    @SerializedName(value = "id")
    private String id;

    @SerializedName(value = "sign_type")
    private String signType;

    @SerializedName(value = "sign_status")
    private String signStatus;

    @SerializedName(value = "sign_time")
    private String signTime;

    @SerializedName(value = "sign_address")
    private String signAddress;

    public String getId() {
        return id;
    }

    public String getSignType() {
        return signType;
    }

    public String getSignStatus() {
        return signStatus;
    }

    public String getSignTime() {
        return signTime;
    }

    public String getSignAddress() {
        return signAddress;
    }

    /**
     * A color resource id (not a color value): the abnormal color when signStatus is the abnormal text
     * ("异常"), else the normal one.
     */
    public int getSingStatusColor() {
        if ("异常".equals(signStatus)) {
            return R.color.clock_abnormal;
        }
        return R.color.color_00c98d;
    }
}
