/*
 * Callback given the CalendarTopView whose displayed page has changed.
 */
package com.victor.android.oa.calendar;

public interface CalendarTopViewChangeListener {

    void onTopViewChanged(CalendarTopView view);
}
