/*
 * Holds the id, class_id, user_status and custome_home_page values that Gson writes as one JSON
 * object; each setter stores its String unchanged.
 */
package com.victor.android.oa.model.params;

import com.google.gson.annotations.SerializedName;

public class CustomerInformationParamsData {
    @SerializedName(value = "class_id")
    private String classId;
    /**
     * The field customeHomePage keeps the wire spelling custome_home_page; only the annotation
     * decides the key.
     */
    @SerializedName(value = "custome_home_page")
    private String customeHomePage;
    @SerializedName(value = "id")
    private String id;
    @SerializedName(value = "user_status")
    private String userStatus;

    public void setClassId(String classId) {
        this.classId = classId;
    }

    public void setCustomeHomePage(String customeHomePage) {
        this.customeHomePage = customeHomePage;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setUserStatus(String userStatus) {
        this.userStatus = userStatus;
    }
}
