/*
 * Gathers an application into one nested JSON object for Gson: a product object, a location
 * object, then three time blocks for lessons, conference staff and service staff. Each block has a
 * start time, end time and duration as Strings. The conference and service blocks also carry a
 * list of people objects. Nothing here computes a duration or checks that end follows start, so
 * each block stays consistent only if the caller sets all three values together.
 */
package com.victor.android.oa.model.params;

import com.google.gson.annotations.SerializedName;
import com.victor.android.oa.model.OABusinessLessonMeetingData;
import com.victor.android.oa.model.OABusinessLessonServiceData;
import com.victor.android.oa.model.OABusinessLocationData;
import com.victor.android.oa.model.OABusinessProductData;

import java.util.ArrayList;

public class OABusinessLessonApplyParamsData {
    @SerializedName(value = "uid")
    private String uid;
    /**
     * This is a nested object, written as a JSON object under "evection_courses", with inner keys
     * taken from OABusinessProductData's own mapping.
     */
    @SerializedName(value = "evection_courses")
    private OABusinessProductData oaBusinessProductData;

    /**
     * The location object is nested the same way, under "evection_address".
     */
    @SerializedName(value = "evection_address")
    private OABusinessLocationData oaBusinessLocationData;

    @SerializedName(value = "courses_start_time")
    private String lessonStartTime;

    @SerializedName(value = "courses_end_time")
    private String lessonEndTime;

    /**
     * The duration is stored as given: a start and end two hours apart do not fill it in, so the
     * caller sets it.
     */
    @SerializedName(value = "courses_duration")
    private String lessonDuration;

    /**
     * Written as a JSON array of OABusinessLessonMeetingData objects; an empty list gives [] while
     * null drops the key.
     */
    @SerializedName(value = "conference_staff")
    private ArrayList<OABusinessLessonMeetingData> meetingList;

    @SerializedName(value = "conference_start_time")
    private String meetingStartTime;

    @SerializedName(value = "conference_end_time")
    private String meetingEndTime;

    @SerializedName(value = "conference_duration")
    private String meetingDuration;

    /**
     * The key "hashslinger" differs from the Java name serviceList. Renaming the Java field leaves
     * the JSON unchanged, while editing this string changes the key the receiver sees.
     */
    @SerializedName(value = "hashslinger")
    private ArrayList<OABusinessLessonServiceData> serviceList;

    @SerializedName(value = "service_start_time")
    private String serviceStartTime;

    @SerializedName(value = "service_end_time")
    private String serviceEndTime;

    @SerializedName(value = "service_duration")
    private String serviceDuration;

    /**
     * Free text, sent verbatim.
     */
    @SerializedName(value = "reason")
    private String reason;

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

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

    public String getLessonDuration() {
        return lessonDuration;
    }

    public void setLessonDuration(String lessonDuration) {
        this.lessonDuration = lessonDuration;
    }

    /**
     * Returns the stored list itself, not a copy.
     */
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
        return meetingDuration;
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
        return serviceDuration;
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
}
