/*
 * Holds one staff user, filled by Gson from JSON or rebuilt from a Parcel when handed between
 * Android components. The Parcel constructor and writeToParcel must handle all eighteen fields in
 * the same order, with positionList carried as a typed list of PositionListData. Edit screens
 * change values through the setters, while setEntryDate and getIsLeader convert between the stored
 * form and what a form shows.
 */
package com.victor.android.oa.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * A staff user (user list, details, edit). entryDate is a unix timestamp in seconds.
 */
public class UserData implements Parcelable {

    @SerializedName(value = "id")
    private String id;

    @SerializedName(value = "sid")
    private String sid;

    @SerializedName(value = "tid")
    private String tid;

    @SerializedName(value = "name")
    private String name;

    @SerializedName(value = "stage_name")
    private String stageName;

    @SerializedName(value = "mobile")
    private String mobile;

    @SerializedName(value = "standby_mobile")
    private String standbyMobile;

    @SerializedName(value = "email")
    private String email;

    @SerializedName(value = "gender")
    private String gender;

    @SerializedName(value = "company_name")
    private String companyName;

    @SerializedName(value = "team_name")
    private String teamName;

    @SerializedName(value = "sale_code")
    private String saleCode;

    /**
     * Stored as the raw flag text from JSON; getIsLeader never returns it as is, but parcelling
     * writes the raw value, so a round trip keeps it.
     */
    @SerializedName(value = "is_leader")
    private String isLeader;

    @SerializedName(value = "province")
    private String province;

    @SerializedName(value = "city")
    private String city;

    @SerializedName(value = "district")
    private String district;

    /**
     * Stored as a long read straight from the JSON number; setEntryDate is its only setter and
     * takes text instead.
     */
    @SerializedName(value = "entry_date")
    private long entryDate;

    /**
     * Declared as an ArrayList so createTypedArrayList and writeTypedList can carry it, which
     * needs PositionListData to be Parcelable with a CREATOR.
     */
    @SerializedName(value = "position_list")
    private ArrayList<PositionListData> positionList;

    /**
     * Public no-argument constructor for code that builds an empty user and fills it through
     * setters; Gson also uses it when one exists.
     */
    public UserData() {
    }

    protected UserData(Parcel in) {
        id = in.readString();
        sid = in.readString();
        tid = in.readString();
        name = in.readString();
        stageName = in.readString();
        mobile = in.readString();
        standbyMobile = in.readString();
        email = in.readString();
        gender = in.readString();
        companyName = in.readString();
        teamName = in.readString();
        saleCode = in.readString();
        isLeader = in.readString();
        province = in.readString();
        city = in.readString();
        district = in.readString();
        // Read with readLong to match writeLong; mixing value widths would shift every later read.
        entryDate = in.readLong();
        // Rebuilds the list through PositionListData.CREATOR; a null list written by
        // writeTypedList reads back as null.
        positionList = in.createTypedArrayList(PositionListData.CREATOR);
    }

    /**
     * Android looks up this static CREATOR field by name to unparcel a UserData; newArray lets
     * typed arrays of users be rebuilt too.
     */
    public static final Creator<UserData> CREATOR = new Creator<UserData>() {
        @Override
        public UserData createFromParcel(Parcel in) {
            return new UserData(in);
        }

        @Override
        public UserData[] newArray(int size) {
            return new UserData[size];
        }
    };

    public String getId() {
        return id;
    }

    public String getSid() {
        return sid;
    }

    public String getTid() {
        return tid;
    }

    public void setTid(String tid) {
        this.tid = tid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getStageName() {
        return stageName;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getStandbyMobile() {
        return standbyMobile;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getCompanyName() {
        return companyName;
    }

    public String getTeamName() {
        return teamName;
    }

    public void setTeamName(String teamName) {
        this.teamName = teamName;
    }

    public String getSaleCode() {
        return saleCode;
    }

    /**
     * The leader flag ("1" or "0") as the label the edit form offers and compares with.
     */
    public String getIsLeader() {
        // The constant is on the left, so a null flag yields the no label instead of throwing: "1"
        // gives the yes label, while "0", "" or null give the no label.
        return "1".equals(isLeader) ? "是" : "否";
    }

    /**
     * Expects the raw flag such as "1"; if the yes label were stored here it would read back as
     * the no label, since only "1" maps to yes.
     */
    public void setIsLeader(String isLeader) {
        this.isLeader = isLeader;
    }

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

    public long getEntryDate() {
        return entryDate;
    }

    public ArrayList<PositionListData> getPositionList() {
        return positionList;
    }

    /**
     * Takes the timestamp text that DateUtils.dateToTimestamp returns.
     */
    public void setEntryDate(String entryDate) {
        // Parses the text as a base-10 long, so "1500000000" stores 1500000000; null, empty or
        // non-numeric text throws NumberFormatException and leaves the old value in place.
        this.entryDate = Long.parseLong(entryDate);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Field order here must match the Parcel constructor exactly; a Parcel carries no field
        // names, so a swapped pair of strings would silently exchange their values.
        dest.writeString(id);
        dest.writeString(sid);
        dest.writeString(tid);
        dest.writeString(name);
        dest.writeString(stageName);
        dest.writeString(mobile);
        dest.writeString(standbyMobile);
        dest.writeString(email);
        dest.writeString(gender);
        dest.writeString(companyName);
        dest.writeString(teamName);
        dest.writeString(saleCode);
        dest.writeString(isLeader);
        dest.writeString(province);
        dest.writeString(city);
        dest.writeString(district);
        dest.writeLong(entryDate);
        dest.writeTypedList(positionList);
    }
}
