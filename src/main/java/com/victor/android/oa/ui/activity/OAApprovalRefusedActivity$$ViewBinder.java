/*
 * Binds the eight views that OAApprovalRefusedActivity uses: the submit button, the message and
 * list container, the reason views, and the scroll view. bind finds each required view in source
 * by id, casts it to its widget class, and stores it in the target field. Binding fails if any id
 * is missing from source or belongs to a view of another class. unbind sets all eight fields back
 * to null.
 */
package com.victor.android.oa.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;

public class OAApprovalRefusedActivity$$ViewBinder<T extends OAApprovalRefusedActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131558584, "field 'btnSubmit'");
    target.btnSubmit = (Button) finder.castView(view, 2131558584, "field 'btnSubmit'");
    view = finder.findRequiredView(source, 2131559284, "field 'tvRefusedMessage'");
    target.tvRefusedMessage = (TextView) finder.castView(view, 2131559284, "field 'tvRefusedMessage'");
    view = finder.findRequiredView(source, 2131559285, "field 'layoutRefusedList'");
    target.layoutRefusedList = (LinearLayout) finder.castView(view, 2131559285, "field 'layoutRefusedList'");
    view = finder.findRequiredView(source, 2131558542, "field 'tvReasonTitle'");
    target.tvReasonTitle = (TextView) finder.castView(view, 2131558542, "field 'tvReasonTitle'");
    view = finder.findRequiredView(source, 2131558592, "field 'etReason'");
    target.etReason = (EditText) finder.castView(view, 2131558592, "field 'etReason'");
    view = finder.findRequiredView(source, 2131558591, "field 'llReason'");
    target.llReason = (LinearLayout) finder.castView(view, 2131558591, "field 'llReason'");
    view = finder.findRequiredView(source, 2131558541, "field 'rlReason'");
    target.rlReason = (RelativeLayout) finder.castView(view, 2131558541, "field 'rlReason'");
    view = finder.findRequiredView(source, 2131558520, "field 'sv'");
    target.sv = (ScrollView) finder.castView(view, 2131558520, "field 'sv'");
  }

  /**
   * After this runs, activity code that reads these fields gets null. That includes the layout
   * listener, which uses sv and etReason, and the name list, which uses layoutRefusedList.
   */
  @Override public void unbind(T target) {
    target.btnSubmit = null;
    target.tvRefusedMessage = null;
    target.layoutRefusedList = null;
    target.tvReasonTitle = null;
    target.etReason = null;
    target.llReason = null;
    target.rlReason = null;
    target.sv = null;
  }
}
