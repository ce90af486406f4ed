/*
 * Connects the name, mobile and manager TextView fields of a TransferCustomerAdapter row holder to
 * views in its row by id, and sets them back to null on unbind.
 */
package com.victor.android.oa.ui.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.victor.android.oa.R;

public class TransferCustomerAdapter$CustomerViewHolder$$ViewBinder<T extends TransferCustomerAdapter.CustomerViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup fails with the quoted field description if the id is missing from the row, and
    // each cast fails if the view is not a TextView.
    view = finder.findRequiredView(source, R.id.tvCustomerName, "field 'tvCustomerName'");
    target.tvCustomerName = finder.castView(view, R.id.tvCustomerName, "field 'tvCustomerName'");
    view = finder.findRequiredView(source, R.id.tvCustomerMobile, "field 'tvCustomerMobile'");
    target.tvCustomerMobile = finder.castView(view, R.id.tvCustomerMobile, "field 'tvCustomerMobile'");
    view = finder.findRequiredView(source, R.id.tvManager, "field 'tvManager'");
    target.tvManager = finder.castView(view, R.id.tvManager, "field 'tvManager'");
  }

  @Override public void unbind(T target) {
    target.tvCustomerName = null;
    target.tvCustomerMobile = null;
    target.tvManager = null;
  }
}
