/*
 * Connects the six view fields of OAClockActivity to views found in the given source by their
 * numeric resource ids, and clears them again. bind looks up each view as required and casts it to
 * the field's type, passing the quoted field name along for the finder's messages. unbind nulls
 * the same six fields so the activity stops holding the views.
 */
package com.victor.android.oa.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

public class OAClockActivity$$ViewBinder<T extends OAClockActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131558523, "field 'tvName'");
    target.tvName = finder.castView(view, 2131558523, "field 'tvName'");
    view = finder.findRequiredView(source, 2131558698, "field 'tvDate'");
    target.tvDate = finder.castView(view, 2131558698, "field 'tvDate'");
    view = finder.findRequiredView(source, 2131558844, "field 'layoutClockRecord'");
    target.layoutClockRecord = finder.castView(view, 2131558844, "field 'layoutClockRecord'");
    view = finder.findRequiredView(source, 2131559286, "field 'rlClock'");
    target.rlClock = finder.castView(view, 2131559286, "field 'rlClock'");
    view = finder.findRequiredView(source, 2131559287, "field 'tvClockType'");
    target.tvClockType = finder.castView(view, 2131559287, "field 'tvClockType'");
    view = finder.findRequiredView(source, 2131559288, "field 'tvTime'");
    target.tvTime = finder.castView(view, 2131559288, "field 'tvTime'");
  }

  /**
   * Must mirror bind: every field assigned there is nulled here, so a field added to one needs
   * adding to the other.
   */
  @Override
  public void unbind(T target) {
    target.tvName = null;
    target.tvDate = null;
    target.layoutClockRecord = null;
    target.rlClock = null;
    target.tvClockType = null;
    target.tvTime = null;
  }
}
