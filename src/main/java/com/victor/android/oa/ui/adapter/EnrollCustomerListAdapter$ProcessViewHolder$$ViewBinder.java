/*
 * ButterKnife uses this binder for the loading-footer row of the enrollment customer list: bind
 * finds the required progress bar by id and stores it in the holder, and unbind sets that field
 * back to null.
 */
package com.victor.android.oa.ui.adapter;

import android.view.View;
import android.widget.ProgressBar;

import butterknife.ButterKnife;

public class EnrollCustomerListAdapter$ProcessViewHolder$$ViewBinder<T extends EnrollCustomerListAdapter.ProcessViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131560007, "field 'progressBar'");
    target.progressBar = finder.castView(view, 2131560007, "field 'progressBar'");
  }

  @Override public void unbind(T target) {
    target.progressBar = null;
  }
}
