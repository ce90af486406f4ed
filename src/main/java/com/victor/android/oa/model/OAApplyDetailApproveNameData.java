/*
 * One named entry within an approval step, with its own key, name, raw status and update time. It
 * repeats the status handling of OAApplyDetailApproveData: the status text maps to a nested
 * ApproveStatus enum, and the label, color resource and image flag getters all switch on that
 * constant. This nested enum is a separate type from the one in OAApplyDetailApproveData, even
 * though the values match, so constants of one cannot be used where the other is expected.
 */
package com.victor.android.oa.model;

import com.google.gson.annotations.SerializedName;
import com.victor.android.oa.R;

public class OAApplyDetailApproveNameData {

    @SerializedName(value = "key")
    private int key;
    @SerializedName(value = "name")
    private String name;
    @SerializedName(value = "status")
    private String status;
    @SerializedName(value = "update_time")
    private String updateTime;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Returns a display label derived from status, e.g. "2" gives the AGREE label, while "0" or an
     * unknown value gives an empty string.
     */
    public String getStatus() {
        String tempStatus = "";
        switch (approveStatus()) {
            case UNTREATED:
            case WAITING:
                break;
            case AGREE:
                tempStatus = "已同意";
                break;
            case REJECT:
                tempStatus = "已回退";
                break;
            case INITIATOR:
                tempStatus = "发起申请";
                break;
        }
        return tempStatus;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * Gives an R.color id: color_0c for REJECT, color_02 for AGREE and INITIATOR, and
     * content_font_color for every other status.
     */
    public int getStatusColor() {
        int tempColor = R.color.content_font_color;
        switch (approveStatus()) {
            case REJECT:
                tempColor = R.color.color_0c;
                break;
            case INITIATOR:
            case AGREE:
                tempColor = R.color.color_02;
                break;
        }
        return tempColor;
    }

    /**
     * True only for REJECT, INITIATOR and AGREE, the same statuses that get a label in getStatus.
     */
    public boolean getStatusImage() {
        boolean result = false;
        switch (approveStatus()) {
            case REJECT:
            case INITIATOR:
            case AGREE:
                result = true;
        }
        return result;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public int getKey() {
        return key;
    }

    public void setKey(int key) {
        this.key = key;
    }

    public ApproveStatus approveStatus() {
        return ApproveStatus.getApproveStatus(status);
    }

    public enum ApproveStatus {
        /**
         * 未处理
         */
        UNTREATED("0"),
        /**
         * 审批中
         */
        WAITING("1"),
        /**
         * 已同意
         */
        AGREE("2"),
        /**
         * 已反对
         */
        REJECT("3"),
        /**
         * 发起申请
         */
        INITIATOR("10"),

        DEFAULT("");

        private String value;

        ApproveStatus(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }

        /**
         * Falls back to DEFAULT for null or unmatched text instead of returning null.
         */
        public static ApproveStatus getApproveStatus(String value) {
            for (ApproveStatus types : ApproveStatus.values()) {
                if (types.getValue().equals(value)) {
                    return types;
                }
            }
            return DEFAULT;
        }
    }
}
