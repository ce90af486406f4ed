/*
 * Holds one remittance record as the server's JSON delivers it and carries it between Android
 * components through a Parcel. Gson's SerializedName annotations bind the snake_case keys to the
 * fields. The Parcel constructor and writeToParcel move every field in one fixed order, and both
 * sides must keep that order. Codes stay as raw strings: approvalStatus() and userStatus() turn
 * them into enums on each call, and getRemitStatus() and getRemitColor() build a label and a color
 * resource from the approval enum.
 */
package com.victor.android.oa.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.victor.android.oa.R;

import java.util.ArrayList;

/**
 * 打款记录实体类
 */
public class RemitRecordData implements Parcelable {
    @SerializedName("id")
    private String id;
    @SerializedName("contract_id")
    private String contractId;
    @SerializedName("record_code")
    private String recordCode;
    @SerializedName("hit_price")
    private String hitPrice;
    @SerializedName("bank_code")
    private String bankCode;
    @SerializedName("hit_time")
    private String hitTime;
    /**
     * The picture list is written with writeStringList and rebuilt with createStringArrayList,
     * which are the paired list calls for plain strings.
     */
    @SerializedName("picture")
    private ArrayList<String> picture;
    /**
     * Approval code read by approvalStatus(): "1" maps to NEED_APPROVAL, "2" to REFUSED, "3" to
     * HAVE_APPROVAL, and any other value to DEFAULT.
     */
    @SerializedName("status")
    private String status;

    @SerializedName("custome_name")
    private String customerName;
    @SerializedName("contract_code")
    private String contractCode;
    @SerializedName("product_name")
    private String productName;
    @SerializedName("sale_name")
    private String saleName;
    @SerializedName("teamname")
    private String teamName;
    /**
     * Raw customer-type code: getUserStatus() returns it unchanged, while userStatus() maps it to
     * the UserStatus enum.
     */
    @SerializedName("userstatus")
    private String userStatus;
    @SerializedName("submit_remark")
    private String submitRemark;
    @SerializedName("remark")
    private String remark;
    @SerializedName("approval_name")
    private String approvalName;
    @SerializedName("record_type")
    private String recordType;
    @SerializedName("is_refund")
    private String isRefund;
    @SerializedName("refund_amount")
    private String refundAmount;
    @SerializedName("custome_id")
    private String customerId;
    /**
     * Keeps the raw method code. Only getRecordMethod() translates it, so setters and parcelling
     * always handle the code, never the label.
     */
    @SerializedName("record_method")
    private String recordMethod;
    @SerializedName("product_id")
    private String productId;
    /**
     * Ticket entries are parcelled through TicketBean.CREATOR, so TicketBean must itself be
     * Parcelable.
     */
    @SerializedName("ticket")
    private ArrayList<TicketBean> ticket;
    /**
     * 客户类型枚举
     */
    public enum UserStatus {
        /**
         * Each constant pairs with a userstatus code from the server. getUserStatus matches on
         * this string value, not on the ordinal.
         */
        TEENAGER("1"),//青少
        LIFE("2"),//生活
        COMPANY("3"),//企业
        JOIN("4"),//加盟
        DEFAULT("");
        private String value;

        UserStatus(String s) {
            value = s;
        }

        public String getValue() {
            return value;
        }

        /**
         * Scans values() in declaration order and returns the first constant whose value equals
         * the input. Null or an unknown code matches nothing, because value.equals(null) is false,
         * so the result is DEFAULT and never null. For example, "3" gives COMPANY and "5" gives
         * DEFAULT.
         */
        public static UserStatus getUserStatus(String status) {
            for (UserStatus userStatus : UserStatus.values()) {
                if (userStatus.getValue().equals(status)) {
                    return userStatus;
                }
            }
            return DEFAULT;
        }
    }

    /**
     * 审批状态枚举
     */
    public enum ApprovalStatus {
        /**
         * Declaration order differs from code order: "1" is pending, "3" is approved and "2" is
         * refused. Lookups and switches go by constant and value, not by ordinal, so only the
         * strings have to match the server.
         */
        NEED_APPROVAL("1"),
        HAVE_APPROVAL("3"),
        REFUSED("2"),
        DEFAULT("");
        private String value;

        ApprovalStatus(String s) {
            value = s;
        }

        public String getValue() {
            return value;
        }

        /**
         * Uses the same scan as UserStatus.getUserStatus: null or an unmatched code yields
         * DEFAULT. Callers can therefore switch on the result without a null check.
         */
        public static ApprovalStatus getApprovalStatus(String status) {
            for (ApprovalStatus approvalStatus : ApprovalStatus.values()) {
                if (approvalStatus.getValue().equals(status)) {
                    return approvalStatus;
                }
            }
            return DEFAULT;
        }
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them. A Parcel carries no field
     * names, so adding, removing or moving a line on only one side shifts every later value into
     * the wrong field.
     */
    protected RemitRecordData(Parcel in) {
        id = in.readString();
        contractId = in.readString();
        recordCode = in.readString();
        hitPrice = in.readString();
        bankCode = in.readString();
        hitTime = in.readString();
        picture = in.createStringArrayList();
        status = in.readString();
        customerName = in.readString();
        contractCode = in.readString();
        productName = in.readString();
        saleName = in.readString();
        teamName = in.readString();
        userStatus = in.readString();
        submitRemark = in.readString();
        remark = in.readString();
        approvalName = in.readString();
        recordType = in.readString();
        isRefund = in.readString();
        refundAmount = in.readString();
        customerId = in.readString();
        recordMethod = in.readString();
        productId = in.readString();
        ticket = in.createTypedArrayList(TicketBean.CREATOR);
    }


    /**
     * Android finds this public static CREATOR by name to rebuild single instances and arrays from
     * a Parcel.
     */
    public static final Creator<RemitRecordData> CREATOR = new Creator<RemitRecordData>() {
        @Override
        public RemitRecordData createFromParcel(Parcel in) {
            return new RemitRecordData(in);
        }

        @Override
        public RemitRecordData[] newArray(int size) {
            return new RemitRecordData[size];
        }
    };

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getContractId() {
        return contractId;
    }

    public void setContractId(String contractId) {
        this.contractId = contractId;
    }

    public String getRecordCode() {
        return recordCode;
    }

    public void setRecordCode(String recordCode) {
        this.recordCode = recordCode;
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

    public ArrayList<String> getPicture() {
        return picture;
    }

    public void setPicture(ArrayList<String> picture) {
        this.picture = picture;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getCustomerName() {
        return customerName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public String getContractCode() {
        return contractCode;
    }

    public void setContractCode(String contractCode) {
        this.contractCode = contractCode;
    }

    public String getApprovalName() {
        return approvalName;
    }

    public void setApprovalName(String approvalName) {
        this.approvalName = approvalName;
    }

    public String getCustomerId() {
        return customerId;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getSaleName() {
        return saleName;
    }

    public void setSaleName(String saleName) {
        this.saleName = saleName;
    }

    public String getTeamName() {
        return teamName;
    }

    public void setTeamName(String teamName) {
        this.teamName = teamName;
    }

    public String getRecordType() {
        return recordType;
    }

    public void setRecordType(String recordType) {
        this.recordType = recordType;
    }

    public String getUserStatus() {
        return userStatus;
    }

    public void setUserStatus(String userStatus) {
        this.userStatus = userStatus;
    }

    public String getSubmitRemark() {
        return submitRemark;
    }

    public void setSubmitRemark(String submitRemark) {
        this.submitRemark = submitRemark;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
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

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    /**
     * Translates the method code for display: "1" gives 现金, "2" gives 门票, and anything else comes
     * back unchanged. The null check comes first because a switch on a null String throws
     * NullPointerException.
     */
    public String getRecordMethod() {
        if (recordMethod == null) {
            return null;
        }
        switch (recordMethod) {
            case "1":
                return "现金";
            case "2":
                return "门票";
            default:
                break;
        }
        return recordMethod;
    }

    /**
     * Stores the value as given. A label passed in here, such as 现金, matches no case and is
     * returned unchanged by getRecordMethod().
     */
    public void setRecordMethod(String recordMethod) {
        this.recordMethod = recordMethod;
    }

    public ArrayList<TicketBean> getTicket() {
        return ticket;
    }

    public void setTicket(ArrayList<TicketBean> ticket) {
        this.ticket = ticket;
    }

    /**
     * Picks the label through approvalStatus(). NEED_APPROVAL and DEFAULT both give 未审批, so a null
     * or unknown status reads as pending. For example, status "2" gives 已拒绝 and "3" gives 已审批.
     */
    public String getRemitStatus() {
        String remitStatus;
        switch (approvalStatus()) {
            case NEED_APPROVAL:
                remitStatus = "未审批";
                break;
            case HAVE_APPROVAL:
                remitStatus = "已审批";
                break;
            case REFUSED:
                remitStatus = "已拒绝";
                break;
            default:
                remitStatus = "未审批";
                break;
        }
        return remitStatus;
    }

    /**
     * Returns a color resource ID, not a color value, so callers must resolve it through
     * Resources. It starts at colorNormalTip, which stays for pending and DEFAULT; "3" switches to
     * color_00c98d and "2" switches to main_red.
     */
    public int getRemitColor() {
        int color = R.color.colorNormalTip;
        switch (approvalStatus()) {
            case HAVE_APPROVAL:
                color = R.color.color_00c98d;
                break;
            case REFUSED:
                color = R.color.main_red;
                break;
            default:
                break;
        }
        return color;
    }
    /**
     * No file descriptors are written, so no special content flags are reported.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Must mirror the Parcel constructor field for field. picture pairs with createStringArrayList
     * and ticket pairs with createTypedArrayList(TicketBean.CREATOR).
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(contractId);
        dest.writeString(recordCode);
        dest.writeString(hitPrice);
        dest.writeString(bankCode);
        dest.writeString(hitTime);
        dest.writeStringList(picture);
        dest.writeString(status);
        dest.writeString(customerName);
        dest.writeString(contractCode);
        dest.writeString(productName);
        dest.writeString(saleName);
        dest.writeString(teamName);
        dest.writeString(userStatus);
        dest.writeString(submitRemark);
        dest.writeString(remark);
        dest.writeString(approvalName);
        dest.writeString(recordType);
        dest.writeString(isRefund);
        dest.writeString(refundAmount);
        dest.writeString(customerId);
        dest.writeString(recordMethod);
        dest.writeString(productId);
        dest.writeTypedList(ticket);
    }

    /**
     * Recomputed from status on every call with no cached state, so a setStatus() change shows up
     * at once in getRemitStatus() and getRemitColor().
     */
    public ApprovalStatus approvalStatus() {
        return ApprovalStatus.getApprovalStatus(status);
    }

    /**
     * Enum view of the userstatus code, where getUserStatus() gives the raw string instead. An
     * unmatched code gives UserStatus.DEFAULT.
     */
    public UserStatus userStatus() {
        return UserStatus.getUserStatus(userStatus);
    }
}
