/*
 * Carries only user_name; there is no uid, so the user is identified by name alone.
 */
package com.victor.android.oa.model.params;

import com.google.gson.annotations.SerializedName;

public class ResetPasswordParamsData {
    @SerializedName(value = "user_name")
    private String userName;

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
