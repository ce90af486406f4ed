/*
 * Holds one selectable meeting person that Gson can fill and Android can pass between screens as a
 * Parcelable. The parcel carries id, name, days and the select flag in one fixed order. The Parcel
 * constructor and writeToParcel must keep that order in step, or the fields come back shifted.
 */
package com.victor.android.oa.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * A person picked for a business lesson meeting (Parcelable list extra "selectPerson").
 */
public class OAMeetingPersonData implements Parcelable {

    @SerializedName(value = "id")
    private String id;

    @SerializedName(value = "name")
    private String name;

    @SerializedName(value = "days")
    private String days;

    @SerializedName(value = "select")
    private boolean select;

    public OAMeetingPersonData() {
    }

    protected OAMeetingPersonData(Parcel in) {
        id = in.readString();
        name = in.readString();
        days = in.readString();
        // The boolean travels as a byte: writeToParcel stores 1 for true and 0 for false, and any
        // nonzero byte reads back as true.
        select = in.readByte() != 0;
    }

    /**
     * Android looks up this static field to rebuild instances; newArray only allocates the typed
     * array.
     */
    public static final Creator<OAMeetingPersonData> CREATOR = new Creator<OAMeetingPersonData>() {
        @Override
        public OAMeetingPersonData createFromParcel(Parcel in) {
            return new OAMeetingPersonData(in);
        }

        @Override
        public OAMeetingPersonData[] newArray(int size) {
            return new OAMeetingPersonData[size];
        }
    };

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getDays() {
        return days;
    }

    public void setDays(String days) {
        this.days = days;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(name);
        dest.writeString(days);
        dest.writeByte((byte) (select ? 1 : 0));
    }
}
