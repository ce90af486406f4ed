/*
 * Copies four views from the inflated layout into the customer screen's bound fields. Each view is
 * found by resource id and cast to the field's type, and unbind resets those same four fields to
 * null.
 */
package com.victor.android.oa.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

public class EnrollSelectCustomerActivity$$ViewBinder<T extends com.victor.android.oa.ui.activity.EnrollSelectCustomerActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131558584, "field 'btnSubmit'");
    target.btnSubmit = finder.castView(view, 2131558584, "field 'btnSubmit'");
    view = finder.findRequiredView(source, 2131559192, "field 'rvMembers'");
    target.rvMembers = finder.castView(view, 2131559192, "field 'rvMembers'");
    view = finder.findRequiredView(source, 2131558845, "field 'swipeRefresh'");
    target.swipeRefresh = finder.castView(view, 2131558845, "field 'swipeRefresh'");
    view = finder.findRequiredView(source, 2131558748, "field 'tvEmpty'");
    target.tvEmpty = finder.castView(view, 2131558748, "field 'tvEmpty'");
  }

  @Override
  public void unbind(T target) {
    // Nulling the fields releases the activity's references to its views when binding ends.
    target.btnSubmit = null;
    target.rvMembers = null;
    target.swipeRefresh = null;
    target.tvEmpty = null;
  }
}
