/*
 * Carries a single role_name String, which is omitted under Gson's defaults if never set.
 */
package com.victor.android.oa.model.params;

import com.google.gson.annotations.SerializedName;

public class RoleNameParamsData {
    @SerializedName(value = "role_name")
    private String roleName;

    public void setRoleName(String roleName) {
        this.roleName = roleName;
    }
}
