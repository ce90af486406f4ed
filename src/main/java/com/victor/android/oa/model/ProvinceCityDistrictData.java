/*
 * Holds a province, city and district choice that Gson can parse, setters can fill, and screens
 * can pass as a Parcelable. The parcel carries the three strings in the order province, city,
 * district, and the Parcel constructor reads them back in that same order. Any change must touch
 * both sides.
 */
package com.victor.android.oa.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * A picked region, returned from the province/city/district pickers as a Parcelable extra.
 */
public class ProvinceCityDistrictData implements Parcelable {

    @SerializedName(value = "province")
    private String province;

    @SerializedName(value = "city")
    private String city;

    @SerializedName(value = "district")
    private String district;

    /**
     * Lets code build an empty instance for the setters to fill.
     */
    public ProvinceCityDistrictData() {
    }

    protected ProvinceCityDistrictData(Parcel in) {
        province = in.readString();
        city = in.readString();
        // A null field written by writeString reads back as null.
        district = in.readString();
    }

    public static final Creator<ProvinceCityDistrictData> CREATOR = new Creator<ProvinceCityDistrictData>() {
        @Override
        public ProvinceCityDistrictData createFromParcel(Parcel in) {
            return new ProvinceCityDistrictData(in);
        }

        @Override
        public ProvinceCityDistrictData[] newArray(int size) {
            return new ProvinceCityDistrictData[size];
        }
    };

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    @Override
    public int describeContents() {
        // Zero: only strings are written, with no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(province);
        dest.writeString(city);
        dest.writeString(district);
    }
}
