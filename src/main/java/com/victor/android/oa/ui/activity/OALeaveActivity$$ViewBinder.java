/*
 * Binds the leave-request screen's views to the fields of an OALeaveActivity through ButterKnife's
 * Finder. bind looks up ten views by resource id in the given source and casts each to the field's
 * declared type. unbind clears the same ten fields. bind must run before the activity touches any
 * of these fields.
 */
package com.victor.android.oa.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.victor.android.oa.R;

/**
 * 类描述: view binder
 */
public class OALeaveActivity$$ViewBinder<T extends OALeaveActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each pair of calls looks a view up by id and then casts it. findRequiredView fails with the
   * quoted field description when the id is not found in the source, so every listed view must
   * exist in the layout.
   */
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit'");
    target.btnSubmit = finder.castView(view, R.id.btn_submit, "field 'btnSubmit'");
    view = finder.findRequiredView(source, R.id.tv_start_time, "field 'tvStartTime'");
    target.tvStartTime = finder.castView(view, R.id.tv_start_time, "field 'tvStartTime'");
    view = finder.findRequiredView(source, R.id.rl_start_time, "field 'rlStartTime'");
    target.rlStartTime = finder.castView(view, R.id.rl_start_time, "field 'rlStartTime'");
    view = finder.findRequiredView(source, R.id.tv_end_time, "field 'tvEndTime'");
    target.tvEndTime = finder.castView(view, R.id.tv_end_time, "field 'tvEndTime'");
    view = finder.findRequiredView(source, R.id.rl_end_time, "field 'rlEndTime'");
    target.rlEndTime = finder.castView(view, R.id.rl_end_time, "field 'rlEndTime'");
    view = finder.findRequiredView(source, R.id.tv_duration, "field 'tvDuration'");
    target.tvDuration = finder.castView(view, R.id.tv_duration, "field 'tvDuration'");
    view = finder.findRequiredView(source, R.id.rl_duration, "field 'rlDuration'");
    target.rlDuration = finder.castView(view, R.id.rl_duration, "field 'rlDuration'");
    view = finder.findRequiredView(source, R.id.et_reason, "field 'etReason'");
    target.etReason = finder.castView(view, R.id.et_reason, "field 'etReason'");
    view = finder.findRequiredView(source, R.id.rl_reason, "field 'rlReason'");
    target.rlReason = finder.castView(view, R.id.rl_reason, "field 'rlReason'");
    // The scroll view is bound last. The activity scrolls it when the soft keyboard covers the
    // focused field.
    view = finder.findRequiredView(source, R.id.sv, "field 'sv'");
    target.sv = finder.castView(view, R.id.sv, "field 'sv'");
  }

  /**
   * Sets every field that bind assigned back to null, so the target no longer holds the view
   * objects after unbinding.
   */
  @Override
  public void unbind(T target) {
    target.btnSubmit = null;
    target.tvStartTime = null;
    target.rlStartTime = null;
    target.tvEndTime = null;
    target.rlEndTime = null;
    target.tvDuration = null;
    target.rlDuration = null;
    target.etReason = null;
    target.rlReason = null;
    target.sv = null;
  }
}
