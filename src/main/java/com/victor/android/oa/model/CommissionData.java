/*
 * Wraps one commission record decoded by Gson and turns its raw status code into a label and a
 * color resource through the CommissionStatus enum. Both getCommissionStatus() and
 * getCommissionColor() go through commissionStatus(), which looks the code up again on every call,
 * so a setCommissionStatus change shows at once.
 */
package com.victor.android.oa.model;

import com.google.gson.annotations.SerializedName;
import com.victor.android.oa.R;

/**
 * One commission (rebate) of a contract. commissionStatus holds the approval code: "1" waiting, "2" refused,
 * "3" approved; getCommissionStatus() gives its label.
 */
public class CommissionData {

    @SerializedName(value = "id")
    private String id;

    @SerializedName(value = "code")
    private String code;

    @SerializedName(value = "party_b")
    private String partyB;

    @SerializedName(value = "product_name")
    private String productName;

    @SerializedName(value = "total_price")
    private String totalPrice;

    @SerializedName(value = "commission_price")
    private String commissionPrice;

    @SerializedName(value = "commission_status")
    private String commissionStatus;

    @SerializedName(value = "commission_time")
    private String commissionTime;

    public String getId() {
        return id;
    }

    public String getCode() {
        return code;
    }

    public String getPartyB() {
        return partyB;
    }

    public String getProductName() {
        return productName;
    }

    public String getTotalPrice() {
        return totalPrice;
    }

    public String getCommissionPrice() {
        return commissionPrice;
    }

    /**
     * Takes the raw code, such as "3", not the label getCommissionStatus() returns; passing a
     * label back in would map to DEFAULT.
     */
    public void setCommissionStatus(String commissionStatus) {
        this.commissionStatus = commissionStatus;
    }

    public String getCommissionTime() {
        return commissionTime;
    }

    public void setCommissionTime(String commissionTime) {
        this.commissionTime = commissionTime;
    }

    /**
     * For example, code "2" maps to REFUSED and gives the refused label, while null, "" or an
     * unlisted code maps to DEFAULT and gives an empty string.
     */
    public String getCommissionStatus() {
        switch (commissionStatus()) {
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
     * A color resource id (not a color value) for the commission status.
     */
    public int getCommissionColor() {
        switch (commissionStatus()) {
            case HAVE_APPROVAL:
                return R.color.color_00c98d;
            case REFUSED:
                return R.color.waring_color;
            // NEED_APPROVAL and DEFAULT share this branch, so a waiting commission and an unknown
            // one get the same color.
            default:
                return R.color.normal_color;
        }
    }

    public CommissionStatus commissionStatus() {
        return CommissionStatus.getCommissionStatus(commissionStatus);
    }

    public enum CommissionStatus {
        NEED_APPROVAL("1"),
        REFUSED("2"),
        HAVE_APPROVAL("3"),
        /**
         * DEFAULT holds the empty string, so an empty code matches it directly and gets the same
         * result as the fallback return.
         */
        DEFAULT("");

        private String value;

        CommissionStatus(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }

        /**
         * Unknown or null codes give DEFAULT.
         */
        public static CommissionStatus getCommissionStatus(String value) {
            // A linear scan over the four values. The codes are distinct, so declaration order
            // does not change the result.
            for (CommissionStatus item : values()) {
                // Calling equals on the enum's own value keeps a null argument from throwing; it
                // simply never matches.
                if (item.getValue().equals(value)) {
                    return item;
                }
            }
            return DEFAULT;
        }
    }
}
