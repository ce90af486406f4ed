/*
 * Looks up the llLeaveType container of OALeaveTypeActivity on bind, and clears it on unbind.
 */
package com.victor.android.oa.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.victor.android.oa.R;

public class OALeaveTypeActivity$$ViewBinder<T extends OALeaveTypeActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A required view, so a layout without llLeaveType fails at bind time instead of leaving the
    // field null.
    view = finder.findRequiredView(source, R.id.llLeaveType, "field 'llLeaveType'");
    target.llLeaveType = finder.castView(view, R.id.llLeaveType, "field 'llLeaveType'");
  }

  @Override public void unbind(T target) {
    target.llLeaveType = null;
  }
}
