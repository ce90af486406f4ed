/*
 * Gson model of one record from a list response, holding ids, project name and total price, pay
 * type, bank code, contract codes, remark, picture strings and times as received. confirmStatus()
 * parses the raw status code into the nested ConfirmStatus enum. getStatus() and getStatusColor()
 * switch on that enum to give a label and a color resource id, so no getter returns the raw
 * status.
 */
package com.victor.android.oa.model;

import com.google.gson.annotations.SerializedName;
import com.victor.android.oa.R;

import java.util.ArrayList;

public class DealBaseRecordData {

    @SerializedName("id")
    private String id;

    @SerializedName("uid")
    private String uid;

    @SerializedName("pay_uid")
    private String payUid;

    @SerializedName("return_code")
    private String returnCode;

    @SerializedName("project_name")
    private String projectName;

    @SerializedName("pay_type")
    private String payType;

    @SerializedName("project_total_price")
    private String projectTotalPrice;

    @SerializedName("bank_code")
    private String bankCode;

    /**
     * Kept as one string as received; nothing here splits it into separate codes.
     */
    @SerializedName("contract_codes")
    private String contractCodes;

    /**
     * The only list field. It stays null if the key is absent, so check it before iterating.
     */
    @SerializedName("picture")
    private ArrayList<String> pictures;

    @SerializedName("remark")
    private String remark;

    @SerializedName("confirm_time")
    private String confirmTime;

    @SerializedName("status")
    private String status;

    @SerializedName("create_time")
    private String createTime;

    @SerializedName("company_name")
    private String companyName;

    @SerializedName("create_name")
    private String createName;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getPayUid() {
        return payUid;
    }

    public void setPayUid(String payUid) {
        this.payUid = payUid;
    }

    public String getPayType() {
        return payType;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }

    public String getReturnCode() {
        return returnCode;
    }

    public void setReturnCode(String returnCode) {
        this.returnCode = returnCode;
    }

    public String getProjectName() {
        return projectName;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    public String getProjectTotalPrice() {
        return projectTotalPrice;
    }

    public void setProjectTotalPrice(String projectTotalPrice) {
        this.projectTotalPrice = projectTotalPrice;
    }

    public String getBankCode() {
        return bankCode;
    }

    public void setBankCode(String bankCode) {
        this.bankCode = bankCode;
    }

    public String getContractCodes() {
        return contractCodes;
    }

    public void setContractCodes(String contractCodes) {
        this.contractCodes = contractCodes;
    }

    public ArrayList<String> getPictures() {
        return pictures;
    }

    public void setPictures(ArrayList<String> pictures) {
        this.pictures = pictures;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getConfirmTime() {
        return confirmTime;
    }

    public void setConfirmTime(String confirmTime) {
        this.confirmTime = confirmTime;
    }

    /**
     * Returns a label, not the raw code that setStatus() stores. NEED_CONFIRM, HAVE_CONFIRM and
     * REFUSED each map to their own label, so a status of "2" gives REFUSED's label. Any other
     * code, an empty string or null gives an empty string.
     */
    public String getStatus() {
        switch (confirmStatus()){
            case NEED_CONFIRM:
                return "未确认";

            case HAVE_CONFIRM:
                return "已确认";

            case REFUSED:
                return "已拒绝";
             default:
             case DEFAULT:
                 return "";

        }
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getCreateTime() {
        // Same trimming as in DealBaseContractData: only the text before the first space is
        // returned, and a null field throws.
        return createTime.split(" ")[0];
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    /**
     * Returns a color resource id. Only "3" (pass_color) and "2" (waring_color) have their own
     * colors; "1", unknown codes and null use normal_color.
     */
    public int getStatusColor(){
        switch (confirmStatus()){

            case HAVE_CONFIRM:
                return R.color.pass_color;

            case REFUSED:
                return R.color.waring_color;

            case NEED_CONFIRM:
            case DEFAULT:
            default:
                return R.color.normal_color;
        }
    }

    public String getCreateName() {
        return createName;
    }

    public void setCreateName(String createName) {
        this.createName = createName;
    }

    /**
     * Parses the raw status on every call; getStatus() and getStatusColor() both go through it.
     */
    public ConfirmStatus confirmStatus(){
        return ConfirmStatus.getConfirmStatus(status);
    }
    /**
     * Codes differ from declaration order: "3" is HAVE_CONFIRM and "2" is REFUSED.
     */
    public enum ConfirmStatus{
        NEED_CONFIRM("1"),
        HAVE_CONFIRM("3"),
        REFUSED("2"),
        DEFAULT("");

        private String value;
        ConfirmStatus(String value){
            this.value = value;
        }

        public String getValue() {
            return value;
        }

        /**
         * The first constant whose code equals the argument wins. Null or an unknown code returns
         * DEFAULT, and an empty string matches DEFAULT directly.
         */
        public static ConfirmStatus getConfirmStatus(String value){
            for (ConfirmStatus approvalStatus : values()){
                if(approvalStatus.getValue().equals(value)){
                    return approvalStatus;
                }
            }
            return DEFAULT;
        }
    }

}
