/*
 * Puts the visit-in-progress views into the activity's fields: start time and date labels, address
 * label, process button and the Chronometer that shows elapsed time. Each is a required view cast
 * to its field type. unbind nulls all five.
 */
package com.victor.android.oa.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.Chronometer;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.victor.android.oa.R;

public class VisitHomeStartActivity$$ViewBinder<T extends VisitHomeStartActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.visit_start_tv_start_time, "field 'tvVisitStartTime'");
    target.tvVisitStartTime = finder.castView(view, R.id.visit_start_tv_start_time, "field 'tvVisitStartTime'");
    view = finder.findRequiredView(source, R.id.visit_start_tv_start_date, "field 'tvVisitStartDate'");
    target.tvVisitStartDate = finder.castView(view, R.id.visit_start_tv_start_date, "field 'tvVisitStartDate'");
    view = finder.findRequiredView(source, R.id.visit_start_tv_visit_location, "field 'tvVisitAddress'");
    target.tvVisitAddress = finder.castView(view, R.id.visit_start_tv_visit_location, "field 'tvVisitAddress'");
    view = finder.findRequiredView(source, R.id.visit_start_btn_visit_process, "field 'btnVisitStart'");
    target.btnVisitStart = finder.castView(view, R.id.visit_start_btn_visit_process, "field 'btnVisitStart'");
    // The elapsed-time view is cast to Chronometer, because the activity starts it and listens to
    // its ticks.
    view = finder.findRequiredView(source, R.id.visit_start_tv_duration_time, "field 'durationTime'");
    target.durationTime = finder.castView(view, R.id.visit_start_tv_duration_time, "field 'durationTime'");
  }

  @Override
  public void unbind(T target) {
    // Clears the same five fields that bind set.
    target.tvVisitStartTime = null;
    target.tvVisitStartDate = null;
    target.tvVisitAddress = null;
    target.btnVisitStart = null;
    target.durationTime = null;
  }
}
