/*
 * Carries one selectable reimbursement article from Gson decoding to the screens. Gson fills id,
 * name, type_money and select from JSON, the setters change the amount and the selection, and the
 * Parcelable methods write all four fields to a Parcel and rebuild them in the same order.
 */
package com.victor.android.oa.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * A reimbursement article (item type) with its amount; Parcelable list extra "selectPerson".
 */
public class ArticleData implements Parcelable {

    @SerializedName(value = "id")
    private String id;

    @SerializedName(value = "name")
    private String name;

    @SerializedName(value = "type_money")
    private String typeMoney;

    @SerializedName(value = "select")
    private boolean select;

    public ArticleData() {
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them; reordering either side
     * shifts every later value.
     */
    protected ArticleData(Parcel in) {
        id = in.readString();
        name = in.readString();
        typeMoney = in.readString();
        // The boolean travels as one byte, 1 for true and 0 for false, and any non-zero byte reads
        // back as true.
        select = in.readByte() != 0;
    }

    public static final Creator<ArticleData> CREATOR = new Creator<ArticleData>() {
        @Override
        public ArticleData createFromParcel(Parcel in) {
            return new ArticleData(in);
        }

        @Override
        public ArticleData[] newArray(int size) {
            return new ArticleData[size];
        }
    };

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getTypeMoney() {
        return typeMoney;
    }

    /**
     * The amount stays text with no number format checked, so parsing is left to the caller.
     */
    public void setTypeMoney(String typeMoney) {
        this.typeMoney = typeMoney;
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
        dest.writeString(typeMoney);
        dest.writeByte((byte) (select ? 1 : 0));
    }
}
