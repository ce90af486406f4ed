/*
 * Parameters for a business-trip application: customer details, a time range, a reason, the trip
 * location and the uid, each serialized by Gson under its annotated key. The times are Strings, so
 * whatever format the caller produces is sent unchanged. Nothing here checks that start_time comes
 * before end_time.
 */
package com.victor.android.oa.model.params;

import com.google.gson.annotations.SerializedName;
import com.victor.android.oa.model.OABusinessLocationData;

public class OABusinessApplyParamsData {
    @SerializedName(value = "customer_address")
    private String customerAddress;
    /**
     * The JSON key is custome_name exactly as written. Renaming the field changes nothing on the
     * wire, but editing this string changes the key sent.
     */
    @SerializedName(value = "custome_name")
    private String customerName;
    @SerializedName(value = "customer_phone")
    private String customerPhone;
    @SerializedName(value = "end_time")
    private String endTime;
    /**
     * The Java name differs from the key: this object goes out as evection_address, a nested JSON
     * object.
     */
    @SerializedName(value = "evection_address")
    private OABusinessLocationData oaBusinessLocationData;
    @SerializedName(value = "reason")
    private String reason;
    @SerializedName(value = "start_time")
    private String startTime;
    @SerializedName(value = "uid")
    private String uid;

    public void setCustomerAddress(String customerAddress) {
        this.customerAddress = customerAddress;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public void setCustomerPhone(String customerPhone) {
        this.customerPhone = customerPhone;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setOaBusinessLocationData(OABusinessLocationData oaBusinessLocationData) {
        this.oaBusinessLocationData = oaBusinessLocationData;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }
}
