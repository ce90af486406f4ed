/*
 * Binds the progress_bar view found in a loading row into a ProcessViewHolder's progressBar field,
 * and nulls that field on unbind so the holder no longer holds the view.
 */
package com.victor.android.oa.ui.adapter;

import android.view.View;
import android.widget.ProgressBar;

import butterknife.ButterKnife;

import com.victor.android.oa.R;

public class VisitListAdapter$ProcessViewHolder$$ViewBinder<T extends VisitListAdapter.ProcessViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.progress_bar, "field 'progressBar'");
    target.progressBar = finder.castView(view, R.id.progress_bar, "field 'progressBar'");
  }

  @Override public void unbind(T target) {
    target.progressBar = null;
  }
}
