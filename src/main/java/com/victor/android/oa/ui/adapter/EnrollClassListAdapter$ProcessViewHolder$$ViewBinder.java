/*
 * Finds the progress bar of a load-more row by id and assigns it to the holder, failing with the
 * field name in the message if it is missing; unbind sets the field back to null.
 */
package com.victor.android.oa.ui.adapter;

import android.view.View;
import android.widget.ProgressBar;

import butterknife.ButterKnife;

import com.victor.android.oa.R;

public class EnrollClassListAdapter$ProcessViewHolder$$ViewBinder<T extends EnrollClassListAdapter.ProcessViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.progressBar, "field 'progressBar'");
    target.progressBar = finder.castView(view, R.id.progressBar, "field 'progressBar'");
  }

  @Override public void unbind(T target) {
    target.progressBar = null;
  }
}
