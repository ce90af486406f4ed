/*
 * Holds one lesson-related order as parsed from JSON by Gson, which fills each field from the key
 * in its @SerializedName annotation: nested product and location objects, the lesson, conference
 * and service time windows with their staff lists, the reason, an approver list and order
 * metadata. The three duration getters return the stored text with an hour suffix appended instead
 * of the raw value. Approval state is never stored as an enum; applyType() re-derives it from the
 * raw order_status string on every call, and showApprovalButton() builds on that, so a change made
 * through setOrderStatus takes effect at once.
 */
package com.victor.android.oa.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class OABusinessLessonDetailsData {

    @SerializedName("evection_courses")
    private OABusinessProductData oaBusinessProductData;

    @SerializedName("evection_address")
    private OABusinessLocationData oaBusinessLocationData;

    @SerializedName("courses_start_time")
    private String lessonStartTime;

    @SerializedName("courses_end_time")
    private String lessonEndTime;

    @SerializedName("courses_duration")
    private String lessonDuration;

    @SerializedName("conference_staff")
    private ArrayList<OABusinessLessonMeetingData> meetingList;

    @SerializedName("conference_start_time")
    private String meetingStartTime;

    @SerializedName("conference_end_time")
    private String meetingEndTime;

    @SerializedName("conference_duration")
    private String meetingDuration;

    /**
     * The JSON key here follows a different naming from the service fields around it; the field
     * may be renamed, but the annotation value must stay as written or Gson leaves serviceList
     * null.
     */
    @SerializedName("hashslinger")
    private ArrayList<OABusinessLessonServiceData> serviceList;

    @SerializedName("service_start_time")
    private String serviceStartTime;

    @SerializedName("service_end_time")
    private String serviceEndTime;

    @SerializedName("service_duration")
    private String serviceDuration;

    @SerializedName("reason")
    private String reason;

    @SerializedName("users")
    private ArrayList<OAApplyDetailApproveData> approveList;

    @SerializedName("id")
    private String id;  // 订单id

    /**
     * Raw status code that ApplyType.getApplyType converts; it is kept as a string so unknown
     * codes still parse and then map to DEFAULT.
     */
    @SerializedName("order_status")
    private String orderStatus;

    @SerializedName("create_time")
    private String createTime;

    @SerializedName("department_name")
    private String departmentName;

    public OABusinessProductData getOaBusinessProductData() {
        return oaBusinessProductData;
    }

    public void setOaBusinessProductData(OABusinessProductData oaBusinessProductData) {
        this.oaBusinessProductData = oaBusinessProductData;
    }

    public OABusinessLocationData getOaBusinessLocationData() {
        return oaBusinessLocationData;
    }

    public void setOaBusinessLocationData(OABusinessLocationData oaBusinessLocationData) {
        this.oaBusinessLocationData = oaBusinessLocationData;
    }

    public String getLessonStartTime() {
        return lessonStartTime;
    }

    public void setLessonStartTime(String lessonStartTime) {
        this.lessonStartTime = lessonStartTime;
    }

    public String getLessonEndTime() {
        return lessonEndTime;
    }

    public void setLessonEndTime(String lessonEndTime) {
        this.lessonEndTime = lessonEndTime;
    }

    /**
     * Appends the hour unit at read time, e.g. a stored "2.5" reads back as "2.5小时", while the
     * setter stores the bare number; because this is plain string concatenation, a missing value
     * reads as "null小时". The meeting and service duration getters follow the same rule.
     */
    public String getLessonDuration() {
        return lessonDuration + "小时";
    }

    public void setLessonDuration(String lessonDuration) {
        this.lessonDuration = lessonDuration;
    }

    public ArrayList<OABusinessLessonMeetingData> getMeetingList() {
        return meetingList;
    }

    public void setMeetingList(ArrayList<OABusinessLessonMeetingData> meetingList) {
        this.meetingList = meetingList;
    }

    public String getMeetingStartTime() {
        return meetingStartTime;
    }

    public void setMeetingStartTime(String meetingStartTime) {
        this.meetingStartTime = meetingStartTime;
    }

    public String getMeetingEndTime() {
        return meetingEndTime;
    }

    public void setMeetingEndTime(String meetingEndTime) {
        this.meetingEndTime = meetingEndTime;
    }

    public String getMeetingDuration() {
        return meetingDuration + "小时";
    }

    public void setMeetingDuration(String meetingDuration) {
        this.meetingDuration = meetingDuration;
    }

    public ArrayList<OABusinessLessonServiceData> getServiceList() {
        return serviceList;
    }

    public void setServiceList(ArrayList<OABusinessLessonServiceData> serviceList) {
        this.serviceList = serviceList;
    }

    public String getServiceStartTime() {
        return serviceStartTime;
    }

    public void setServiceStartTime(String serviceStartTime) {
        this.serviceStartTime = serviceStartTime;
    }

    public String getServiceEndTime() {
        return serviceEndTime;
    }

    public void setServiceEndTime(String serviceEndTime) {
        this.serviceEndTime = serviceEndTime;
    }

    public String getServiceDuration() {
        return serviceDuration + "小时";
    }

    public void setServiceDuration(String serviceDuration) {
        this.serviceDuration = serviceDuration;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public ArrayList<OAApplyDetailApproveData> getApproveList() {
        return approveList;
    }

    public void setApproveList(ArrayList<OAApplyDetailApproveData> approveList) {
        this.approveList = approveList;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(String orderStatus) {
        this.orderStatus = orderStatus;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getDepartmentName() {
        return departmentName;
    }

    public void setDepartmentName(String departmentName) {
        this.departmentName = departmentName;
    }

    /**
     * Maps the order_status codes "0" to "3" onto named states; DEFAULT, whose code is the empty
     * string, stands for anything else.
     */
    public enum ApplyType {
        UNTREATED("0"),
        WAITING("1"),
        AGREE("2"),
        REJECT("3"),
        DEFAULT("");

        private String value;

        ApplyType(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }

        /**
         * Scans the constants in declaration order and returns the first whose code equals the
         * argument; since equals is called on the constant's code, a null argument is accepted
         * and, like an unknown code such as "7", falls through to DEFAULT, while an empty string
         * matches DEFAULT directly.
         */
        public static ApplyType getApplyType(String value) {
            for (ApplyType applyType : ApplyType.values()) {
                if (applyType.getValue().equals(value)) {
                    return applyType;
                }
            }

            return DEFAULT;
        }
    }

    /**
     * True only for UNTREATED ("0") and WAITING ("1"); AGREE, REJECT and DEFAULT all leave the
     * flag false. For example orderStatus "1" gives WAITING and therefore true, while "2" gives
     * false.
     */
    public boolean showApprovalButton() {
        boolean flag = false;

        switch (applyType()) {
            case WAITING:
            case UNTREATED:
                flag = true;
                break;
            default:
                break;
        }
        return flag;
    }

    /**
     * Derived freshly from orderStatus on each call, so there is no cached state to keep in step
     * with setOrderStatus.
     */
    public ApplyType applyType() {
        return ApplyType.getApplyType(orderStatus);
    }
}
