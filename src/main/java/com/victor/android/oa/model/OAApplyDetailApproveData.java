/*
 * One approval step of an application, holding its key, name, raw status, times and a nested list
 * of OAApplyDetailApproveNameData entries. The raw status string maps to an ApproveStatus
 * constant, and getStatus, getStatusColor and getStatusImage each derive a display label, a color
 * resource id or an image flag from that constant. getStatus therefore returns a label, not the
 * raw code that setStatus stores.
 */
package com.victor.android.oa.model;

import com.google.gson.annotations.SerializedName;
import com.victor.android.oa.R;

import java.util.ArrayList;

public class OAApplyDetailApproveData {

    @SerializedName(value = "key")
    private int key;
    @SerializedName(value = "name")
    private String name;
    @SerializedName(value = "status")
    private String status;
    @SerializedName(value = "create_time")
    private String createTime;
    @SerializedName(value = "update_time")
    private String updateTime;
    @SerializedName(value = "name_list")
    private ArrayList<OAApplyDetailApproveNameData> nameList;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public ArrayList<OAApplyDetailApproveNameData> getNameList() {
        return nameList;
    }

    public void setNameList(ArrayList<OAApplyDetailApproveNameData> nameList) {
        this.nameList = nameList;
    }

    /**
     * UNTREATED, WAITING and DEFAULT all leave the label empty; only AGREE, REJECT and INITIATOR
     * get text. For example status "10" maps to INITIATOR and yields its label, while "1" yields
     * an empty string.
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

    public String getCreateTime() {
        return createTime;
    }

    /**
     * Returns an R.color resource id, not a color value: REJECT gets color_0c, AGREE and INITIATOR
     * share color_02, and every other status keeps content_font_color.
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
     * True for exactly the three statuses that get a non-empty label in getStatus; the last case
     * needs no break because the switch ends there.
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

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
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

    /**
     * INITIATOR uses "10" rather than continuing the 0 to 4 sequence, and getApproveStatus needs
     * that exact text, so "10" with surrounding spaces falls to DEFAULT.
     */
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

        private ApproveStatus(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }

        /**
         * Returns DEFAULT for null or unmatched text, so approveStatus and the three derived
         * getters never receive null.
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
