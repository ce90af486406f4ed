/*
 * Carries a destination in both directions: setters fill it before it goes out, and Gson fills it
 * from replies. Serializable lets it travel inside Java-serialized objects.
 */
package com.victor.android.oa.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Destination of a business trip / lesson application.
 */
public class OABusinessLocationData implements Serializable {

    @SerializedName(value = "province")
    private String province;

    @SerializedName(value = "city")
    private String city;

    @SerializedName(value = "district")
    private String district;

    /**
     * Uses the JSON key "detailed_ly". OAAccountDetailData also has a top-level detailed_ly key,
     * separate from this nested one.
     */
    @SerializedName(value = "detailed_ly")
    private String detailedLy;

    public void setProvince(String province) {
        this.province = province;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public void setDetailedLy(String detailedLy) {
        this.detailedLy = detailedLy;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getDistrict() {
        return district;
    }
}
