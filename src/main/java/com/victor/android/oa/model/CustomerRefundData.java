/*
 * Holds one refund list row as parsed by Gson, with read-only ids, contact and class details, and
 * a creation time.
 */
package com.victor.android.oa.model;

import com.google.gson.annotations.SerializedName;

/**
 * A contract row of the refund customer list (RefundCustomerActivity).
 */
public class CustomerRefundData {

    @SerializedName(value = "id")
    private String id;

    /**
     * The key is spelled custome_id, as in CustomerEnrollData, and it carries the customer's id
     * rather than the row's own id.
     */
    @SerializedName(value = "custome_id")
    private String customerId;

    @SerializedName(value = "party_b")
    private String partyB;

    @SerializedName(value = "mobile")
    private String mobile;

    @SerializedName(value = "class_name")
    private String className;

    @SerializedName(value = "create_time")
    private String createTime;

    public String getId() {
        return id;
    }

    public String getCustomerId() {
        return customerId;
    }

    public String getPartyB() {
        return partyB;
    }

    public String getMobile() {
        return mobile;
    }

    public String getClassName() {
        return className;
    }

    public String getCreateTime() {
        return createTime;
    }
}
