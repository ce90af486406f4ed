/*
 * Uses the same force, mac, sign_address and uuid keys as the update parameters, but carries uid
 * where those carry id. The two classes therefore cannot be swapped without changing the keys
 * sent.
 */
package com.victor.android.oa.model.params;

import com.google.gson.annotations.SerializedName;

public class OACreateClockParamsData {
    /**
     * As in the update parameters, force is a JSON string, not a boolean.
     */
    @SerializedName(value = "force")
    private String force;
    @SerializedName(value = "mac")
    private String mac;
    @SerializedName(value = "sign_address")
    private String signAddress;
    @SerializedName(value = "uid")
    private String uid;
    @SerializedName(value = "uuid")
    private String uuid;

    public void setForce(String force) {
        this.force = force;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public void setSignAddress(String signAddress) {
        this.signAddress = signAddress;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }
}
