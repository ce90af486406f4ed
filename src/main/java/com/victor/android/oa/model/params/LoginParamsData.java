/*
 * Holds the login values that Gson writes as token, user_name and user_password; each setter
 * stores its String as given, with no trimming or validation in this class.
 */
package com.victor.android.oa.model.params;

import com.google.gson.annotations.SerializedName;

public class LoginParamsData {
    @SerializedName(value = "token")
    private String token;
    @SerializedName(value = "user_name")
    private String userName;
    @SerializedName(value = "user_password")
    private String userPassword;

    public void setToken(String token) {
        this.token = token;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setUserPassword(String userPassword) {
        this.userPassword = userPassword;
    }
}
