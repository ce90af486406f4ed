/*
 * One product parsed from JSON under the keys id, product_name and level. Only the name can be
 * changed afterwards, and level stays a raw string with no mapping here.
 */
package com.victor.android.oa.model;

import com.google.gson.annotations.SerializedName;

/**
 * One product.
 */
public class ProductData {

    @SerializedName(value = "id")
    private String id;

    @SerializedName(value = "product_name")
    private String productName;

    @SerializedName(value = "level")
    private String level;

    public String getId() {
        return id;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getLevel() {
        return level;
    }
}
