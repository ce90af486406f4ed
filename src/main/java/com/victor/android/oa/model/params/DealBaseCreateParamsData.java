/*
 * Carries the fields of a deal record for Gson, each a String mapped to a snake_case key, with
 * plain getters and setters and no checks. Price, pay type and status are all text, so the caller
 * decides their format. Nothing here relates payUid to uid or validates projectTotalPrice.
 */
package com.victor.android.oa.model.params;

import com.google.gson.annotations.SerializedName;

public class DealBaseCreateParamsData {
    @SerializedName(value = "uid")
    private String uid;
    @SerializedName(value = "pay_uid")
    private String payUid;
    @SerializedName(value = "pay_type")
    private String payType;
    @SerializedName(value = "project_name")
    private String projectName;
    @SerializedName(value = "project_total_price")
    private String projectTotalPrice;
    @SerializedName(value = "bank_code")
    private String bankCode;
    @SerializedName(value = "remark")
    private String remark;
    /**
     * This is a single String, not an array, so more than one code has to be packed into it by the
     * caller, unlike ticket_id in CreateRemitParamsData.
     */
    @SerializedName(value = "contract_codes")
    private String contractCodes;
    @SerializedName(value = "status")
    private String status;
    /**
     * Under Gson's default settings, a null id is omitted; once set, it is sent as "id".
     */
    @SerializedName(value = "id")
    private String id;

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

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
