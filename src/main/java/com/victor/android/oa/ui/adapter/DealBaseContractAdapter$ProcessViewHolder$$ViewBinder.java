/*
 * Fills the single progress-bar field of DealBaseContractAdapter.ProcessViewHolder by finding the
 * required view by ID in the source and casting it, and unbind sets that field back to null.
 */
package com.victor.android.oa.ui.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.victor.android.oa.R;

public class DealBaseContractAdapter$ProcessViewHolder$$ViewBinder<T extends DealBaseContractAdapter.ProcessViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.progress_bar, "field 'progressBar'");
    target.progressBar = finder.castView(view, R.id.progress_bar, "field 'progressBar'");
  }

  @Override
  public void unbind(T target) {
    target.progressBar = null;
  }
}
