/*
 * Holds one class of a product as decoded by Gson and passes it between screens as a Parcel. All
 * eleven fields are strings, including times and counts, so no conversion or validation happens
 * here. Most fields have setters, but id and punchCount have only getters, so after decoding they
 * change only through a Parcel rebuild.
 */
package com.victor.android.oa.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * A class (scheduled course) of a product. Times are timestamps as text.
 */
public class ClassData implements Parcelable {

    @SerializedName(value = "id")
    private String id;

    @SerializedName(value = "class_name")
    private String className;

    @SerializedName(value = "product_id")
    private String productId;

    @SerializedName(value = "product_name")
    private String productName;

    @SerializedName(value = "teacher")
    private String teacher;

    @SerializedName(value = "start_class_address")
    private String startClassAddress;

    /**
     * start_class_time and start_time are separate keys kept side by side; nothing here relates
     * one to the other.
     */
    @SerializedName(value = "start_class_time")
    private String startClassTime;

    @SerializedName(value = "start_time")
    private String startTime;

    @SerializedName(value = "end_time")
    private String endTime;

    /**
     * count and punch_count are text, not numbers, so any arithmetic on them needs parsing by the
     * caller and a check for null or non-numeric text.
     */
    @SerializedName(value = "count")
    private String count;

    @SerializedName(value = "punch_count")
    private String punchCount;

    /**
     * Gson can build the object through this no-arg constructor; fields absent from the JSON stay
     * null.
     */
    public ClassData() {
    }

    /**
     * Reads the eleven strings from id to punchCount in the same order writeToParcel writes them;
     * a string written as null reads back as null.
     */
    protected ClassData(Parcel in) {
        id = in.readString();
        className = in.readString();
        productId = in.readString();
        productName = in.readString();
        teacher = in.readString();
        startClassAddress = in.readString();
        startClassTime = in.readString();
        startTime = in.readString();
        endTime = in.readString();
        count = in.readString();
        punchCount = in.readString();
    }

    /**
     * Android finds this factory by the field name CREATOR when unparcelling, so it must stay
     * public, static and keep that name.
     */
    public static final Creator<ClassData> CREATOR = new Creator<ClassData>() {
        @Override
        public ClassData createFromParcel(Parcel in) {
            return new ClassData(in);
        }

        @Override
        public ClassData[] newArray(int size) {
            return new ClassData[size];
        }
    };

    public String getId() {
        return id;
    }

    public String getClassName() {
        return className;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getTeacher() {
        return teacher;
    }

    public void setTeacher(String teacher) {
        this.teacher = teacher;
    }

    public String getStartClassAddress() {
        return startClassAddress;
    }

    public void setStartClassAddress(String startClassAddress) {
        this.startClassAddress = startClassAddress;
    }

    public String getStartClassTime() {
        return startClassTime;
    }

    public void setStartClassTime(String startClassTime) {
        this.startClassTime = startClassTime;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public String getPunchCount() {
        return punchCount;
    }

    /**
     * Returns 0 because the parcel holds only strings and no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Adding a field means writing it here and reading it in the Parcel constructor at the same
     * position. The flags argument is not used.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(className);
        dest.writeString(productId);
        dest.writeString(productName);
        dest.writeString(teacher);
        dest.writeString(startClassAddress);
        dest.writeString(startClassTime);
        dest.writeString(startTime);
        dest.writeString(endTime);
        dest.writeString(count);
        dest.writeString(punchCount);
    }
}
