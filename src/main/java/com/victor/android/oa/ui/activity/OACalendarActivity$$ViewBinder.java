/*
 * Connects OACalendarActivity's date label, calendar grid and record container to their layout
 * views. bind looks each one up by id, failing if the required view is absent, and casts it into
 * the target field; unbind nulls the same three fields so the activity no longer holds the views.
 */
package com.victor.android.oa.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.victor.android.oa.R;

public class OACalendarActivity$$ViewBinder<T extends OACalendarActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_date, "field 'tvDate'");
    target.tvDate = finder.castView(view, R.id.tv_date, "field 'tvDate'");
    view = finder.findRequiredView(source, R.id.gv_calendar, "field 'gvCalendar'");
    target.gvCalendar = finder.castView(view, R.id.gv_calendar, "field 'gvCalendar'");
    view = finder.findRequiredView(source, R.id.layout_clock_record, "field 'layoutClockRecord'");
    target.layoutClockRecord = finder.castView(view, R.id.layout_clock_record, "field 'layoutClockRecord'");
  }

  @Override public void unbind(T target) {
    target.tvDate = null;
    target.gvCalendar = null;
    target.layoutClockRecord = null;
  }
}
