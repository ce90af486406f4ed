/*
 * Holds the JSON parameters for a trip expense account. Gson reads the private fields by
 * reflection and writes each one under its @SerializedName key, so the JSON keys come from the
 * annotations, not the Java names. There are no getters and no constructor logic, so callers fill
 * the object only through the setters. Any field left unset stays null and, under Gson's default
 * settings, is left out of the JSON.
 */
package com.victor.android.oa.model.params;

import com.google.gson.annotations.SerializedName;
import com.victor.android.oa.model.OABusinessLocationData;

import java.util.ArrayList;

public class OAAccountTripParamsData {
    /**
     * Serialized as a nested JSON object built from OABusinessLocationData's own fields, not as a
     * string.
     */
    @SerializedName(value = "address")
    private OABusinessLocationData address;
    @SerializedName(value = "bank")
    private String bank;
    @SerializedName(value = "bank_number")
    private String bankNumber;
    /**
     * Every amount here is a String, so Gson writes the text exactly as given, for example
     * "120.50". Nothing here parses or rounds it, or checks that the amounts add up.
     */
    @SerializedName(value = "capital_money")
    private String capitalMoney;
    @SerializedName(value = "company")
    private String company;
    @SerializedName(value = "content")
    private String content;
    @SerializedName(value = "detailed_ly")
    private String detailedLy;
    @SerializedName(value = "end_time")
    private String endTime;
    @SerializedName(value = "money")
    private String money;
    @SerializedName(value = "remark")
    private String remark;
    @SerializedName(value = "serve_money")
    private String serveMoney;
    @SerializedName(value = "start_time")
    private String startTime;
    @SerializedName(value = "stay_money")
    private String stayMoney;
    @SerializedName(value = "traffic_money")
    private String trafficMoney;
    @SerializedName(value = "types")
    private ArrayList<TypesData> types;
    @SerializedName(value = "uid")
    private String uid;

    public void setAddress(OABusinessLocationData address) {
        this.address = address;
    }

    public void setBank(String bank) {
        this.bank = bank;
    }

    public void setBankNumber(String bankNumber) {
        this.bankNumber = bankNumber;
    }

    public void setCapitalMoney(String capitalMoney) {
        this.capitalMoney = capitalMoney;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setDetailedLy(String detailedLy) {
        this.detailedLy = detailedLy;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setServeMoney(String serveMoney) {
        this.serveMoney = serveMoney;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setStayMoney(String stayMoney) {
        this.stayMoney = stayMoney;
    }

    public void setTrafficMoney(String trafficMoney) {
        this.trafficMoney = trafficMoney;
    }

    /**
     * Keeps the caller's list by reference, so items added to it afterwards, before serialization,
     * still appear in the types array.
     */
    public void setTypes(ArrayList<TypesData> types) {
        this.types = types;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }
}
