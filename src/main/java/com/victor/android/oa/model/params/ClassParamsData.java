/*
 * Body for creating or updating a class: callers fill the text fields through setters, and Gson
 * writes each under its annotated key. Unset fields stay null, and a default Gson leaves null
 * fields out, so one object can carry only id, uid and status for a status change. The nested
 * ClassStatus enum supplies the status code text.
 */
package com.victor.android.oa.model.params;

import com.google.gson.annotations.SerializedName;

public class ClassParamsData {
    @SerializedName(value = "class_name")
    private String className;
    @SerializedName(value = "class_start_place")
    private String classStartPlace;
    /**
     * class_start_time and start_time are separate keys, and both are sent as the caller's text
     * with no format check here.
     */
    @SerializedName(value = "class_start_time")
    private String classStartTime;
    @SerializedName(value = "end_time")
    private String endTime;
    @SerializedName(value = "id")
    private String id;
    @SerializedName(value = "product_id")
    private String productId;
    @SerializedName(value = "start_time")
    private String startTime;
    @SerializedName(value = "status")
    private String status;
    @SerializedName(value = "teacher")
    private String teacher;
    @SerializedName(value = "uid")
    private String uid;

    public void setClassName(String className) {
        this.className = className;
    }

    public void setClassStartPlace(String classStartPlace) {
        this.classStartPlace = classStartPlace;
    }

    public void setClassStartTime(String classStartTime) {
        this.classStartTime = classStartTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTeacher(String teacher) {
        this.teacher = teacher;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    /**
     * Class status codes sent under "status". "1" switches a class off (the list screen's delete
     * sends it through User.Alliance.updateClass), as the enrolment and team status codes do.
     */
    public enum ClassStatus {
        /**
         * The only constant; getValue gives the text to pass to setStatus, since status itself is
         * a String.
         */
        DISABLE("1");

        private String value;

        /**
         * Enum constructors are implicitly private, so only the constants declared above can
         * exist.
         */
        ClassStatus(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }
    }
}
