/*
 * Connects the seven views of the shared approval detail layout to the base activity's fields, and
 * clears them again on unbind.
 */
package com.victor.android.oa.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.victor.android.oa.R;

/**
 * Binds the base detail screen's views; ButterKnife finds this binder for every subclass, which has none of its own.
 */
public class OAApprovalDetailsActivity$$ViewBinder<T extends OAApprovalDetailsActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each findRequiredView fails with its field description when the layout lacks that id, so the
   * detail layout must keep all seven ids. castView returns the view as the field's type.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.btnRecall, "field 'btnRecall'");
    target.btnRecall = finder.castView(view, R.id.btnRecall, "field 'btnRecall'");
    view = finder.findRequiredView(source, R.id.btnRemindApproval, "field 'btnRemindApproval'");
    target.btnRemindApproval = finder.castView(view, R.id.btnRemindApproval, "field 'btnRemindApproval'");
    view = finder.findRequiredView(source, R.id.btnRefused, "field 'btnRefused'");
    target.btnRefused = finder.castView(view, R.id.btnRefused, "field 'btnRefused'");
    view = finder.findRequiredView(source, R.id.btnAgree, "field 'btnAgree'");
    target.btnAgree = finder.castView(view, R.id.btnAgree, "field 'btnAgree'");
    view = finder.findRequiredView(source, R.id.llBtn, "field 'llBtn'");
    target.llBtn = finder.castView(view, R.id.llBtn, "field 'llBtn'");
    view = finder.findRequiredView(source, R.id.llDetails, "field 'llDetails'");
    target.llDetails = finder.castView(view, R.id.llDetails, "field 'llDetails'");
    view = finder.findRequiredView(source, R.id.layoutApplication, "field 'layoutApplication'");
    target.layoutApplication = finder.castView(view, R.id.layoutApplication, "field 'layoutApplication'");
  }

  /**
   * Nulls every bound field so the activity no longer holds its views; reading a field after this
   * gives null.
   */
  @Override public void unbind(T target) {
    target.btnRecall = null;
    target.btnRemindApproval = null;
    target.btnRefused = null;
    target.btnAgree = null;
    target.llBtn = null;
    target.llDetails = null;
    target.layoutApplication = null;
  }
}
