/*
 * Summary values for several categories, each kept as the raw String Gson reads from its
 * snake_case JSON key, with one getter and setter per field. Nothing here parses, converts or adds
 * up the strings, so callers must handle null or non-numeric text themselves.
 */
package com.victor.android.oa.model;

import com.google.gson.annotations.SerializedName;

public class GetPendingData {

    @SerializedName(value = "sum_contract")
    private String sumContract;

    @SerializedName(value = "sum_record")
    private String sumRecord;

    @SerializedName(value = "sum_approval")
    private String sumApproval;

    @SerializedName(value = "sum_commission")
    private String sumCommission;

    /**
     * Filled from "sum_back_commission"; the Java name differs from the key, so a search for the
     * key text leads here rather than to a field of matching name.
     */
    @SerializedName(value = "sum_back_commission")
    private String sumRebates;

    /**
     * Unlike the other keys in this class, this one has no "sum_" prefix.
     */
    @SerializedName(value = "refund")
    private String refund;

    @SerializedName(value = "sum_transfer")
    private String sumTransfer;

    public String getSumContract() {
        return sumContract;
    }

    public void setSumContract(String sumContract) {
        this.sumContract = sumContract;
    }

    public String getSumRecord() {
        return sumRecord;
    }

    public void setSumRecord(String sumRecord) {
        this.sumRecord = sumRecord;
    }

    public String getSumApproval() {
        return sumApproval;
    }

    public void setSumApproval(String sumApproval) {
        this.sumApproval = sumApproval;
    }

    public String getSumCommission() {
        return sumCommission;
    }

    public void setSumCommission(String sumCommission) {
        this.sumCommission = sumCommission;
    }

    public String getSumRebates() {
        return sumRebates;
    }

    public void setSumRebates(String sumRebates) {
        this.sumRebates = sumRebates;
    }

    public String getRefund() {
        return refund;
    }

    public void setRefund(String refund) {
        this.refund = refund;
    }

    public String getSumTransfer() {
        return sumTransfer;
    }

    public void setSumTransfer(String sumTransfer) {
        this.sumTransfer = sumTransfer;
    }
}
