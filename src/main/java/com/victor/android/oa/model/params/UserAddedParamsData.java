/*
 * Collects the profile of a user being added as a Gson request body: contact details, address
 * parts, flags and a nested position list, each written under its @SerializedName key. Every field
 * is a String except positionList, so numbers and flags go out as JSON strings.
 */
package com.victor.android.oa.model.params;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class UserAddedParamsData {
    @SerializedName(value = "city")
    private String city;
    @SerializedName(value = "district")
    private String district;
    @SerializedName(value = "email")
    private String email;
    @SerializedName(value = "entry_date")
    private String entryDate;
    @SerializedName(value = "gender")
    private String gender;
    /**
     * is_crm and is_leader are Strings, not booleans, so Gson writes whatever text the caller sets
     * rather than true or false.
     */
    @SerializedName(value = "is_crm")
    private String isCrm;
    @SerializedName(value = "is_leader")
    private String isLeader;
    @SerializedName(value = "mobile")
    private String mobile;
    @SerializedName(value = "name")
    private String name;
    @SerializedName(value = "portrait")
    private String portrait;
    /**
     * Gson writes this list as a JSON array of PositionListParamsData objects. An empty list gives
     * [], and with a default Gson a null list drops the key.
     */
    @SerializedName(value = "position_list")
    private ArrayList<PositionListParamsData> positionList;
    @SerializedName(value = "province")
    private String province;
    /**
     * The keys "sid", "tid" and "uid" are sent as set, with no check or conversion here.
     */
    @SerializedName(value = "sid")
    private String sid;
    @SerializedName(value = "stage_name")
    private String stageName;
    @SerializedName(value = "standby_mobile")
    private String standbyMobile;
    @SerializedName(value = "tid")
    private String tid;
    @SerializedName(value = "uid")
    private String uid;
    @SerializedName(value = "user_status")
    private String userStatus;

    public void setCity(String city) {
        this.city = city;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setEntryDate(String entryDate) {
        this.entryDate = entryDate;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setIsCrm(String isCrm) {
        this.isCrm = isCrm;
    }

    public void setIsLeader(String isLeader) {
        this.isLeader = isLeader;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPortrait(String portrait) {
        this.portrait = portrait;
    }

    /**
     * Stores the caller's list itself, not a copy, so entries added to it before serialization
     * still reach the JSON.
     */
    public void setPositionList(ArrayList<PositionListParamsData> positionList) {
        this.positionList = positionList;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public void setSid(String sid) {
        this.sid = sid;
    }

    public void setStageName(String stageName) {
        this.stageName = stageName;
    }

    public void setStandbyMobile(String standbyMobile) {
        this.standbyMobile = standbyMobile;
    }

    public void setTid(String tid) {
        this.tid = tid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setUserStatus(String userStatus) {
        this.userStatus = userStatus;
    }
}
