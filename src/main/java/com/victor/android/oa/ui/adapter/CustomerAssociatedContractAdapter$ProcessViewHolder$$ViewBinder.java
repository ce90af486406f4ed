/*
 * Binds the progress-bar field of the contract list's loading-row holder from its view by id,
 * failing if that view is absent; unbind clears the field back to null.
 */
package com.victor.android.oa.ui.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.victor.android.oa.R;

public class CustomerAssociatedContractAdapter$ProcessViewHolder$$ViewBinder<T extends CustomerAssociatedContractAdapter.ProcessViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.progress_bar, "field 'progressBar'");
    target.progressBar = finder.castView(view, R.id.progress_bar, "field 'progressBar'");
  }

  @Override public void unbind(T target) {
    target.progressBar = null;
  }
}
