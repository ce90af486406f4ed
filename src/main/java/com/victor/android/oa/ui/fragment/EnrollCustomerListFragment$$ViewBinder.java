/*
 * Connects EnrollCustomerListFragment's four view fields to views in a layout and clears them
 * again. bind finds each required view by id through the finder and casts it to the field's type.
 * unbind sets the same four fields to null so the fragment no longer holds the views after its
 * view is destroyed.
 */
package com.victor.android.oa.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.victor.android.oa.R;

public class EnrollCustomerListFragment$$ViewBinder<T extends EnrollCustomerListFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.etSearch, "field 'etSearch'");
    target.etSearch = finder.castView(view, R.id.etSearch, "field 'etSearch'");
    view = finder.findRequiredView(source, R.id.rvCustomer, "field 'rvCustomer'");
    target.rvCustomer = finder.castView(view, R.id.rvCustomer, "field 'rvCustomer'");
    view = finder.findRequiredView(source, R.id.swipeRefresh, "field 'swipeRefresh'");
    target.swipeRefresh = finder.castView(view, R.id.swipeRefresh, "field 'swipeRefresh'");
    view = finder.findRequiredView(source, R.id.tvEmpty, "field 'tvEmpty'");
    target.tvEmpty = finder.castView(view, R.id.tvEmpty, "field 'tvEmpty'");
  }

  @Override public void unbind(T target) {
    target.etSearch = null;
    target.rvCustomer = null;
    target.swipeRefresh = null;
    target.tvEmpty = null;
  }
}
