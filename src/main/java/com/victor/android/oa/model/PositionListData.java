/*
 * Describes one position a user holds. It comes from JSON through Gson and the annotated keys, and
 * it moves between Android components as a Parcelable. The parcel is a flat run of seven strings,
 * so the Parcel constructor and writeToParcel must list the fields in the same order; a mismatch
 * shifts every later value into the wrong field without any error. isPartTime is the one field
 * with a getter but no setter, so it changes only through parsing or unparcelling.
 */
package com.victor.android.oa.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * One position (department, job, job level) of a user; part of UserData.
 */
public class PositionListData implements Parcelable {

    @SerializedName(value = "department_id")
    private String departmentId;

    @SerializedName(value = "department_name")
    private String departmentName;

    @SerializedName(value = "position_id")
    private String positionId;

    @SerializedName(value = "position_name")
    private String positionName;

    @SerializedName(value = "position_level_id")
    private String positionLevelId;

    @SerializedName(value = "position_level_name")
    private String positionLevelName;

    /**
     * Kept as a string code exactly as the reply sends it; nothing here maps it to a boolean.
     */
    @SerializedName(value = "is_part_time")
    private String isPartTime;

    /**
     * The empty constructor lets code build an instance and fill it through the setters.
     */
    public PositionListData() {
    }

    protected PositionListData(Parcel in) {
        departmentId = in.readString();
        departmentName = in.readString();
        positionId = in.readString();
        positionName = in.readString();
        positionLevelId = in.readString();
        positionLevelName = in.readString();
        // Last of the seven reads, matching the last write in writeToParcel.
        isPartTime = in.readString();
    }

    /**
     * Android needs this static CREATOR field to rebuild instances, including typed arrays through
     * newArray.
     */
    public static final Creator<PositionListData> CREATOR = new Creator<PositionListData>() {
        @Override
        public PositionListData createFromParcel(Parcel in) {
            return new PositionListData(in);
        }

        @Override
        public PositionListData[] newArray(int size) {
            return new PositionListData[size];
        }
    };

    public String getDepartmentId() {
        return departmentId;
    }

    public void setDepartmentId(String departmentId) {
        this.departmentId = departmentId;
    }

    public String getDepartmentName() {
        return departmentName;
    }

    public void setDepartmentName(String departmentName) {
        this.departmentName = departmentName;
    }

    public String getPositionId() {
        return positionId;
    }

    public void setPositionId(String positionId) {
        this.positionId = positionId;
    }

    public String getPositionName() {
        return positionName;
    }

    public void setPositionName(String positionName) {
        this.positionName = positionName;
    }

    public String getPositionLevelId() {
        return positionLevelId;
    }

    public void setPositionLevelId(String positionLevelId) {
        this.positionLevelId = positionLevelId;
    }

    public String getPositionLevelName() {
        return positionLevelName;
    }

    public void setPositionLevelName(String positionLevelName) {
        this.positionLevelName = positionLevelName;
    }

    public String getIsPartTime() {
        return isPartTime;
    }

    @Override
    public int describeContents() {
        // Zero, because the parcel holds only strings and no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(departmentId);
        dest.writeString(departmentName);
        dest.writeString(positionId);
        dest.writeString(positionName);
        dest.writeString(positionLevelId);
        dest.writeString(positionLevelName);
        dest.writeString(isPartTime);
    }
}
