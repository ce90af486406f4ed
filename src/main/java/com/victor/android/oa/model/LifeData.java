/*
 * Record for one code entry: Gson fills most fields from JSON keys, and the object can be passed
 * between Android components as a Parcelable. The Parcel constructor and writeToParcel mirror each
 * other field by field, and CREATOR rebuilds instances through that constructor. lifeNumberStatus
 * turns the raw status string into a LifeNumberStatus constant, falling back to DEFAULT for
 * unknown text.
 */
package com.victor.android.oa.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class LifeData implements Parcelable {

    @SerializedName(value = "id")
    private String id;
    /**
     * The key is spelled "custome_id"; changing it to match the field's spelling would stop Gson
     * from filling this field.
     */
    @SerializedName(value = "custome_id")
    private String customerId;
    @SerializedName(value = "order_id")
    private String orderId;

    /**
     * 终身号
     */
    @SerializedName(value = "code")
    private String code;

    /**
     * 锁号人ID
     */
    @SerializedName(value = "lock_uid")
    private String lockUid;
    /**
     * 锁号月份
     */
    @SerializedName(value = "lock_month")
    private String lockMonth;
    @SerializedName(value = "lock_end_time")
    private String lockEndTime;
    @SerializedName(value = "status")
    private String status;
    /**
     * This key is camelCase "createTime", unlike the snake_case keys around it.
     */
    @SerializedName(value = "createTime")
    private String createTime;
    @SerializedName(value = "custome_name")
    private String customerName;
    @SerializedName(value = "custome_uid")
    private String customerUid;

    /**
     * check and month carry no SerializedName annotation, yet both are still written to and read
     * from the Parcel.
     */
    private boolean check;
    /**
     * 锁定月份
     */
    private String month;

    /**
     * The read order must match writeToParcel exactly, because a Parcel has no field names.
     * orderId is written and read right after customerId.
     */
    protected LifeData(Parcel in) {
        id = in.readString();
        customerId = in.readString();
        orderId = in.readString();
        code = in.readString();
        lockUid = in.readString();
        lockMonth = in.readString();
        lockEndTime = in.readString();
        status = in.readString();
        createTime = in.readString();
        customerName = in.readString();
        customerUid = in.readString();
        // check travels as a single byte, 1 for true and 0 for false; any non-zero byte reads back
        // as true.
        check = in.readByte() != 0;
        month = in.readString();
    }

    /**
     * Used by the Android framework to rebuild single LifeData objects and typed arrays from a
     * Parcel.
     */
    public static final Creator<LifeData> CREATOR = new Creator<LifeData>() {
        @Override
        public LifeData createFromParcel(Parcel in) {
            return new LifeData(in);
        }

        @Override
        public LifeData[] newArray(int size) {
            return new LifeData[size];
        }
    };

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCustomerId() {
        return customerId;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getLockUid() {
        return lockUid;
    }

    public void setLockUid(String lockUid) {
        this.lockUid = lockUid;
    }

    public String getLockMonth() {
        return lockMonth;
    }

    public void setLockMonth(String lockMonth) {
        this.lockMonth = lockMonth;
    }

    public String getLockEndTime() {
        return lockEndTime;
    }

    public void setLockEndTime(String lockEndTime) {
        this.lockEndTime = lockEndTime;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getCustomerName() {
        return customerName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public String getCustomerUid() {
        return customerUid;
    }

    public void setCustomerUid(String customerUid) {
        this.customerUid = customerUid;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }

    public String getMonth() {
        return month;
    }

    public void setMonth(String month) {
        this.month = month;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(id);
        parcel.writeString(customerId);
        parcel.writeString(orderId);
        parcel.writeString(code);
        parcel.writeString(lockUid);
        parcel.writeString(lockMonth);
        parcel.writeString(lockEndTime);
        parcel.writeString(status);
        parcel.writeString(createTime);
        parcel.writeString(customerName);
        parcel.writeString(customerUid);
        parcel.writeByte((byte) (check ? 1 : 0));
        parcel.writeString(month);
    }

    /**
     * Never returns null: null or unknown status text yields DEFAULT.
     */
    public LifeNumberStatus lifeNumberStatus() {
        return LifeNumberStatus.getLifeNumberStatus(status);
    }

    public enum LifeNumberStatus {
        USELESS("0"),
        USE("1"),
        LOCK("2"),
        DEFAULT("");

        private String value;

        private LifeNumberStatus(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }

        /**
         * Matches by exact string in declaration order: "0" gives USELESS, "2" gives LOCK, ""
         * gives DEFAULT through its own entry, and "5" or null fall through to the final DEFAULT.
         */
        public static LifeNumberStatus getLifeNumberStatus(String value) {
            for (LifeNumberStatus types : LifeNumberStatus.values()) {
                if (types.getValue().equals(value)) {
                    return types;
                }
            }
            return DEFAULT;
        }
    }
}
