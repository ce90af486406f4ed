/*
 * Holds one class enrollment as parsed from JSON by Gson. It links a customer and a product by
 * their ids and carries the class, teacher, times and flags as raw strings. Only getters exist, so
 * every value comes from parsing.
 */
package com.victor.android.oa.model;

import com.google.gson.annotations.SerializedName;

/**
 * A customer enrolled in a class. isPunch is "0" (not signed in) or "1" (signed in).
 */
public class CustomerEnrollData {

    @SerializedName(value = "enroll_id")
    private String enrollId;

    /**
     * The key is spelled custome_id, and the server's spelling must be kept for the value to be
     * filled.
     */
    @SerializedName(value = "custome_id")
    private String customerId;

    @SerializedName(value = "custome_name")
    private String customerName;

    @SerializedName(value = "mobile")
    private String mobile;

    @SerializedName(value = "product_id")
    private String productId;

    @SerializedName(value = "class_name")
    private String className;

    @SerializedName(value = "teacher")
    private String teacher;

    @SerializedName(value = "start_class_time")
    private String startClassTime;

    @SerializedName(value = "end_time")
    private String endTime;

    @SerializedName(value = "create_time")
    private String createTime;

    @SerializedName(value = "is_punch")
    private String isPunch;

    @SerializedName(value = "recurrent")
    private String recurrent;

    /**
     * This key is userstatus with no underscore, unlike user_status in CustomerData, so the two
     * keys cannot be swapped.
     */
    @SerializedName(value = "userstatus")
    private String userstatus;

    public String getEnrollId() {
        return enrollId;
    }

    public String getCustomerId() {
        return customerId;
    }

    public String getCustomerName() {
        return customerName;
    }

    public String getMobile() {
        return mobile;
    }

    public String getProductId() {
        return productId;
    }

    public String getClassName() {
        return className;
    }

    public String getTeacher() {
        return teacher;
    }

    public String getStartClassTime() {
        return startClassTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getIsPunch() {
        return isPunch;
    }

    public String getRecurrent() {
        return recurrent;
    }

    public String getUserstatus() {
        return userstatus;
    }
}
