package com.victor.android.oa.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A product (course) a customer holds; listed in SignInActivity.
 */
public class Course implements Serializable {

    @SerializedName(value = "product_name")
    private String productName;

    public String getProductName() {
        return productName;
    }
}
