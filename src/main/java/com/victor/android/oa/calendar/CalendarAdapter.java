/*
 * Builds one day cell's view from a CalendarBean, optionally reusing convertView.
 */
package com.victor.android.oa.calendar;

import android.view.View;
import android.view.ViewGroup;

import com.victor.android.oa.model.CalendarBean;

public interface CalendarAdapter {
    View getView(View convertView, ViewGroup parent, CalendarBean bean);
}
