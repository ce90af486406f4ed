/*
 * Sets the progressBar field of RefundCustomerAdapter.ProcessViewHolder from the required view
 * with the given resource id in the loading row, casting it, and nulls that field again in unbind.
 */
package com.victor.android.oa.ui.adapter;

import android.view.View;
import android.widget.ProgressBar;

import butterknife.ButterKnife;

public class RefundCustomerAdapter$ProcessViewHolder$$ViewBinder<T extends RefundCustomerAdapter.ProcessViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131560007, "field 'progressBar'");
    target.progressBar = finder.castView(view, 2131560007, "field 'progressBar'");
  }

  @Override
  public void unbind(T target) {
    target.progressBar = null;
  }
}
