/*
 * Binds four views of an EnrollCustomerDetailsActivity, the search box, list, refresh layout and
 * empty text, each by numeric resource id as a required view cast to its field's type; unbind
 * nulls all four fields.
 */
package com.victor.android.oa.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

public class EnrollCustomerDetailsActivity$$ViewBinder<T extends com.victor.android.oa.ui.activity.EnrollCustomerDetailsActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  @SuppressWarnings("unchecked")
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // If any id is absent from the layout, findRequiredView fails the bind, and fields assigned
    // before it keep their views.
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
