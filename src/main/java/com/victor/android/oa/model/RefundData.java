/*
 * Models one contract refund as parsed from JSON and turns raw codes into display data. The
 * contract status and the refund status become Chinese labels, the customer type becomes a
 * contract label, and the refund status also becomes a color resource. Refund status and customer
 * type go through the nested enums, whose lookups fall back to DEFAULT; the contract status is
 * switched on directly as a string. Only status and singleRefundPrice have setters, so a screen
 * can update the refund's state or amount after parsing.
 */
package com.victor.android.oa.model;

import com.google.gson.annotations.SerializedName;
import com.victor.android.oa.R;

/**
 * A refund of a contract. status is the approval code ("1" waiting, "2" refused, "3" approved) and is read
 * and written as the code; userStatus is the customer type code of the contract.
 */
public class RefundData {

    @SerializedName(value = "id")
    private String id;

    @SerializedName(value = "contract_id")
    private String contractId;

    @SerializedName(value = "code")
    private String code;

    @SerializedName(value = "refund_code")
    private String refundCode;

    @SerializedName(value = "party_a")
    private String partyA;

    @SerializedName(value = "party_b")
    private String partyB;

    @SerializedName(value = "mobile")
    private String mobile;

    @SerializedName(value = "company_name")
    private String companyName;

    @SerializedName(value = "product_name")
    private String productName;

    @SerializedName(value = "total_price")
    private String totalPrice;

    @SerializedName(value = "amount_price")
    private String amountPrice;

    @SerializedName(value = "retraining_price")
    private String retrainingPrice;

    @SerializedName(value = "deductible_price")
    private String deductiblePrice;

    /**
     * This field has a setter, so once code updates it, the amount may differ from what the reply
     * held.
     */
    @SerializedName(value = "single_refund_price")
    private String singleRefundPrice;

    @SerializedName(value = "end_time")
    private String endTime;

    @SerializedName(value = "create_time")
    private String createTime;

    @SerializedName(value = "contract_remark")
    private String contractRemark;

    /**
     * A raw code with no plain getter; getContractStatus returns a label instead.
     */
    @SerializedName(value = "contract_status")
    private String contractStatus;

    @SerializedName(value = "approval_remark")
    private String approvalRemark;

    @SerializedName(value = "sale_name")
    private String saleName;

    @SerializedName(value = "team_name")
    private String teamName;

    /**
     * Read through approvalStatus(). setStatus writes a new code, and every derived getter rereads
     * it on each call, so labels and colors follow the change.
     */
    @SerializedName(value = "status")
    private String status;

    /**
     * Customer type code, mapped by userStatus(). getUserStatus returns a label, not this raw
     * code.
     */
    @SerializedName(value = "user_status")
    private String userStatus;

    public String getId() {
        return id;
    }

    public String getContractId() {
        return contractId;
    }

    public String getCode() {
        return code;
    }

    public String getRefundCode() {
        return refundCode;
    }

    public String getPartyA() {
        return partyA;
    }

    public String getPartyB() {
        return partyB;
    }

    public String getMobile() {
        return mobile;
    }

    public String getCompanyName() {
        return companyName;
    }

    public String getProductName() {
        return productName;
    }

    public String getTotalPrice() {
        return totalPrice;
    }

    public String getAmountPrice() {
        return amountPrice;
    }

    public String getRetrainingPrice() {
        return retrainingPrice;
    }

    public String getDeductiblePrice() {
        return deductiblePrice;
    }

    public String getSingleRefundPrice() {
        return singleRefundPrice;
    }

    public void setSingleRefundPrice(String singleRefundPrice) {
        this.singleRefundPrice = singleRefundPrice;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getContractRemark() {
        return contractRemark;
    }

    /**
     * The approval state label of the contract's status code (as CustomerContractData.getSigningStatus).
     */
    public String getContractStatus() {
        // A switch on a null String would throw, so null becomes the empty string first and falls
        // to default. The codes "1", "3", "2" and "4" each get their own label; anything else
        // yields an empty label.
        switch (contractStatus == null ? "" : contractStatus) {
            case "1":
                return "未审批";
            case "3":
                return "已审批";
            case "2":
                return "已拒绝";
            case "4":
                return "有退款";
            default:
                return "";
        }
    }

    public String getApprovalRemark() {
        return approvalRemark;
    }

    public String getSaleName() {
        return saleName;
    }

    public String getTeamName() {
        return teamName;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * The approval state label of the status code.
     */
    public String getRefundStatus() {
        // Code "4", which the contract status maps, has no ApprovalStatus constant, so here it
        // lands in DEFAULT and gives an empty label.
        switch (approvalStatus()) {
            case NEED_APPROVAL:
                return "未审批";
            case HAVE_APPROVAL:
                return "已审批";
            case REFUSED:
                return "已拒绝";
            default:
                return "";
        }
    }

    /**
     * The contract type label for the customer type code (the same labels as DealBaseContractData).
     */
    public String getUserStatus() {
        // For example, user_status "3" maps to COMPANY and its label, while "6" or null maps to
        // DEFAULT and gives an empty string.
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
     * A color resource id (not a color value) for the approval state.
     */
    public int getStatusColor() {
        // Returns an id to resolve through resources. Waiting and unknown codes share
        // normal_color; for example, status "1" and null both give it.
        switch (approvalStatus()) {
            case HAVE_APPROVAL:
                return R.color.color_00c98d;
            case REFUSED:
                return R.color.waring_color;
            default:
                return R.color.normal_color;
        }
    }

    /**
     * Recomputed from the raw code on every call; nothing is cached.
     */
    public ApprovalStatus approvalStatus() {
        return ApprovalStatus.getApprovalStatus(status);
    }

    public UserStatus userStatus() {
        return UserStatus.getUserStatus(userStatus);
    }

    /**
     * The constants are listed out of code order ("1", "3", "2"). This does not matter, because
     * lookup compares codes, not ordinals.
     */
    public enum ApprovalStatus {
        NEED_APPROVAL("1"),
        HAVE_APPROVAL("3"),
        REFUSED("2"),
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
            // A linear scan over four constants. equals is called on the constant's code, so a
            // null argument simply matches nothing.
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
            // The same scan as ApprovalStatus, over six constants. Each code is unique, so at most
            // one matches.
            for (UserStatus item : values()) {
                if (item.getValue().equals(value)) {
                    return item;
                }
            }
            return DEFAULT;
        }
    }
}
