/*
 * Holds one product row of a partner chart, with uid, product name and two price strings taken
 * from their JSON keys by Gson.
 */
package com.victor.android.oa.model;

import com.google.gson.annotations.SerializedName;

/**
 * 合作伙伴图表的回款额数据模型
 */

public class PartnerProductDetailData {

    /**
     * Only this field lacks an empty-string default, so a missing uid key leaves it null while the
     * other three fields stay empty.
     */
    @SerializedName("uid")
    private String uid;

    @SerializedName("product_name")
    private String productName = "";

    @SerializedName("total_price")
    private String totalPrice = "";

    @SerializedName("amount_price")
    private String amountPrice = "";


    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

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

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }
}
