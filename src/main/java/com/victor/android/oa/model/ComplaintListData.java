package com.victor.android.oa.model;

import com.google.gson.annotations.SerializedName;
import com.victor.android.oa.R;

/**
 * One complaint of the complaint list. dataStatus is the complaint state code the details screen is chosen by.
 */
public class ComplaintListData {

    @SerializedName(value = "id")
    private String id;

    @SerializedName(value = "number")
    private String number;

    @SerializedName(value = "name")
    private String name;

    @SerializedName(value = "user_name")
    private String userName;

    @SerializedName(value = "gender")
    private String gender;

    @SerializedName(value = "sign_status")
    private String signStatus;

    @SerializedName(value = "data_status")
    private String dataStatus;

    @SerializedName(value = "create_time")
    private String createTime;

    public String getId() {
        return id;
    }

    public String getNumber() {
        return number;
    }

    public String getName() {
        return name;
    }

    public String getUserName() {
        return userName;
    }

    public String getGender() {
        return gender;
    }

    public String getDataStatus() {
        return dataStatus;
    }

    public String getCreateTime() {
        return createTime;
    }

    /**
     * "1" in sign_status means the customer has signed a contract.
     */
    public String getSigning() {
        return "1".equals(signStatus) ? "已签约" : "未签约";
    }

    /**
     * A color resource id (not a color value) for getSigning().
     */
    public int getSigningColor() {
        return "1".equals(signStatus) ? R.color.color_00c98d : R.color.color_98;
    }
}
