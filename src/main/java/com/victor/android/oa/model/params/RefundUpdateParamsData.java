/*
 * Updates a refund record with a status, a refund price, two remark texts and the ids id,
 * contract_id, pid and uid. Each is written by Gson under its annotated key.
 */
package com.victor.android.oa.model.params;

import com.google.gson.annotations.SerializedName;

public class RefundUpdateParamsData {
    /**
     * approval_remark and remark are separate keys; setting one does not fill the other.
     */
    @SerializedName(value = "approval_remark")
    private String approvalRemark;
    @SerializedName(value = "contract_id")
    private String contractId;
    @SerializedName(value = "id")
    private String id;
    @SerializedName(value = "pid")
    private String pid;
    @SerializedName(value = "remark")
    private String remark;
    /**
     * The price is a String, sent exactly as formatted, for example "99.00", with no numeric check
     * or rounding here.
     */
    @SerializedName(value = "single_refund_price")
    private String singleRefundPrice;
    @SerializedName(value = "status")
    private String status;
    @SerializedName(value = "uid")
    private String uid;

    public void setApprovalRemark(String approvalRemark) {
        this.approvalRemark = approvalRemark;
    }

    public void setContractId(String contractId) {
        this.contractId = contractId;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setSingleRefundPrice(String singleRefundPrice) {
        this.singleRefundPrice = singleRefundPrice;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }
}
