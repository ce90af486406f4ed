/*
 * Holds one city name decoded by Gson and carries it between screens either as a Parcel or through
 * Java serialization; name is the only field in both forms.
 */
package com.victor.android.oa.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One city of a province. Parcelable for getParcelableArrayList in NormalCityListActivity; also Serializable
 * because NormalProvinceListActivity puts the ArrayList with putExtra(String, Serializable).
 */
public class CityData implements Parcelable, Serializable {

    @SerializedName(value = "name")
    private String name;

    public CityData() {
    }

    /**
     * Rebuilds the object from the single string writeToParcel writes. A new field must be added
     * to both methods in the same order.
     */
    protected CityData(Parcel in) {
        name = in.readString();
    }

    /**
     * Android finds this factory by the field name CREATOR, so it must stay public, static and
     * keep that name.
     */
    public static final Creator<CityData> CREATOR = new Creator<CityData>() {
        @Override
        public CityData createFromParcel(Parcel in) {
            return new CityData(in);
        }

        @Override
        public CityData[] newArray(int size) {
            return new CityData[size];
        }
    };

    public String getName() {
        return name;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
    }
}
