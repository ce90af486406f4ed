/*
 * Holds one consumption record of a customer exactly as Gson decodes it, with getters only and no
 * logic; every value, including dates and the price, stays text.
 */
package com.victor.android.oa.model;

import com.google.gson.annotations.SerializedName;

/**
 * A consumption (class attendance) record of a customer.
 */
public class CustomerConsumptionData {

    /**
     * The JSON keys are spelled custome_id and custome_name, and the annotation maps them onto
     * customerId and customerName. A field can be renamed safely only if its SerializedName value
     * stays the same.
     */
    @SerializedName(value = "custome_id")
    private String customerId;

    @SerializedName(value = "custome_name")
    private String customerName;

    @SerializedName(value = "mobile")
    private String mobile;

    @SerializedName(value = "class_name")
    private String className;

    @SerializedName(value = "teacher")
    private String teacher;

    @SerializedName(value = "sign_date")
    private String signDate;

    @SerializedName(value = "start_class_time")
    private String startClassTime;

    @SerializedName(value = "end_class_time")
    private String endClassTime;

    /**
     * The price is not parsed, so callers must convert it and handle null or non-numeric text.
     */
    @SerializedName(value = "consumption_price")
    private String consumptionPrice;

    public String getCustomerId() {
        return customerId;
    }

    public String getCustomerName() {
        return customerName;
    }

    public String getMobile() {
        return mobile;
    }

    public String getClassName() {
        return className;
    }

    public String getTeacher() {
        return teacher;
    }

    public String getSignDate() {
        return signDate;
    }

    public String getStartClassTime() {
        return startClassTime;
    }

    public String getEndClassTime() {
        return endClassTime;
    }

    public String getConsumptionPrice() {
        return consumptionPrice;
    }
}
