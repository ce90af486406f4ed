/*
 * Holds a class, a product and a list of customers for Gson to serialize as one JSON object, the
 * list becoming a JSON array of strings.
 */
package com.victor.android.oa.model.params;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class EnrollCreateParamsData {
    @SerializedName(value = "class_id")
    private String classId;
    @SerializedName(value = "class_name")
    private String className;
    @SerializedName(value = "customer_list")
    private ArrayList<String> customerList;
    @SerializedName(value = "product_id")
    private String productId;
    @SerializedName(value = "uid")
    private String uid;

    public void setClassId(String classId) {
        this.classId = classId;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    /**
     * Stores the caller's list itself, not a copy, so changes made to that list before
     * serialization show up in the JSON.
     */
    public void setCustomerList(ArrayList<String> customerList) {
        this.customerList = customerList;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }
}
