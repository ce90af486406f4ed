/*
 * Carries a password-change request whose four fields Gson writes under their snake_case keys; it
 * has setters only. Nothing here checks that confirmPassword equals newPassword, so any such check
 * must be done by the caller.
 */
package com.victor.android.oa.model.params;

import com.google.gson.annotations.SerializedName;

public class ChangePasswordParamsData {
    @SerializedName(value = "confirm_password")
    private String confirmPassword;
    @SerializedName(value = "new_password")
    private String newPassword;
    @SerializedName(value = "old_password")
    private String oldPassword;
    @SerializedName(value = "uid")
    private String uid;

    public void setConfirmPassword(String confirmPassword) {
        this.confirmPassword = confirmPassword;
    }

    public void setNewPassword(String newPassword) {
        this.newPassword = newPassword;
    }

    public void setOldPassword(String oldPassword) {
        this.oldPassword = oldPassword;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }
}
