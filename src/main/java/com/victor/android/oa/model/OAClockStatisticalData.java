/*
 * Wraps one month's attendance statistics from JSON: two arrays of day numbers, plus counters for
 * lateness, absences, leave types and more. The arrays are not handed out; their getters return
 * the count of days as text, so every getter yields a String for display. The other counters are
 * returned exactly as the reply wrote them.
 */
package com.victor.android.oa.model;

import com.google.gson.annotations.SerializedName;

/**
 * Attendance statistics of a month. OA.OAForm.getForm answers the calendar's shape (OAClockCalendarData: normal and
 * abnormal are the day numbers); the statistics show how many days each holds.
 */
public class OAClockStatisticalData {

    /**
     * Each element is a day of the month. Duplicates, if sent, are counted twice by getNormal.
     */
    @SerializedName(value = "normal")
    private int[] normal;

    @SerializedName(value = "abnormal")
    private int[] abnormal;

    /**
     * These counters stay strings, so a missing key yields null rather than the "0" the two array
     * getters give.
     */
    @SerializedName(value = "late")
    private String late;

    @SerializedName(value = "early")
    private String early;

    @SerializedName(value = "miss")
    private String miss;

    @SerializedName(value = "absenteeism")
    private String absenteeism;

    @SerializedName(value = "rest")
    private String rest;

    @SerializedName(value = "overtime")
    private String overtime;

    @SerializedName(value = "business_trip")
    private String businessTrip;

    @SerializedName(value = "annual_leave")
    private String annualLeave;

    @SerializedName(value = "sick_leave")
    private String sickLeave;

    @SerializedName(value = "private_affair_leave")
    private String privateAffairLeave;

    @SerializedName(value = "marriage_leave")
    private String marriageLeave;

    @SerializedName(value = "maternity_leave")
    private String maternityLeave;

    @SerializedName(value = "paternity_leave")
    private String paternityLeave;

    @SerializedName(value = "paid_leave")
    private String paidLeave;

    /**
     * Gives the array length as text and counts a missing array as zero. For example, [3, 7, 15]
     * gives "3" and null gives "0".
     */
    public String getNormal() {
        return String.valueOf(normal == null ? 0 : normal.length);
    }

    /**
     * Same rule as getNormal, applied to the abnormal days.
     */
    public String getAbnormal() {
        return String.valueOf(abnormal == null ? 0 : abnormal.length);
    }

    public String getLate() {
        return late;
    }

    public String getEarly() {
        return early;
    }

    public String getMiss() {
        return miss;
    }

    public String getAbsenteeism() {
        return absenteeism;
    }

    public String getRest() {
        return rest;
    }

    public String getOvertime() {
        return overtime;
    }

    public String getBusinessTrip() {
        return businessTrip;
    }

    public String getAnnualLeave() {
        return annualLeave;
    }

    public String getSickLeave() {
        return sickLeave;
    }

    public String getPrivateAffairLeave() {
        return privateAffairLeave;
    }

    public String getMarriageLeave() {
        return marriageLeave;
    }

    public String getMaternityLeave() {
        return maternityLeave;
    }

    public String getPaternityLeave() {
        return paternityLeave;
    }

    public String getPaidLeave() {
        return paidLeave;
    }
}
