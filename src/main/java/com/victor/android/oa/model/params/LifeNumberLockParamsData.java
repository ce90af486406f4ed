/*
 * Pairs a user id with a list of LifeNumberLockData entries for Gson, which writes the list as a
 * JSON array under "codes".
 */
package com.victor.android.oa.model.params;

import com.google.gson.annotations.SerializedName;
import com.victor.android.oa.model.LifeNumberLockData;

import java.util.ArrayList;

public class LifeNumberLockParamsData {
    @SerializedName(value = "codes")
    private ArrayList<LifeNumberLockData> lifeNumberLockList;
    @SerializedName(value = "uid")
    private String uid;

    /**
     * Returns the stored list itself, so changes made by the caller show up in the next
     * serialization.
     */
    public ArrayList<LifeNumberLockData> getLifeNumberLockList() {
        return lifeNumberLockList;
    }

    public void setLifeNumberLockList(ArrayList<LifeNumberLockData> lifeNumberLockList) {
        this.lifeNumberLockList = lifeNumberLockList;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }
}
