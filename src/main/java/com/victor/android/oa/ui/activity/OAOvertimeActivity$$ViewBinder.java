/*
 * Binds the overtime screen's nine view fields. bind looks up each view in the source by a
 * resource ID and casts it into the matching field of the target. unbind clears the same nine
 * fields to null. The quoted field name goes with each lookup so that a failure can report which
 * field was missing or had the wrong type.
 */
package com.victor.android.oa.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;

public class OAOvertimeActivity$$ViewBinder<T extends com.victor.android.oa.ui.activity.OAOvertimeActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView throws if the ID is not found in source, and castView throws if the view is
   * not of the field's type. So each step either fills its field or stops the whole bind, and
   * fields filled before a failure stay set.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131558584, "field 'btnSubmit'");
    target.btnSubmit = finder.castView(view, 2131558584, "field 'btnSubmit'");
    view = finder.findRequiredView(source, 2131558562, "field 'tvStartTime'");
    target.tvStartTime = finder.castView(view, 2131558562, "field 'tvStartTime'");
    view = finder.findRequiredView(source, 2131558561, "field 'rlStartTime'");
    target.rlStartTime = finder.castView(view, 2131558561, "field 'rlStartTime'");
    view = finder.findRequiredView(source, 2131558567, "field 'tvEndTime'");
    target.tvEndTime = finder.castView(view, 2131558567, "field 'tvEndTime'");
    view = finder.findRequiredView(source, 2131558565, "field 'rlEndTime'");
    target.rlEndTime = finder.castView(view, 2131558565, "field 'rlEndTime'");
    view = finder.findRequiredView(source, 2131558829, "field 'tvDuration'");
    target.tvDuration = finder.castView(view, 2131558829, "field 'tvDuration'");
    view = finder.findRequiredView(source, 2131558826, "field 'rlDuration'");
    target.rlDuration = finder.castView(view, 2131558826, "field 'rlDuration'");
    view = finder.findRequiredView(source, 2131558592, "field 'etReason'");
    target.etReason = finder.castView(view, 2131558592, "field 'etReason'");
    view = finder.findRequiredView(source, 2131558520, "field 'sv'");
    target.sv = finder.castView(view, 2131558520, "field 'sv'");
  }

  /**
   * Nulls exactly the fields that bind set, which drops the target's references to the views. The
   * target must not use those fields after this call.
   */
  @Override public void unbind(T target) {
    target.btnSubmit = null;
    target.tvStartTime = null;
    target.rlStartTime = null;
    target.tvEndTime = null;
    target.rlEndTime = null;
    target.tvDuration = null;
    target.rlDuration = null;
    target.etReason = null;
    target.sv = null;
  }
}
