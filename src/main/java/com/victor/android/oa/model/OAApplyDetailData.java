/*
 * Holds one application detail reply as Gson fills it. Several application kinds share it, so each
 * reader uses only the fields its kind carries, and the rest stay null. Approval steps, the
 * destination and the code list arrive as nested JSON and are parsed into their own types.
 */
package com.victor.android.oa.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * Reply of OAApplyDetailRequest (OA.Template.getOrderDetails): a leave, business trip, overtime or life number application
 * with its approval steps (OAApprovalDetailsActivity and its subclasses).
 */
public class OAApplyDetailData {

    @SerializedName(value = "order_status")
    private String orderStatus;

    @SerializedName(value = "users")
    private ArrayList<OAApplyDetailApproveData> approveList;

    @SerializedName(value = "leave_type")
    private String leaveType;

    @SerializedName(value = "start_time")
    private String startTime;

    @SerializedName(value = "end_time")
    private String endTime;

    @SerializedName(value = "reason")
    private String reason;

    /**
     * The key string is spelled "custome_name", while its neighbours use "customer_". Gson fills
     * the field only when the reply's key matches this text exactly.
     */
    @SerializedName(value = "custome_name")
    private String customerName;

    @SerializedName(value = "customer_phone")
    private String customerPhone;

    @SerializedName(value = "customer_address")
    private String customerAddress;

    /**
     * Parsed as an OABusinessLocationData object, not as text.
     */
    @SerializedName(value = "evection_address")
    private OABusinessLocationData evectionAddress;

    /**
     * Each element is parsed into LifeNumberLockData; the list is null when codes is absent.
     */
    @SerializedName(value = "codes")
    private ArrayList<LifeNumberLockData> codes;

    public String getOrderStatus() {
        return orderStatus;
    }

    public ArrayList<OAApplyDetailApproveData> getApproveList() {
        return approveList;
    }

    public String getLeaveType() {
        return leaveType;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getReason() {
        return reason;
    }

    public String getCustomerName() {
        return customerName;
    }

    public String getCustomerPhone() {
        return customerPhone;
    }

    public String getCustomerAddress() {
        return customerAddress;
    }

    public OABusinessLocationData getEvectionAddress() {
        return evectionAddress;
    }

    public ArrayList<LifeNumberLockData> getCodes() {
        return codes;
    }
}
