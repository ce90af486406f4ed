/*
 * Collects several amount values as raw strings plus a nested RankListData, all filled by Gson
 * from snake_case keys; nothing here parses or totals the strings.
 */
package com.victor.android.oa.model;

import com.google.gson.annotations.SerializedName;

public class MyInfoData {

    @SerializedName(value = "total_price")
    private String totalPrice;

    @SerializedName(value = "amount_price")
    private String amountPrice;

    /**
     * The Java names drop the "sum_" prefix: commissionPrice comes from "sum_commission_price" and
     * rebatesPrice from "sum_back_commission_price".
     */
    @SerializedName(value = "sum_commission_price")
    private String commissionPrice;

    @SerializedName(value = "sum_back_commission_price")
    private String rebatesPrice;

    /**
     * Filled from the nested object under "my_self"; it stays null when the response omits that
     * key.
     */
    @SerializedName(value = "my_self")
    private RankListData myRank;

    /**
     * sumRebate comes from its own key and is not computed from rebatesPrice or any other field
     * here.
     */
    @SerializedName(value = "sum_rebate")
    private String sumRebate;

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

    public String getCommissionPrice() {
        return commissionPrice;
    }

    public void setCommissionPrice(String commissionPrice) {
        this.commissionPrice = commissionPrice;
    }

    public String getRebatesPrice() {
        return rebatesPrice;
    }

    public void setRebatesPrice(String rebatesPrice) {
        this.rebatesPrice = rebatesPrice;
    }

    public RankListData getMyRank() {
        return myRank;
    }

    public void setMyRank(RankListData myRank) {
        this.myRank = myRank;
    }

    public String getSumRebate() {
        return sumRebate;
    }

    public void setSumRebate(String sumRebate) {
        this.sumRebate = sumRebate;
    }
}
