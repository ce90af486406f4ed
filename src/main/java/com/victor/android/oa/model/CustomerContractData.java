/*
 * Holds one customer contract decoded by Gson, carries it between screens as a Parcel, and derives
 * display labels and color resources from two raw codes. status feeds approvalStatus() and
 * userStatus feeds userStatus(), each looking its code up in a nested enum on every call, and the
 * label and color getters switch on the result. Unlisted, empty or null codes fall to DEFAULT,
 * which yields an empty label and the normal color. id, code, partyA, companyName,
 * deductiblePrice, refundPrice, createDate, userStatus and the three name fields have no setters,
 * so they change only through decoding or a Parcel rebuild.
 */
package com.victor.android.oa.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.victor.android.oa.R;

import java.util.ArrayList;

/**
 * A contract of a customer. status is the approval code ("1" waiting, "2" refused, "3" approved, "4" refunded);
 * userStatus is the customer type code ("1" teenager ... "5" industry). vp_id / vp_name are the product.
 */
public class CustomerContractData implements Parcelable {

    @SerializedName(value = "id")
    private String id;

    @SerializedName(value = "code")
    private String code;

    @SerializedName(value = "custome_id")
    private String customerId;

    @SerializedName(value = "customer_mobile")
    private String customerMobile;

    @SerializedName(value = "party_a")
    private String partyA;

    @SerializedName(value = "party_b")
    private String partyB;

    @SerializedName(value = "email")
    private String email;

    @SerializedName(value = "company_name")
    private String companyName;

    @SerializedName(value = "vp_id")
    private String vpId;

    @SerializedName(value = "vp_name")
    private String vpName;

    /**
     * All prices are text, and no sums or cross-checks among the total, amount, retraining,
     * deductible and refund prices happen here.
     */
    @SerializedName(value = "total_price")
    private String totalPrice;

    @SerializedName(value = "amount_price")
    private String amountPrice;

    @SerializedName(value = "retraining_price")
    private String retrainingPrice;

    @SerializedName(value = "deductible_price")
    private String deductiblePrice;

    @SerializedName(value = "refund_price")
    private String refundPrice;

    @SerializedName(value = "end_time")
    private String endTime;

    @SerializedName(value = "create_date")
    private String createDate;

    @SerializedName(value = "contract_remark")
    private String contractRemark;

    /**
     * Kept as an ArrayList of strings so it can be written with writeStringList and rebuilt with
     * createStringArrayList.
     */
    @SerializedName(value = "picture")
    private ArrayList<String> picture;

    @SerializedName(value = "status")
    private String status;

    /**
     * There is no getter for the raw customer type code. getUserStatus() returns the label, and
     * userStatus().getValue() gives back "" for any unlisted code.
     */
    @SerializedName(value = "user_status")
    private String userStatus;

    @SerializedName(value = "approval_name")
    private String approvalName;

    @SerializedName(value = "sale_name")
    private String saleName;

    @SerializedName(value = "team_name")
    private String teamName;

    /**
     * Gson can build the object through this constructor; keys absent from the JSON leave their
     * fields null.
     */
    public CustomerContractData() {
    }

    /**
     * Reads 23 strings and one string list in exactly the order writeToParcel writes them. A field
     * added or moved on one side must move on the other, or every later value shifts.
     */
    protected CustomerContractData(Parcel in) {
        id = in.readString();
        code = in.readString();
        customerId = in.readString();
        customerMobile = in.readString();
        partyA = in.readString();
        partyB = in.readString();
        email = in.readString();
        companyName = in.readString();
        vpId = in.readString();
        vpName = in.readString();
        totalPrice = in.readString();
        amountPrice = in.readString();
        retrainingPrice = in.readString();
        deductiblePrice = in.readString();
        refundPrice = in.readString();
        endTime = in.readString();
        createDate = in.readString();
        contractRemark = in.readString();
        // createStringArrayList pairs with writeStringList, so a null list written there reads
        // back as null, not as an empty list.
        picture = in.createStringArrayList();
        status = in.readString();
        userStatus = in.readString();
        approvalName = in.readString();
        saleName = in.readString();
        teamName = in.readString();
    }

    /**
     * Android looks this factory up by the field name CREATOR, so it must stay public, static and
     * keep that name.
     */
    public static final Creator<CustomerContractData> CREATOR = new Creator<CustomerContractData>() {
        @Override
        public CustomerContractData createFromParcel(Parcel in) {
            return new CustomerContractData(in);
        }

        @Override
        public CustomerContractData[] newArray(int size) {
            return new CustomerContractData[size];
        }
    };

    public String getId() {
        return id;
    }

    public String getCode() {
        return code;
    }

    public String getCustomerId() {
        return customerId;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public String getCustomerMobile() {
        return customerMobile;
    }

    public void setCustomerMobile(String customerMobile) {
        this.customerMobile = customerMobile;
    }

    public String getPartyA() {
        return partyA;
    }

    public String getPartyB() {
        return partyB;
    }

    public void setPartyB(String partyB) {
        this.partyB = partyB;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getCompanyName() {
        return companyName;
    }

    public String getVpId() {
        return vpId;
    }

    public void setVpId(String vpId) {
        this.vpId = vpId;
    }

    public String getVpName() {
        return vpName;
    }

    public void setVpName(String vpName) {
        this.vpName = vpName;
    }

    public String getTotalPrice() {
        return totalPrice;
    }

    public void setTotalPrice(String totalPrice) {
        this.totalPrice = totalPrice;
    }

    public String getAmountPrice() {
        return amountPrice;
    }

    public void setAmountPrice(String amountPrice) {
        this.amountPrice = amountPrice;
    }

    public String getRetrainingPrice() {
        return retrainingPrice;
    }

    public void setRetrainingPrice(String retrainingPrice) {
        this.retrainingPrice = retrainingPrice;
    }

    public String getDeductiblePrice() {
        return deductiblePrice;
    }

    public String getRefundPrice() {
        return refundPrice;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getCreateDate() {
        return createDate;
    }

    public String getContractRemark() {
        return contractRemark;
    }

    public void setContractRemark(String contractRemark) {
        this.contractRemark = contractRemark;
    }

    public ArrayList<String> getPicture() {
        return picture;
    }

    /**
     * Stores the given list itself, so later changes the caller makes to that list show up here.
     */
    public void setPicture(ArrayList<String> picture) {
        this.picture = picture;
    }

    public String getStatus() {
        return status;
    }

    /**
     * Takes the raw code, such as "4", not the label getSigningStatus() returns.
     */
    public void setStatus(String status) {
        this.status = status;
    }

    public String getApprovalName() {
        return approvalName;
    }

    public String getSaleName() {
        return saleName;
    }

    public String getTeamName() {
        return teamName;
    }

    /**
     * The contract type label for the customer type code (the same labels as DealBaseContractData).
     */
    public String getUserStatus() {
        // For example, user_status "3" maps to COMPANY and gives the company contract label, while
        // "6" or null maps to DEFAULT and gives an empty string.
        switch (userStatus()) {
            case TEENAGER:
                return "青少年客户合同";
            case LIFE:
                return "终身弟子合同";
            case COMPANY:
                return "企业客户合同";
            case JOIN:
                return "合伙合同";
            case INDUSTRY:
                return "渠道合同";
            default:
                return "";
        }
    }

    /**
     * The approval state label of the status code.
     */
    public String getSigningStatus() {
        // For example, status "4" maps to REFUND and gives the refund label, and "2" gives the
        // refused label.
        switch (approvalStatus()) {
            case NEED_APPROVAL:
                return "未审批";
            case HAVE_APPROVAL:
                return "已审批";
            case REFUSED:
                return "已拒绝";
            case REFUND:
                return "有退款";
            default:
                return "";
        }
    }

    /**
     * A color resource id (not a color value) for the approval state.
     */
    public int getSigningColor() {
        // NEED_APPROVAL falls to the default branch along with DEFAULT, so a waiting contract and
        // one with an unknown code share the normal color.
        switch (approvalStatus()) {
            case HAVE_APPROVAL:
                return R.color.color_00c98d;
            case REFUSED:
                return R.color.waring_color;
            case REFUND:
                return R.color.colorWarning;
            default:
                return R.color.normal_color;
        }
    }

    /**
     * Looked up fresh on each call, so a setStatus change shows at once in both the label and the
     * color.
     */
    public ApprovalStatus approvalStatus() {
        return ApprovalStatus.getApprovalStatus(status);
    }

    public UserStatus userStatus() {
        return UserStatus.getUserStatus(userStatus);
    }

    /**
     * The codes are declared out of numeric order. Lookup compares values, not ordinals, so the
     * order has no effect unless code starts using ordinal() or values() indexes.
     */
    public enum ApprovalStatus {
        NEED_APPROVAL("1"),
        HAVE_APPROVAL("3"),
        REFUSED("2"),
        REFUND("4"),
        DEFAULT("");

        private String value;

        ApprovalStatus(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }

        /**
         * Unknown or null codes give DEFAULT.
         */
        public static ApprovalStatus getApprovalStatus(String value) {
            // A linear scan of at most five values, run on every label or color call. Because
            // equals is called on the enum's own non-null value, a null argument simply matches
            // nothing.
            for (ApprovalStatus item : values()) {
                if (item.getValue().equals(value)) {
                    return item;
                }
            }
            return DEFAULT;
        }
    }

    public enum UserStatus {
        TEENAGER("1"),
        LIFE("2"),
        COMPANY("3"),
        JOIN("4"),
        INDUSTRY("5"),
        /**
         * DEFAULT's empty value also matches an empty code directly, giving the same result as the
         * fallback.
         */
        DEFAULT("");

        private String value;

        UserStatus(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }

        /**
         * Unknown or null codes give DEFAULT.
         */
        public static UserStatus getUserStatus(String value) {
            // The same lookup as getApprovalStatus, over the six UserStatus values.
            for (UserStatus item : values()) {
                if (item.getValue().equals(value)) {
                    return item;
                }
            }
            return DEFAULT;
        }
    }

    /**
     * Returns 0 because the parcel holds only strings and no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The flags argument is unused. The order here is the order the Parcel constructor reads,
     * ending with teamName.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(code);
        dest.writeString(customerId);
        dest.writeString(customerMobile);
        dest.writeString(partyA);
        dest.writeString(partyB);
        dest.writeString(email);
        dest.writeString(companyName);
        dest.writeString(vpId);
        dest.writeString(vpName);
        dest.writeString(totalPrice);
        dest.writeString(amountPrice);
        dest.writeString(retrainingPrice);
        dest.writeString(deductiblePrice);
        dest.writeString(refundPrice);
        dest.writeString(endTime);
        dest.writeString(createDate);
        dest.writeString(contractRemark);
        dest.writeStringList(picture);
        dest.writeString(status);
        dest.writeString(userStatus);
        dest.writeString(approvalName);
        dest.writeString(saleName);
        dest.writeString(teamName);
    }
}
