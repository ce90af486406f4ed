/*
 * Gathers optional filters and paging values for a customer list request and lets Gson write them
 * as one flat JSON object. Each String filter stays null until its setter runs, so a caller sets
 * only the filters it needs, while offset and pagination are ints and are always written, as 0 if
 * unset. No setter depends on another, so call order does not matter.
 */
package com.victor.android.oa.model.params;

import com.google.gson.annotations.SerializedName;

public class CustomerListParamsData {
    @SerializedName(value = "city")
    private String city;
    @SerializedName(value = "class_id")
    private String classId;
    /**
     * The Java field customerName is written under the key custome_name.
     */
    @SerializedName(value = "custome_name")
    private String customerName;
    @SerializedName(value = "district")
    private String district;
    /**
     * start_time and end_time are plain Strings; no date format or ordering between them is
     * enforced here.
     */
    @SerializedName(value = "end_time")
    private String endTime;
    @SerializedName(value = "exclude_id")
    private String excludeId;
    @SerializedName(value = "is_main")
    private String isMain;
    @SerializedName(value = "key")
    private String key;
    /**
     * level and user_level are separate keys; setting one leaves the other untouched.
     */
    @SerializedName(value = "level")
    private String level;
    /**
     * Being primitives, offset and pagination appear in every serialized body, even when their
     * setters are never called.
     */
    @SerializedName(value = "offset")
    private int offset;
    @SerializedName(value = "pagination")
    private int pagination;
    /**
     * product and product_id are distinct keys, each sent only with the value its own setter
     * received.
     */
    @SerializedName(value = "product")
    private String product;
    @SerializedName(value = "product_id")
    private String productId;
    @SerializedName(value = "province")
    private String province;
    @SerializedName(value = "sign_status")
    private String signStatus;
    @SerializedName(value = "start_time")
    private String startTime;
    @SerializedName(value = "uid")
    private String uid;
    @SerializedName(value = "user_level")
    private String userLevel;
    @SerializedName(value = "user_status")
    private String userStatus;

    public void setCity(String city) {
        this.city = city;
    }

    public void setClassId(String classId) {
        this.classId = classId;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setExcludeId(String excludeId) {
        this.excludeId = excludeId;
    }

    public void setIsMain(String isMain) {
        this.isMain = isMain;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }

    public void setPagination(int pagination) {
        this.pagination = pagination;
    }

    public void setProduct(String product) {
        this.product = product;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public void setSignStatus(String signStatus) {
        this.signStatus = signStatus;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setUserLevel(String userLevel) {
        this.userLevel = userLevel;
    }

    public void setUserStatus(String userStatus) {
        this.userStatus = userStatus;
    }
}
