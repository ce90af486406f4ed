/*
 * Holds a department's id and display name read from JSON; with getters only, its values come
 * solely from Gson deserialization.
 */
package com.victor.android.oa.model;

import com.google.gson.annotations.SerializedName;

/**
 * A department.
 */
public class UserDepartmentData {

    @SerializedName(value = "id")
    private String id;

    @SerializedName(value = "department_name")
    private String departmentName;

    public String getId() {
        return id;
    }

    public String getDepartmentName() {
        return departmentName;
    }
}
