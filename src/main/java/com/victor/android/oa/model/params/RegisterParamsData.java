/*
 * Registration parameters: charge_man, company name and code, email, mobile, province, city,
 * join_way, level and money. All ten fields are Strings written under their annotated keys, and
 * there is no uid. The class does no validation, so an empty or malformed email or mobile is sent
 * as given.
 */
package com.victor.android.oa.model.params;

import com.google.gson.annotations.SerializedName;

public class RegisterParamsData {
    @SerializedName(value = "charge_man")
    private String chargeMan;
    @SerializedName(value = "city")
    private String city;
    @SerializedName(value = "company_code")
    private String companyCode;
    @SerializedName(value = "company_name")
    private String companyName;
    @SerializedName(value = "email")
    private String email;
    @SerializedName(value = "join_way")
    private String joinWay;
    @SerializedName(value = "level")
    private String level;
    @SerializedName(value = "mobile")
    private String mobile;
    /**
     * money is a String, so an amount such as "5000" is sent as JSON text, not as a number.
     */
    @SerializedName(value = "money")
    private String money;
    /**
     * province and city are independent Strings; nothing checks that the city lies in the
     * province.
     */
    @SerializedName(value = "province")
    private String province;

    public void setChargeMan(String chargeMan) {
        this.chargeMan = chargeMan;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setCompanyCode(String companyCode) {
        this.companyCode = companyCode;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setJoinWay(String joinWay) {
        this.joinWay = joinWay;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public void setProvince(String province) {
        this.province = province;
    }
}
