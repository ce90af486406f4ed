/*
 * Connects CallbackHomeActivity's name label and start button to their views in the layout by
 * resource id, and clears both fields again on unbind.
 */
package com.victor.android.oa.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

public class CallbackHomeActivity$$ViewBinder<T extends com.victor.android.oa.ui.activity.CallbackHomeActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Finds both required views in source, failing if either is absent, and casts them to the field
   * types.
   */
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131558834, "field 'tvCustomerName'");
    target.tvCustomerName = finder.castView(view, 2131558834, "field 'tvCustomerName'");
    view = finder.findRequiredView(source, 2131558847, "field 'btnCallbackStart'");
    target.btnCallbackStart = finder.castView(view, 2131558847, "field 'btnCallbackStart'");
  }

  /**
   * Nulls both fields so the activity stops holding its views.
   */
  @Override public void unbind(T target) {
    target.tvCustomerName = null;
    target.btnCallbackStart = null;
  }
}
