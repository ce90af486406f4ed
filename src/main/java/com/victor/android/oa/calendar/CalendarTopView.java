/*
 * Contract for the selected position, row height and page-change listener.
 */
package com.victor.android.oa.calendar;

public interface CalendarTopView {

    int[] getCurrentSelectPositon();

    int getItemHeight();

    void setCalendarTopViewChangeListener(CalendarTopViewChangeListener listener);
}
