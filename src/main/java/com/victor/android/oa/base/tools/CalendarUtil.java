package com.victor.android.oa.base.tools;

import java.util.Calendar;
import java.util.Date;

/**
 * Calendar arithmetic for the month views. Months count from 1 unless stated otherwise; weekdays
 * are Calendar.DAY_OF_WEEK values (1 = Sunday ... 7 = Saturday).
 */
public class CalendarUtil {

    private static final String[] WEEKDAY_NAMES = {"星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六"};

    /**
     * This month as "yyyy-MM".
     */
    public static String getCurrentYearMonth() {
        Calendar calendar = Calendar.getInstance();
        return calendar.get(Calendar.YEAR) + "-" + DateUtils.padTwoDigits(calendar.get(Calendar.MONTH) + 1);
    }

    /**
     * {year, month (from 1), day, weekday} of the date.
     */
    public static int[] getDateFields(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        return new int[]{calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1,
                calendar.get(Calendar.DAY_OF_MONTH), calendar.get(Calendar.DAY_OF_WEEK)};
    }

    /**
     * {year, month (from 0, as Calendar keeps it), day, weekday} of the given date (month from 1).
     */
    public static int[] getDateFieldsRaw(int year, int month, int day) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month - 1, day);
        return new int[]{calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH), calendar.get(Calendar.DAY_OF_WEEK)};
    }

    /**
     * Weekday of the date, 1 = Sunday ... 7 = Saturday.
     */
    public static int getDayOfWeek(int year, int month, int day) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month - 1, day);
        return calendar.get(Calendar.DAY_OF_WEEK);
    }

    public static int getDaysInMonth(int year, int month) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month - 1, 1);
        return calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    public static int getMonthLength(int year, int month) {
        return getDaysInMonth(year, month);
    }

    /**
     * Today as "yyyy-MM-dd".
     */
    public static String getTodayString() {
        return DateUtils.getCurrentDate();
    }

    /**
     * 1 (Sunday) gives "星期日", 2 gives "星期一" and so on.
     */
    public static String getWeekdayName(int weekday) {
        return WEEKDAY_NAMES[weekday - 1];
    }
}
