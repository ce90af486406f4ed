/*
 * Gson model of a customer's account figures: prices, balance, consumption, refunds, a status and
 * a time, each read from the JSON key in its annotation. Every value stays the String as received,
 * and the getters and setters only read and write fields. No value is parsed, formatted or checked
 * here, and a key absent from the JSON leaves its field null.
 */
package com.victor.android.oa.model;

import com.google.gson.annotations.SerializedName;

public class CustomerAccountData {

    @SerializedName("total_price")
    private String totalPrice;

    @SerializedName("amount_price")
    private String amountPrice;

    @SerializedName("hit_time")
    private String hitTime;

    /**
     * The JSON key is current_status, while the Java name is customerStatus. Renaming the field
     * changes nothing on the wire, but changing the annotation changes which key fills it.
     */
    @SerializedName("current_status")
    private String customerStatus;

    @SerializedName("balance")
    private String balance;

    @SerializedName("consumption_price")
    private String consumptionPrice;

    @SerializedName("refund_price")
    private String refundPrice;

    /**
     * Held as a String like the amounts; nothing here turns it into a number or a boolean.
     */
    @SerializedName("use_balance")
    private String useBalance;

    @SerializedName("contract_refund_amount")
    private String contractRefundAmount;

    public String getTotalPrice() {
        return totalPrice;
    }

    public void setTotalPrice(String totalPrice) {
        this.totalPrice = totalPrice;
    }

    public String getAmountPrice() {
        return amountPrice;
    }

    public void setAmountPrice(String amountPrice) {
        this.amountPrice = amountPrice;
    }

    public String getHitTime() {
        return hitTime;
    }

    public void setHitTime(String hitTime) {
        this.hitTime = hitTime;
    }

    public String getCustomerStatus() {
        return customerStatus;
    }

    public void setCustomerStatus(String customerStatus) {
        this.customerStatus = customerStatus;
    }

    public String getBalance() {
        return balance;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public String getConsumptionPrice() {
        return consumptionPrice;
    }

    public void setConsumptionPrice(String consumptionPrice) {
        this.consumptionPrice = consumptionPrice;
    }

    public String getRefundPrice() {
        return refundPrice;
    }

    public void setRefundPrice(String refundPrice) {
        this.refundPrice = refundPrice;
    }

    public String getUseBalance() {
        return useBalance;
    }

    public void setUseBalance(String useBalance) {
        this.useBalance = useBalance;
    }

    public String getContractRefundAmount() {
        return contractRefundAmount;
    }

    public void setContractRefundAmount(String contractRefundAmount) {
        this.contractRefundAmount = contractRefundAmount;
    }
}
