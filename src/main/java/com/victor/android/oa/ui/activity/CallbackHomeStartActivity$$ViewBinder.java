/*
 * Binds the callback start screen's five views into its fields and clears them again. `bind` looks
 * up each view by resource id through the finder, then casts it to the field's declared type.
 * `unbind` sets the same fields to null so the activity no longer holds its views.
 */
package com.victor.android.oa.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.Chronometer;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.victor.android.oa.R;

public class CallbackHomeStartActivity$$ViewBinder<T extends CallbackHomeStartActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is absent from the layout, and the description string
    // names the field that could not be bound.
    view = finder.findRequiredView(source, R.id.tv_callback_start_time, "field 'tvCallbackStartTime'");
    target.tvCallbackStartTime = (TextView) finder.castView(view, R.id.tv_callback_start_time, "field 'tvCallbackStartTime'");
    view = finder.findRequiredView(source, R.id.tv_callback_start_date, "field 'tvCallbackStartDate'");
    target.tvCallbackStartDate = (TextView) finder.castView(view, R.id.tv_callback_start_date, "field 'tvCallbackStartDate'");
    view = finder.findRequiredView(source, R.id.durationtime, "field 'durationTime'");
    target.durationTime = (Chronometer) finder.castView(view, R.id.durationtime, "field 'durationTime'");
    view = finder.findRequiredView(source, R.id.tv_callback_address, "field 'tvCallbackAddress'");
    target.tvCallbackAddress = (TextView) finder.castView(view, R.id.tv_callback_address, "field 'tvCallbackAddress'");
    view = finder.findRequiredView(source, R.id.btn_callback_stop, "field 'btnCallbackStop'");
    target.btnCallbackStop = (Button) finder.castView(view, R.id.btn_callback_stop, "field 'btnCallbackStop'");
  }

  /**
   * After this runs, every one of these fields reads null, so the activity must not touch its
   * views afterwards.
   */
  @Override
  public void unbind(T target) {
    target.tvCallbackStartTime = null;
    target.tvCallbackStartDate = null;
    target.durationTime = null;
    target.tvCallbackAddress = null;
    target.btnCallbackStop = null;
  }
}
