/*
 * Holds one customer decoded by Gson for the reminder lists. The field names keep the JSON key
 * spelling, and the only logic picks a color resource from the contract count.
 */
package com.victor.android.oa.model;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.victor.android.oa.R;

/**
 * A customer row of the birthday/new-customer reminder lists (CustomerListBirthActivity).
 */
public class CustomerBirthData {

    @SerializedName(value = "id")
    private String id;

    @SerializedName(value = "custome_name")
    private String custome_name;

    @SerializedName(value = "mobile")
    private String mobile;

    @SerializedName(value = "gender")
    private String gender;

    @SerializedName(value = "province")
    private String province;

    @SerializedName(value = "district")
    private String district;

    @SerializedName(value = "address")
    private String address;

    /**
     * contract_num arrives as text and is compared as a string, never parsed as a number.
     */
    @SerializedName(value = "contract_num")
    private String contract_num;

    @SerializedName(value = "userstatus")
    private String userstatus;

    public String getId() {
        return id;
    }

    public String getCustome_name() {
        return custome_name;
    }

    public String getMobile() {
        return mobile;
    }

    public String getGender() {
        return gender;
    }

    public String getProvince() {
        return province;
    }

    public String getDistrict() {
        return district;
    }

    public String getAddress() {
        return address;
    }

    public String getContract_num() {
        return contract_num;
    }

    /**
     * userstatus is returned raw; no label mapping is done here.
     */
    public String getUserstatus() {
        return userstatus;
    }

    /**
     * Color resource id for contract_num: grey when the customer has no contract ("0" or empty),
     * green otherwise.
     */
    public int getSignColor() {
        // TextUtils.isEmpty covers both null and "". So null, "" or "0" gives the grey resource,
        // while "2" gives green. "00" or " " also gives green, since only the exact text "0"
        // counts as no contract.
        if (TextUtils.isEmpty(contract_num) || "0".equals(contract_num)) {
            return R.color.color_98;
        }
        return R.color.color_00c98d;
    }
}
