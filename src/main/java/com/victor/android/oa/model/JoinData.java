/*
 * Holds one franchise application as parsed by Gson, with all values kept as strings. Every getter
 * except getStatus returns its raw field. getStatus maps the stored approval code to a display
 * label, so callers never see the code itself.
 */
package com.victor.android.oa.model;

import com.google.gson.annotations.SerializedName;

/**
 * A franchise application (join approval list and details).
 */
public class JoinData {

    @SerializedName(value = "uid")
    private String uid;

    @SerializedName(value = "company_name")
    private String companyName;

    @SerializedName(value = "company_code")
    private String companyCode;

    @SerializedName(value = "charge_man")
    private String chargeMan;

    @SerializedName(value = "mobile")
    private String mobile;

    @SerializedName(value = "email")
    private String email;

    @SerializedName(value = "province")
    private String province;

    @SerializedName(value = "city")
    private String city;

    @SerializedName(value = "join_way")
    private String joinWay;

    /**
     * money is kept as the raw string from the server and is never parsed into a number here.
     */
    @SerializedName(value = "money")
    private String money;

    @SerializedName(value = "status")
    private String status;

    @SerializedName(value = "create_time")
    private String createTime;

    public String getUid() {
        return uid;
    }

    public String getCompanyName() {
        return companyName;
    }

    public String getCompanyCode() {
        return companyCode;
    }

    public String getChargeMan() {
        return chargeMan;
    }

    public String getMobile() {
        return mobile;
    }

    public String getEmail() {
        return email;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getJoinWay() {
        return joinWay;
    }

    public String getMoney() {
        return money;
    }

    /**
     * The approval state label of the status code ("1" waiting, "2" refused, "3" approved).
     */
    public String getStatus() {
        // The null check is needed because switching on a null String throws NullPointerException.
        // For example, "3" gives 已审批, while "4" or null gives an empty string.
        switch (status == null ? "" : status) {
            case "1":
                return "未审批";
            case "3":
                return "已审批";
            case "2":
                return "已拒绝";
            default:
                return "";
        }
    }

    public String getCreateTime() {
        return createTime;
    }
}
