/*
 * Collects the fields of a remittance record for Gson to serialize, with one String per key plus
 * an array of ticket ids. Callers fill it through setters. The id field is write-only here, with
 * no getter. Other fields left null are omitted from the JSON in the same way as id, under Gson's
 * default settings.
 */
package com.victor.android.oa.model.params;

import com.google.gson.annotations.SerializedName;

public class CreateRemitParamsData {
    /**
     * Set only when an existing record is edited (RemitEditActivity); a new record leaves it null,
     * so Gson leaves the key out.
     */
    @SerializedName(value = "id")
    private String id;
    @SerializedName(value = "uid")
    private String uid;
    @SerializedName(value = "pid")
    private String pid;
    /**
     * Amounts are Strings, so the value goes out exactly as set: "1200.50" becomes
     * "hit_price":"1200.50" with quotes, and no parsing or rounding happens here.
     */
    @SerializedName(value = "hit_price")
    private String hitPrice;
    @SerializedName(value = "bank_code")
    private String bankCode;
    /**
     * Kept as plain text; this class imposes no date or time format.
     */
    @SerializedName(value = "hit_time")
    private String hitTime;
    @SerializedName(value = "picture")
    private String picture;
    @SerializedName(value = "record_type")
    private String recordType;
    @SerializedName(value = "submit_remark")
    private String submitRemark;
    @SerializedName(value = "is_refund")
    private String isRefund;
    /**
     * Like hit_price, this is sent verbatim, and nothing here checks it against isRefund or
     * against the paid amount.
     */
    @SerializedName(value = "refund_amount")
    private String refundAmount;
    @SerializedName(value = "record_method")
    private String recordMethod;
    @SerializedName(value = "contract_id")
    private String contractId;
    /**
     * Serialized as a JSON array: {"a","b"} gives "ticket_id":["a","b"], an empty array gives [],
     * and null drops the key.
     */
    @SerializedName(value = "ticket_id")
    private String[] ticketId;

    public void setId(String id) {
        this.id = id;
    }

    public String getContractId() {
        return contractId;
    }

    public void setContractId(String contractId) {
        this.contractId = contractId;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public String getHitPrice() {
        return hitPrice;
    }

    public void setHitPrice(String hitPrice) {
        this.hitPrice = hitPrice;
    }

    public String getBankCode() {
        return bankCode;
    }

    public void setBankCode(String bankCode) {
        this.bankCode = bankCode;
    }

    public String getHitTime() {
        return hitTime;
    }

    public void setHitTime(String hitTime) {
        this.hitTime = hitTime;
    }

    public String getPicture() {
        return picture;
    }

    public void setPicture(String picture) {
        this.picture = picture;
    }

    public String getRecordType() {
        return recordType;
    }

    public void setRecordType(String recordType) {
        this.recordType = recordType;
    }

    public String getSubmitRemark() {
        return submitRemark;
    }

    public void setSubmitRemark(String submitRemark) {
        this.submitRemark = submitRemark;
    }

    public String getIsRefund() {
        return isRefund;
    }

    public void setIsRefund(String isRefund) {
        this.isRefund = isRefund;
    }

    public String getRefundAmount() {
        return refundAmount;
    }

    public void setRefundAmount(String refundAmount) {
        this.refundAmount = refundAmount;
    }

    public String getRecordMethod() {
        return recordMethod;
    }

    public void setRecordMethod(String recordMethod) {
        this.recordMethod = recordMethod;
    }

    /**
     * Returns the array itself, not a copy, so writes to its elements change what will be
     * serialized.
     */
    public String[] getTicketId() {
        return ticketId;
    }

    public void setTicketId(String[] ticketId) {
        this.ticketId = ticketId;
    }
}
