package com.victor.android.oa.model;

/**
 * One day cell of the clock calendar. moth is the 1-based month; mothFlag is -1 for a day of the
 * previous month, 1 for the next month and 0 for the shown month.
 */
public class CalendarBean {

    public int year;
    public int moth;
    public int day;
    public int week;

    public String chinaMonth;
    public String chinaDay;

    public int mothFlag;

    public boolean isSelect;
    public boolean isClock;
    public boolean isAbnormal;

    public CalendarBean() {
    }

    public CalendarBean(int year, int moth, int day) {
        this.year = year;
        this.moth = moth;
        this.day = day;
    }
}
