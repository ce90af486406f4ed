/*
 * Pairs a product id and name for an application. The id can be set, but only the name can be
 * read. product_id and product_name are the JSON names Gson uses.
 */
package com.victor.android.oa.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Product of a business lesson application.
 */
public class OABusinessProductData implements Serializable {

    @SerializedName(value = "product_id")
    private String productId;

    @SerializedName(value = "product_name")
    private String productName;

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getProductName() {
        return productName;
    }
}
