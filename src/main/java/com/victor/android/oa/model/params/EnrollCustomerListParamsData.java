/*
 * Carries filters and paging for a list request, written by Gson as flat JSON keys from the field
 * annotations. String filters stay null until set, while offset and pagination are ints and always
 * appear, as 0 when untouched.
 */
package com.victor.android.oa.model.params;

import com.google.gson.annotations.SerializedName;

public class EnrollCustomerListParamsData {
    @SerializedName(value = "class_id")
    private String classId;
    /**
     * customerId and customerName are written under custome_id and custome_name; keep the
     * annotations if the fields are renamed.
     */
    @SerializedName(value = "custome_id")
    private String customerId;
    @SerializedName(value = "custome_name")
    private String customerName;
    @SerializedName(value = "end_time")
    private String endTime;
    /**
     * is_publish is a String rather than a boolean, so the body carries the caller's text as a
     * quoted value.
     */
    @SerializedName(value = "is_publish")
    private String isPublish;
    @SerializedName(value = "level")
    private String level;
    @SerializedName(value = "offset")
    private int offset;
    @SerializedName(value = "pagination")
    private int pagination;
    /**
     * start_time and end_time are unparsed Strings with no ordering check.
     */
    @SerializedName(value = "start_time")
    private String startTime;
    @SerializedName(value = "teacher_id")
    private String teacherId;
    @SerializedName(value = "uid")
    private String uid;

    public void setClassId(String classId) {
        this.classId = classId;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setIsPublish(String isPublish) {
        this.isPublish = isPublish;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }

    public void setPagination(int pagination) {
        this.pagination = pagination;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setTeacherId(String teacherId) {
        this.teacherId = teacherId;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }
}
