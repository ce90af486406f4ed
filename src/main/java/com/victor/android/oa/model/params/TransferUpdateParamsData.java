package com.victor.android.oa.model.params;

import com.google.gson.annotations.SerializedName;

public class TransferUpdateParamsData {
    @SerializedName(value = "id")
    private String id;
    @SerializedName(value = "new_custome_id")
    private String newCustomerId;
    @SerializedName(value = "new_custome_name")
    private String newCustomerName;
    @SerializedName(value = "transfer_picture")
    private String transferPicture;
    /**
     * Set through setTransferPirce, the spelling TransferEditActivity calls; the key is
     * "transfer_price", as in TransferData.
     */
    @SerializedName(value = "transfer_price")
    private String transferPrice;
    /**
     * Approval from TransferDetailsActivity: "3" agreed, "2" refused, with the refusal reason in remark.
     */
    @SerializedName(value = "status")
    private String status;
    @SerializedName(value = "remark")
    private String remark;
    /**
     * A new transfer from TransferConfirmActivity has no id: it names customer A (the old customer)
     * and the user who files it.
     */
    @SerializedName(value = "old_custome_id")
    private String oldCustomerId;
    @SerializedName(value = "old_custome_name")
    private String oldCustomerName;
    @SerializedName(value = "uid")
    private String uid;

    public void setId(String id) {
        this.id = id;
    }

    public void setNewCustomerId(String newCustomerId) {
        this.newCustomerId = newCustomerId;
    }

    public void setNewCustomerName(String newCustomerName) {
        this.newCustomerName = newCustomerName;
    }

    public void setTransferPicture(String transferPicture) {
        this.transferPicture = transferPicture;
    }

    public void setTransferPirce(String transferPrice) {
        this.transferPrice = transferPrice;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setOldCustomerId(String oldCustomerId) {
        this.oldCustomerId = oldCustomerId;
    }

    public void setOldCustomerName(String oldCustomerName) {
        this.oldCustomerName = oldCustomerName;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }
}
