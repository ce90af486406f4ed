/*
 * Connects the etSearch, rvCustomer, swipeRefresh and tvEmpty fields of
 * ConsumptionCustomerListActivity to the views with the given ids when the activity binds, and
 * sets them back to null on unbind.
 */
package com.victor.android.oa.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

public class ConsumptionCustomerListActivity$$ViewBinder<T extends com.victor.android.oa.ui.activity.ConsumptionCustomerListActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A missing view makes findRequiredView fail instead of leaving the field null, and castView
    // gives it the field's type.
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
   * After this runs, the activity's view fields are null until the next bind.
   */
  @Override public void unbind(T target) {
    target.etSearch = null;
    target.rvCustomer = null;
    target.swipeRefresh = null;
    target.tvEmpty = null;
  }
}
