package com.victor.android.oa.model;

import com.google.gson.annotations.SerializedName;

/**
 * Parameters of User.User.loginById (reload the login user).
 */
public class UpdateUserInfoParamsData {

    @SerializedName(value = "uid")
    private String uid;

    public void setUid(String uid) {
        this.uid = uid;
    }
}
