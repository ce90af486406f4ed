/*
 * Callback receiving the selected day's CalendarBean when the month changes.
 */
package com.victor.android.oa.calendar;

import com.victor.android.oa.model.CalendarBean;

public interface CalendarChangeMonthListener {

    void onMonthChanged(CalendarBean bean);

}
