/*
 * Carries one expense claim reply as Gson maps it from JSON: header fields, a list of approval
 * steps, expense type entries, amounts and, for travel claims, a nested destination. Every field
 * is read-only, and every amount is kept as the text the reply holds, so no parsing or rounding
 * happens here. Fields whose keys are absent stay null, and that includes the two lists and the
 * address, so readers must check them before iterating.
 */
package com.victor.android.oa.model;

import com.google.gson.annotations.SerializedName;
import com.victor.android.oa.model.params.TypesData;

import java.util.ArrayList;

/**
 * Reply of OAAccountNormalDetailRequest (OA.Template.getOrderDetails): an expense claim, normal or travel, with its approval
 * steps (OAAccountNormalDetailActivity, OAAccountTripDetailActivity).
 */
public class OAAccountDetailData {

    @SerializedName(value = "order_status")
    private String orderStatus;

    /**
     * Approval steps come from the "users" key. Only the annotation drives parsing, not the field
     * name.
     */
    @SerializedName(value = "users")
    private ArrayList<OAApplyDetailApproveData> approveList;

    @SerializedName(value = "company")
    private String company;

    @SerializedName(value = "content")
    private String content;

    @SerializedName(value = "types")
    private ArrayList<TypesData> types;

    @SerializedName(value = "money")
    private String money;

    /**
     * Kept alongside money as separate text; nothing here derives one from the other.
     */
    @SerializedName(value = "capital_money")
    private String capitalMoney;

    @SerializedName(value = "bank")
    private String bank;

    @SerializedName(value = "bank_number")
    private String bankNumber;

    @SerializedName(value = "remark")
    private String remark;

    @SerializedName(value = "start_time")
    private String startTime;

    @SerializedName(value = "end_time")
    private String endTime;

    /**
     * A nested object parsed into OABusinessLocationData; it is null when the reply has no address
     * key.
     */
    @SerializedName(value = "address")
    private OABusinessLocationData address;

    @SerializedName(value = "detailed_ly")
    private String detailedLy;

    /**
     * This amount and the two below it stay strings, like money, so any sum must parse them first.
     */
    @SerializedName(value = "traffic_money")
    private String trafficMoney;

    @SerializedName(value = "stay_money")
    private String stayMoney;

    @SerializedName(value = "serve_money")
    private String serveMoney;

    public String getOrderStatus() {
        return orderStatus;
    }

    public ArrayList<OAApplyDetailApproveData> getApproveList() {
        return approveList;
    }

    public String getCompany() {
        return company;
    }

    public String getContent() {
        return content;
    }

    public ArrayList<TypesData> getTypes() {
        return types;
    }

    public String getMoney() {
        return money;
    }

    public String getCapitalMoney() {
        return capitalMoney;
    }

    public String getBank() {
        return bank;
    }

    public String getBankNumber() {
        return bankNumber;
    }

    public String getRemark() {
        return remark;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public OABusinessLocationData getAddress() {
        return address;
    }

    public String getDetailedLy() {
        return detailedLy;
    }

    public String getTrafficMoney() {
        return trafficMoney;
    }

    public String getStayMoney() {
        return stayMoney;
    }

    public String getServeMoney() {
        return serveMoney;
    }
}
