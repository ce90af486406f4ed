/*
 * Finds the pb_progress view in the source, casts it, and stores it in the holder's progressBar
 * field; unbind sets that field back to null. The lookup fails, naming the field, when the view is
 * absent.
 */
package com.victor.android.oa.ui.adapter;

import android.view.View;
import android.widget.ProgressBar;

import butterknife.ButterKnife;

import com.victor.android.oa.R;

public class SignCustomerListAdapter$ProcessViewHolder$$ViewBinder<T extends SignCustomerListAdapter.ProcessViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.pb_progress, "field 'progressBar'");
    target.progressBar = finder.castView(view, R.id.pb_progress, "field 'progressBar'");
  }

  @Override public void unbind(T target) {
    target.progressBar = null;
  }
}
