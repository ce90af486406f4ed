/*
 * Updates an existing record by id, sending force, mac, sign_address and uuid. It has no uid key,
 * so the record is identified by id alone.
 */
package com.victor.android.oa.model.params;

import com.google.gson.annotations.SerializedName;

public class OAClockUpdateParamsData {
    /**
     * force is a String, so it is sent as a JSON string rather than a boolean, holding whatever
     * text the caller sets.
     */
    @SerializedName(value = "force")
    private String force;
    @SerializedName(value = "id")
    private String id;
    @SerializedName(value = "mac")
    private String mac;
    @SerializedName(value = "sign_address")
    private String signAddress;
    @SerializedName(value = "uuid")
    private String uuid;

    public void setForce(String force) {
        this.force = force;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public void setSignAddress(String signAddress) {
        this.signAddress = signAddress;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }
}
