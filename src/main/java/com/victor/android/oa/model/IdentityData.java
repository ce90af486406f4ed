/*
 * Holds a role name read by Gson from "role_name", plus an int arrow, a status string and a
 * RoleProductData reference that carry no JSON annotation.
 */
package com.victor.android.oa.model;

import com.google.gson.annotations.SerializedName;

public class IdentityData {

    @SerializedName(value = "role_name")
    private String roleName;
    private int arrow;
    private String status;
    private RoleProductData roleProductData;

    /**
     * Starts arrow at 0 and status at an empty string so both have a value before any setter runs;
     * roleName and roleProductData stay null until set.
     */
    public IdentityData() {
        this.arrow = 0;
        this.status = "";
    }

    public String getRoleName() {
        return roleName;
    }

    public void setRoleName(String roleName) {
        this.roleName = roleName;
    }

    public int getArrow() {
        return arrow;
    }

    public void setArrow(int arrow) {
        this.arrow = arrow;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public RoleProductData getRoleProductData() {
        return roleProductData;
    }

    public void setRoleProductData(RoleProductData roleProductData) {
        this.roleProductData = roleProductData;
    }
}
