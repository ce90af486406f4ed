/*
 * Holds one record of a transfer from an old customer to a new one, filled by Gson from the JSON
 * keys named in the annotations and passed between Android components through a Parcel. The status
 * field keeps the raw server code. getStatus and getStatusColor both send that code through
 * approvalStatus and the nested ApprovalStatus lookup to pick a label and a color resource, so all
 * three rely on the same code table. The Parcel constructor and writeToParcel must keep the same
 * field order.
 */
package com.victor.android.oa.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.victor.android.oa.R;

import java.util.ArrayList;

public class TransferData implements Parcelable{

    @SerializedName(value = "id")
    private String id;
    @SerializedName(value = "uid")
    private String uid;
    @SerializedName(value = "transfer_code")
    private String transferCode;
    @SerializedName(value = "old_custome_id")
    private String oldCustomerId;
    @SerializedName(value = "old_custome_name")
    private String oldCustomerName;
    @SerializedName(value = "new_custome_id")
    private String newCustomerId;
    @SerializedName(value = "new_custome_name")
    private String newCustomerName;
    @SerializedName(value = "transfer_price")
    private String transferPrice;
    /**
     * Picture entries as a list of strings. The Parcel round trip writes the list with
     * writeStringList and reads it back with createStringArrayList, so the restored object gets
     * its own ArrayList, and a null list comes back as null.
     */
    @SerializedName(value = "transfer_picture")
    private ArrayList<String> transferPicture;
    @SerializedName(value = "approver_time")
    private String approverTime;
    @SerializedName(value = "approver_id")
    private String approverId;
    @SerializedName(value = "status")
    private String status;
    @SerializedName(value = "create_time")
    private String createTime;
    @SerializedName(value = "balance")
    private String balance;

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

    public String getTransferCode() {
        return transferCode;
    }

    public void setTransferCode(String transferCode) {
        this.transferCode = transferCode;
    }

    public String getOldCustomerId() {
        return oldCustomerId;
    }

    public void setOldCustomerId(String oldCustomerId) {
        this.oldCustomerId = oldCustomerId;
    }

    public String getOldCustomerName() {
        return oldCustomerName;
    }

    public void setOldCustomerName(String oldCustomerName) {
        this.oldCustomerName = oldCustomerName;
    }

    public String getNewCustomerId() {
        return newCustomerId;
    }

    public void setNewCustomerId(String newCustomerId) {
        this.newCustomerId = newCustomerId;
    }

    public String getNewCustomerName() {
        return newCustomerName;
    }

    public void setNewCustomerName(String newCustomerName) {
        this.newCustomerName = newCustomerName;
    }

    public String getTransferPrice() {
        return transferPrice;
    }

    public void setTransferPrice(String transferPrice) {
        this.transferPrice = transferPrice;
    }

    public ArrayList<String> getTransferPicture() {
        return transferPicture;
    }

    public void setTransferPicture(ArrayList<String> transferPicture) {
        this.transferPicture = transferPicture;
    }

    public String getApproverTime() {
        return approverTime;
    }

    public void setApproverTime(String approverTime) {
        this.approverTime = approverTime;
    }

    public String getApproverId() {
        return approverId;
    }

    public void setApproverId(String approverId) {
        this.approverId = approverId;
    }

    /**
     * Returns a Chinese display label, not the stored code. The code goes through approvalStatus,
     * and "1", "3" and "2" map to the three labels below. Any other code, null included, becomes
     * DEFAULT, which no case handles, so the result is an empty string. The raw code from
     * setStatus can only be read back through approvalStatus.
     */
    public String getStatus() {
        String statusStr = "";
        switch (approvalStatus()) {
            case NEED_APPROVAL:
                statusStr = "未审批";
                break;
            case HAVE_APPROVAL:
                statusStr = "已审批";
                break;
            case REFUSED:
                statusStr = "已拒绝";
                break;
        }
        return statusStr;
    }

    /**
     * Returns a color resource id, not a resolved color, so callers still have to look it up
     * through Resources. The orange start value covers DEFAULT, so an unknown code gets the same
     * color as NEED_APPROVAL. For example, status "2" gives REFUSED and the red resource.
     */
    public int getStatusColor() {
        int statusColorResId = R.color.material_light_ordange;
        switch (approvalStatus()) {
            case NEED_APPROVAL:
                statusColorResId = R.color.material_light_ordange;
                break;
            case HAVE_APPROVAL:
                statusColorResId = R.color.material_deep_teal_500;
                break;
            case REFUSED:
                statusColorResId = R.color.material_light_red;
                break;
        }
        return statusColorResId;
    }
    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * Keeps only the text before the first space, so a stored "D 10:20" comes back as "D", and a
     * value with no space comes back whole. createTime must be non-null because split is called on
     * it directly. The field itself keeps the full value, and that full value is what gets
     * parcelled.
     */
    public String getCreateTime() {
        return createTime.split(" ")[0];
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getBalance() {
        return balance;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    /**
     * Converts the raw code to its enum constant on every call. Nothing is cached, so a later
     * setStatus shows up at once in getStatus and getStatusColor.
     */
    public ApprovalStatus approvalStatus() { return ApprovalStatus.getApprovalStatus(status); }

    /**
     * Rebuilds the object from a Parcel written by writeToParcel. Each read must match the
     * matching write in order and type, or every later field is read from the wrong position.
     */
    protected TransferData(Parcel in) {
        id = in.readString();
        uid = in.readString();
        transferCode = in.readString();
        oldCustomerId = in.readString();
        oldCustomerName = in.readString();
        newCustomerId = in.readString();
        newCustomerName = in.readString();
        transferPrice = in.readString();
        transferPicture = in.createStringArrayList();
        approverTime = in.readString();
        approverId = in.readString();
        status = in.readString();
        createTime = in.readString();
        balance = in.readString();
    }

    /**
     * Zero because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(uid);
        dest.writeString(transferCode);
        dest.writeString(oldCustomerId);
        dest.writeString(oldCustomerName);
        dest.writeString(newCustomerId);
        dest.writeString(newCustomerName);
        dest.writeString(transferPrice);
        dest.writeStringList(transferPicture);
        dest.writeString(approverTime);
        dest.writeString(approverId);
        dest.writeString(status);
        dest.writeString(createTime);
        dest.writeString(balance);
    }

    /**
     * Maps the server's status strings to constants, and the string each constant carries decides
     * the match, not its position. A new constant with no case in getStatus and getStatusColor
     * would get the empty label and the orange color.
     */
    public enum ApprovalStatus {

        NEED_APPROVAL("1"),
        HAVE_APPROVAL("3"),
        REFUSED("2"),
        DEFAULT("");

        private String value;
        ApprovalStatus(String value) { this.value = value; }
        public String getValue() { return this.value; }
        /**
         * Scans the constants in declaration order and returns the first whose value equals the
         * argument exactly, case and spaces included. String.equals(null) is false, so null falls
         * through to DEFAULT. For example, "3" gives HAVE_APPROVAL and "03" gives DEFAULT.
         */
        public static ApprovalStatus getApprovalStatus(String value) {
            for (ApprovalStatus status : values()) {
                if(status.getValue().equals(value)) {
                    return status;
                }
            }
            return DEFAULT;
        }
    }
    /**
     * Android uses this field to rebuild instances from a Parcel. newArray only allocates an array
     * of nulls of the requested size.
     */
    public static final Parcelable.Creator<TransferData> CREATOR = new Parcelable.Creator<TransferData>() {
        @Override
        public TransferData createFromParcel(Parcel in) {
            return new TransferData(in);
        }

        @Override
        public TransferData[] newArray(int size) {
            return new TransferData[size];
        }
    };
}
