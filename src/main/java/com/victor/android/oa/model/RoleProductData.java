/*
 * Groups the products of one role: Gson fills role_name and a list of nested ProductListBean
 * entries from "product_list", each entry carrying only a product name.
 */
package com.victor.android.oa.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The products of one role of a customer (IdentityFragment).
 */
public class RoleProductData {

    @SerializedName(value = "role_name")
    private String role_name;

    @SerializedName(value = "product_list")
    private List<ProductListBean> product_list;

    public String getRole_name() {
        return role_name;
    }

    /**
     * Gson leaves this null when the JSON has no "product_list" key, so callers that iterate it
     * should check for null first.
     */
    public List<ProductListBean> getProduct_list() {
        return product_list;
    }

    public static class ProductListBean {

        @SerializedName(value = "product_name")
        private String product_name;

        public String getProduct_name() {
            return product_name;
        }
    }
}
