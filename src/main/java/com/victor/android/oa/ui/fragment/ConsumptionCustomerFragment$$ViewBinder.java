/*
 * Fills the fragment's four view fields from a root view and clears them again. bind looks up each
 * required view by id and casts it to the field's type. unbind sets every field back to null.
 */
package com.victor.android.oa.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;

public class ConsumptionCustomerFragment$$ViewBinder<T extends ConsumptionCustomerFragment>
    implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup is required, and the quoted field name is used in the failure message when the
    // id is missing from the layout.
    view = finder.findRequiredView(source, 2131558745, "field 'etSearch'");
    target.etSearch = finder.castView(view, 2131558745, "field 'etSearch'");
    view = finder.findRequiredView(source, 2131558855, "field 'rvCustomer'");
    target.rvCustomer = finder.castView(view, 2131558855, "field 'rvCustomer'");
    view = finder.findRequiredView(source, 2131558845, "field 'swipeRefresh'");
    target.swipeRefresh = finder.castView(view, 2131558845, "field 'swipeRefresh'");
    view = finder.findRequiredView(source, 2131558748, "field 'tvEmpty'");
    target.tvEmpty = finder.castView(view, 2131558748, "field 'tvEmpty'");
  }

  @Override
  public void unbind(T target) {
    target.etSearch = null;
    target.rvCustomer = null;
    target.swipeRefresh = null;
    target.tvEmpty = null;
  }
}
