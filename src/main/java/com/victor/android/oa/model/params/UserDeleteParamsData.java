/*
 * Gson body with the keys id, status and uid for a user delete call.
 */
package com.victor.android.oa.model.params;

import com.google.gson.annotations.SerializedName;

public class UserDeleteParamsData {
    @SerializedName(value = "id")
    private String id;
    /**
     * status is an int, so it is always written as a JSON number, 0 if setStatus is never called.
     */
    @SerializedName(value = "status")
    private int status;
    @SerializedName(value = "uid")
    private String uid;

    public void setId(String id) {
        this.id = id;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }
}
