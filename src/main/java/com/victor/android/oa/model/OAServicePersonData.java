/*
 * Holds one selectable service person that Gson can fill and that moves between screens as a
 * Parcelable. Its parcel layout is uid, name, days, then the select flag. The Parcel constructor
 * reads in exactly the order writeToParcel writes, so a new field must be added at the same spot
 * in both.
 */
package com.victor.android.oa.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * A service person picked for a business lesson or complaint (Parcelable list extra "selectPerson").
 */
public class OAServicePersonData implements Parcelable {

    @SerializedName(value = "uid")
    private String uid;

    @SerializedName(value = "name")
    private String name;

    @SerializedName(value = "days")
    private String days;

    /**
     * The select key lets a reply preset the tick. Otherwise it starts false, and setSelect
     * changes it.
     */
    @SerializedName(value = "select")
    private boolean select;

    public OAServicePersonData() {
    }

    protected OAServicePersonData(Parcel in) {
        uid = in.readString();
        name = in.readString();
        days = in.readString();
        // Any nonzero byte reads as true; writeToParcel only ever writes 1 or 0.
        select = in.readByte() != 0;
    }

    public static final Creator<OAServicePersonData> CREATOR = new Creator<OAServicePersonData>() {
        @Override
        public OAServicePersonData createFromParcel(Parcel in) {
            return new OAServicePersonData(in);
        }

        @Override
        public OAServicePersonData[] newArray(int size) {
            return new OAServicePersonData[size];
        }
    };

    public String getUid() {
        return uid;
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
        dest.writeString(uid);
        dest.writeString(name);
        dest.writeString(days);
        dest.writeByte((byte) (select ? 1 : 0));
    }
}
