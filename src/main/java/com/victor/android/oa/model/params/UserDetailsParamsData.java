/*
 * Gson body with two String keys, sid and uid, for a user details request. With a default Gson, an
 * unset key is left out.
 */
package com.victor.android.oa.model.params;

import com.google.gson.annotations.SerializedName;

public class UserDetailsParamsData {
    @SerializedName(value = "sid")
    private String sid;
    @SerializedName(value = "uid")
    private String uid;

    public void setSid(String sid) {
        this.sid = sid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }
}
