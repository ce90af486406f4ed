/*
 * Builds and caches one month as a fixed 42-cell grid: trailing days of the previous month, every
 * day of the month, then leading days of the next. Each cell is a CalendarBean carrying its
 * weekday and lunar month and day.
 */
package com.victor.android.oa.calendar;

import com.victor.android.oa.base.tools.CalendarUtil;
import com.victor.android.oa.model.CalendarBean;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

public class CalendarFactory {

    /**
     * Keyed by year and month concatenated; the lists are shared, so changing a returned list
     * changes later results.
     */
    private static HashMap<String, List<CalendarBean>> cache = new HashMap<>();

    public static List<CalendarBean> getMonthDays(int year, int month) {
        String key = year + "" + month;
        if (cache.containsKey(key)) {
            List<CalendarBean> list = cache.get(key);
            if (list != null)
                return list;
            cache.remove(key);
        }
        List<CalendarBean> days = new ArrayList<>();
        cache.put(key, days);

        int weekDay = CalendarUtil.getDayOfWeek(year, month, 1);
        int currentMonthDays = CalendarUtil.getDaysInMonth(year, month);
        //获取上一个月的日期
        for (int i = weekDay - 1; i > 0; i--) {
            // weekDay - 1 leading cells are added, so weekDay 4 with a 30-day month gives 3
            // leading, 30 current and 42 - 3 - 30 = 9 trailing.
            CalendarBean day = getDayBean(year, month, 1 - i);
            day.mothFlag = -1;
            days.add(day);
        }

        //获取当前月份日期
        for (int i = 0; i < currentMonthDays; i++) {
            days.add(getDayBean(year, month, i + 1));
        }

        //获取下个月日期
        for (int i = 0; i < 42 - (weekDay - 1) - currentMonthDays; i++) {
            CalendarBean day = getDayBean(year, month, currentMonthDays + i + 1);
            day.mothFlag = 1;
            days.add(day);
        }
        return days;
    }

    public static CalendarBean getDayBean(int countYear, int countMonth, int countDay) {
        Calendar calendar = Calendar.getInstance();
        // Calendar is lenient by default, so day 0 or a negative day rolls back into earlier
        // months and days past the end roll forward; the normalised fields are read back.
        calendar.set(countYear, countMonth - 1, countDay);
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH) + 1;
        int day = calendar.get(Calendar.DAY_OF_MONTH);

        CalendarBean bean = new CalendarBean(year, month, day);
        bean.week = CalendarUtil.getDayOfWeek(year, month, day);
        String[] chinaDates = ChinaDate.getChinaMonthDay(year,month,day);
        bean.chinaMonth = chinaDates[0];
        bean.chinaDay = chinaDates[1];

        return bean;
    }
}
