/*
 * Connects CallbackCustomerActivity's annotated view fields to the views of its inflated layout.
 * bind fills the four fields by resource id, and unbind clears them, so the activity stops holding
 * the views.
 */
package com.victor.android.oa.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

public class CallbackCustomerActivity$$ViewBinder<T extends com.victor.android.oa.ui.activity.CallbackCustomerActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Looks up each required view by id in source and casts it to the field's type. It fails rather
   * than leaving a field null when a view is absent.
   */
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131558745, "field 'etSearch'");
    target.etSearch = finder.castView(view, 2131558745, "field 'etSearch'");
    view = finder.findRequiredView(source, 2131558855, "field 'rvCustomer'");
    target.rvCustomer = finder.castView(view, 2131558855, "field 'rvCustomer'");
    view = finder.findRequiredView(source, 2131558845, "field 'swipeRefresh'");
    target.swipeRefresh = finder.castView(view, 2131558845, "field 'swipeRefresh'");
    view = finder.findRequiredView(source, 2131558748, "field 'tvEmpty'");
    target.tvEmpty = finder.castView(view, 2131558748, "field 'tvEmpty'");
  }

  /**
   * Sets every bound field back to null. It is the counterpart of bind, for when the activity
   * releases its views.
   */
  @Override public void unbind(T target) {
    target.etSearch = null;
    target.rvCustomer = null;
    target.swipeRefresh = null;
    target.tvEmpty = null;
  }
}
