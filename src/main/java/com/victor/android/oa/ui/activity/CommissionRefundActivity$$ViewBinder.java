/*
 * Binds the refund screen's four views into its fields. bind finds each view by numeric id in
 * source, fails with the quoted field name if it is absent, and casts it to the field's type.
 * unbind nulls the same four fields so the views are released.
 */
package com.victor.android.oa.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

public class CommissionRefundActivity$$ViewBinder<T extends com.victor.android.oa.ui.activity.CommissionRefundActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131558745, "field 'etSearch'");
    target.etSearch = finder.castView(view, 2131558745, "field 'etSearch'");
    view = finder.findRequiredView(source, 2131558904, "field 'rvCommissionRefund'");
    target.rvCommissionRefund = finder.castView(view, 2131558904, "field 'rvCommissionRefund'");
    view = finder.findRequiredView(source, 2131558845, "field 'swipeRefresh'");
    target.swipeRefresh = finder.castView(view, 2131558845, "field 'swipeRefresh'");
    view = finder.findRequiredView(source, 2131558748, "field 'tvEmpty'");
    target.tvEmpty = finder.castView(view, 2131558748, "field 'tvEmpty'");
  }

  @Override
  public void unbind(T target) {
    // Runs after the screen no longer uses these views; any later read sees null.
    target.etSearch = null;
    target.rvCommissionRefund = null;
    target.swipeRefresh = null;
    target.tvEmpty = null;
  }
}
