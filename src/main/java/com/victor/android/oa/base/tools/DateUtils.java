package com.victor.android.oa.base.tools;

import android.text.TextUtils;

import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Dates as the screens show them ("yyyy-MM-dd", with time "yyyy-MM-dd HH:mm") and as the server
 * keeps them (Unix time in seconds, as a decimal string).
 */
public class DateUtils {

    private static final String DATE = "yyyy-MM-dd";
    private static final String DATE_TIME = "yyyy-MM-dd HH:mm";
    private static final String[] WEEKDAYS = {"星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六"};

    private static SimpleDateFormat format(String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA);
    }

    /**
     * "yyyy-MM-dd HH:mm" to seconds, e.g. for comparing two picked times.
     */
    public static String dateTimeToTimestamp(String dateTime) {
        try {
            return String.valueOf(format(DATE_TIME).parse(dateTime).getTime() / 1000);
        } catch (ParseException e) {
            return "";
        }
    }

    /**
     * "yyyy-MM-dd" to seconds; text that is not a date gives "".
     */
    public static String dateToTimestamp(String date) {
        try {
            return String.valueOf(format(DATE).parse(date).getTime() / 1000);
        } catch (ParseException e) {
            return "";
        }
    }

    /**
     * month counts from 1, e.g. (2017, 3, 5) gives "2017-03-05".
     */
    public static String formatDate(int year, int month, int day) {
        return year + "-" + padTwoDigits(month) + "-" + padTwoDigits(day);
    }

    /**
     * Seconds to "yyyy-MM-dd".
     */
    public static String formatDate(String timestamp) {
        return timestampToDate(timestamp);
    }

    /**
     * Now as "yyyyMMddHHmmss", e.g. for file names.
     */
    public static String getCurrentCompactTimestamp() {
        return format("yyyyMMddHHmmss").format(new Date());
    }

    public static String getCurrentDate() {
        return format(DATE).format(new Date());
    }

    /**
     * Now as "HH:mm".
     */
    public static String getCurrentTime() {
        return format("HH:mm").format(new Date());
    }

    /**
     * Now in milliseconds.
     */
    public static long getCurrentTimestamp() {
        return System.currentTimeMillis();
    }

    /**
     * "yyyy-MM-dd HH:mm" as a number (seconds) that orders like the time itself.
     */
    public static String getDateNumber(String dateTime) {
        return dateTimeToTimestamp(dateTime);
    }

    /**
     * Hours from start to end ("yyyy-MM-dd HH:mm"), one decimal at most, e.g. "2.5".
     */
    public static String getHourDifference(String start, String end) {
        return getTimeDifference(start, end);
    }

    /**
     * Hours from start to end ("yyyy-MM-dd HH:mm"), one decimal at most, e.g. "2.5".
     */
    public static String getTimeDifference(String start, String end) {
        try {
            long millis = format(DATE_TIME).parse(end).getTime() - format(DATE_TIME).parse(start).getTime();
            BigDecimal hours = new BigDecimal(millis).divide(new BigDecimal(android.text.format.DateUtils.HOUR_IN_MILLIS), 1, BigDecimal.ROUND_HALF_UP);
            return hours.stripTrailingZeros().toPlainString();
        } catch (ParseException e) {
            return "";
        }
    }

    public static CharSequence getTodayWeekday() {
        return WEEKDAYS[Calendar.getInstance().get(Calendar.DAY_OF_WEEK) - 1];
    }

    /**
     * True when the first date (months from 1) is the same day as the second or before it.
     */
    public static boolean isDateNotAfter(int startYear, int startMonth, int startDay, int endYear, int endMonth, int endDay) {
        return startYear * 10000 + startMonth * 100 + startDay <= endYear * 10000 + endMonth * 100 + endDay;
    }

    /**
     * True when the start date is not after the end date.
     */
    public static boolean isDateOrderValid(int startYear, int startMonth, int startDay, int endYear, int endMonth, int endDay) {
        return isDateNotAfter(startYear, startMonth, startDay, endYear, endMonth, endDay);
    }

    /**
     * True when the start date is not after the end date.
     */
    public static boolean isValidDateRange(int startYear, int startMonth, int startDay, int endYear, int endMonth, int endDay) {
        return isDateNotAfter(startYear, startMonth, startDay, endYear, endMonth, endDay);
    }

    /**
     * True when the first month is the same as the second or before it.
     */
    public static boolean isYearMonthNotAfter(int startYear, int startMonth, int endYear, int endMonth) {
        return startYear * 100 + startMonth <= endYear * 100 + endMonth;
    }

    /**
     * 5 gives "05", 12 gives "12".
     */
    public static String padTwoDigits(int value) {
        return value < 10 ? "0" + value : String.valueOf(value);
    }

    /**
     * Milliseconds of a "yyyy-MM-dd HH:mm" or "yyyy-MM-dd" text; 0 when it is neither.
     */
    public static long parseLooseTimestamp(String text) {
        try {
            return format(DATE_TIME).parse(text).getTime();
        } catch (ParseException e) {
            try {
                return format(DATE).parse(text).getTime();
            } catch (ParseException e1) {
                return 0;
            }
        }
    }

    /**
     * Seconds to "yyyy-MM-dd"; an empty value gives "".
     */
    public static String timestampToDate(String timestamp) {
        if (TextUtils.isEmpty(timestamp)) {
            return "";
        }
        return format(DATE).format(new Date(Long.parseLong(timestamp) * 1000));
    }

    /**
     * Seconds to "yyyy-MM-dd".
     */
    public static String timestampToDate(long timestamp) {
        return format(DATE).format(new Date(timestamp * 1000));
    }

    /**
     * Seconds to "HH:mm"; an empty value gives "".
     */
    public static CharSequence timestampToTime(String timestamp) {
        if (TextUtils.isEmpty(timestamp)) {
            return "";
        }
        return format("HH:mm").format(new Date(Long.parseLong(timestamp) * 1000));
    }
}
