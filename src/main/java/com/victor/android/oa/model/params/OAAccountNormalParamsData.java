/*
 * Holds the money, bank and company fields plus a list of types entries that Gson serializes as
 * one JSON object. Every amount is a String, so values go out exactly as typed, with no parsing or
 * rounding.
 */
package com.victor.android.oa.model.params;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class OAAccountNormalParamsData {
    @SerializedName(value = "bank")
    private String bank;
    @SerializedName(value = "bank_number")
    private String bankNumber;
    @SerializedName(value = "capital_money")
    private String capitalMoney;
    @SerializedName(value = "company")
    private String company;
    @SerializedName(value = "content")
    private String content;
    @SerializedName(value = "money")
    private String money;
    @SerializedName(value = "remark")
    private String remark;
    /**
     * types becomes a JSON array whose elements Gson builds from TypesData; setTypes keeps the
     * caller's list itself, so edits to it before serialization change the output.
     */
    @SerializedName(value = "types")
    private ArrayList<TypesData> types;
    @SerializedName(value = "uid")
    private String uid;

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

    public void setMoney(String money) {
        this.money = money;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setTypes(ArrayList<TypesData> types) {
        this.types = types;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }
}
