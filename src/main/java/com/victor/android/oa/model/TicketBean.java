/*
 * Holds one ticket, filled either by Gson from JSON or by the Parcel constructor when it is handed
 * between Android components. writeToParcel and the Parcel constructor must write and read the
 * five fields in the same order. CREATOR is the static entry point Android uses to rebuild
 * instances.
 */
package com.victor.android.oa.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * A ticket of a customer (part of RemitRecordData and TicketData).
 */
public class TicketBean implements Parcelable {

    @SerializedName(value = "id")
    private String id;

    @SerializedName(value = "product_name")
    private String product_name;

    @SerializedName(value = "ticket_code")
    private String ticket_code;

    @SerializedName(value = "ticket_amount")
    private String ticket_amount;

    /**
     * The only mutable field: setHasCheckBox lets a list toggle a ticket's selection, and the flag
     * is parcelled along with the data.
     */
    @SerializedName(value = "has_check_box")
    private boolean hasCheckBox;

    public TicketBean() {
    }

    protected TicketBean(Parcel in) {
        id = in.readString();
        product_name = in.readString();
        ticket_code = in.readString();
        ticket_amount = in.readString();
        // The flag travels as a byte to match writeToParcel, 1 for true and 0 for false; any
        // nonzero byte reads back as true.
        hasCheckBox = in.readByte() != 0;
    }

    public static final Creator<TicketBean> CREATOR = new Creator<TicketBean>() {
        @Override
        public TicketBean createFromParcel(Parcel in) {
            return new TicketBean(in);
        }

        @Override
        public TicketBean[] newArray(int size) {
            return new TicketBean[size];
        }
    };

    public String getId() {
        return id;
    }

    public String getProduct_name() {
        return product_name;
    }

    public String getTicket_code() {
        return ticket_code;
    }

    public String getTicket_amount() {
        return ticket_amount;
    }

    public boolean isHasCheckBox() {
        return hasCheckBox;
    }

    public void setHasCheckBox(boolean hasCheckBox) {
        this.hasCheckBox = hasCheckBox;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order is the parcel layout, so a new field must be added at the same position in
        // the Parcel constructor.
        dest.writeString(id);
        dest.writeString(product_name);
        dest.writeString(ticket_code);
        dest.writeString(ticket_amount);
        dest.writeByte((byte) (hasCheckBox ? 1 : 0));
    }
}
