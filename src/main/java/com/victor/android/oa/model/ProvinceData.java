/*
 * A province name with its list of cities, parsed from JSON. The list key is
 * "city_data_array_list", and a reply without it leaves the list null.
 */
package com.victor.android.oa.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * One province with its cities (NormalProvinceListActivity).
 */
public class ProvinceData {

    @SerializedName(value = "name")
    private String name;

    @SerializedName(value = "city_data_array_list")
    private ArrayList<CityData> cityDataArrayList;

    public String getName() {
        return name;
    }

    public ArrayList<CityData> getCityDataArrayList() {
        return cityDataArrayList;
    }
}
