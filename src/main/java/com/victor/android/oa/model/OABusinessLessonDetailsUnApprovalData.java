/*
 * Holds a lesson-related order that is awaiting approval, parsed from JSON by Gson through the
 * @SerializedName keys. It reads the same keys as OABusinessLessonDetailsData, but types the
 * product as OABusinessProductUnApprovalData and adds the approval template id and name, the
 * username and the uid. Duration getters add the hour suffix when read, and the approval state is
 * recomputed from the raw order_status string through the nested ApplyType enum on each call,
 * which showApprovalButton() then turns into a yes/no. This ApplyType is a separate nested type
 * from the one in OABusinessLessonDetailsData, so values of the two cannot be assigned to each
 * other even though their codes match.
 */
package com.victor.android.oa.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class OABusinessLessonDetailsUnApprovalData {

    /**
     * Same JSON key as in OABusinessLessonDetailsData, but here Gson parses it into
     * OABusinessProductUnApprovalData, and getOaBusinessProductData returns that type.
     */
    @SerializedName("evection_courses")
    private OABusinessProductUnApprovalData oaBusinessProductData;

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
     * This key string must stay as written for Gson to fill serviceList; otherwise the list
     * remains null.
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
     * Raw status code fed to ApplyType.getApplyType; null or unknown codes map to DEFAULT rather
     * than failing.
     */
    @SerializedName("order_status")
    private String orderStatus;

    @SerializedName("create_time")
    private String createTime;

    @SerializedName("department_name")
    private String departmentName;


    @SerializedName("template_id")
    private String templateId;  // 审批流程id

    @SerializedName("template_name")
    private String templateName;  // 审批流程名称

    @SerializedName("username")
    private String userName;  // 申请者名称

    @SerializedName("uid")
    private String uid;

    public OABusinessProductUnApprovalData getOaBusinessProductData() {
        return oaBusinessProductData;
    }

    public void setOaBusinessProductData(OABusinessProductUnApprovalData oaBusinessProductData) {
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
     * Adds the hour unit at read time, e.g. a stored "3" reads back as "3小时"; concatenation turns
     * a missing value into "null小时". The meeting and service duration getters follow the same
     * rule.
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

    public String getTemplateId() {
        return templateId;
    }

    public void setTemplateId(String templateId) {
        this.templateId = templateId;
    }

    public String getTemplateName() {
        return templateName;
    }

    public void setTemplateName(String templateName) {
        this.templateName = templateName;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setDepartmentName(String departmentName) {
        this.departmentName = departmentName;
    }

    /**
     * Codes "0" to "3" map to UNTREATED, WAITING, AGREE and REJECT; DEFAULT, with the empty code,
     * covers everything else.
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
         * A linear scan in declaration order that returns the first constant whose code equals the
         * argument. Because equals is called on the constant's code, null is tolerated and ends at
         * DEFAULT, as does an unmatched code such as "9", while an empty string matches DEFAULT
         * itself.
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
     * Returns true for UNTREATED and WAITING only, e.g. orderStatus "0" yields true, while "3"
     * (REJECT) or an unknown code yields false.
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
     * Not cached: each call re-reads orderStatus, so a later setOrderStatus changes the result at
     * once.
     */
    public ApplyType applyType() {
        return ApplyType.getApplyType(orderStatus);
    }
}
