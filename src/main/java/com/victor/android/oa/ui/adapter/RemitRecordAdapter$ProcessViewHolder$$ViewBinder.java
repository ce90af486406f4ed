/*
 * Connects a RemitRecordAdapter.ProcessViewHolder to its row view: bind fetches a required view
 * through the ButterKnife finder and casts it into progressBar, and unbind sets that field back to
 * null.
 */
package com.victor.android.oa.ui.adapter;

import android.view.View;
import android.widget.ProgressBar;

import butterknife.ButterKnife;

public class RemitRecordAdapter$ProcessViewHolder$$ViewBinder<T extends RemitRecordAdapter.ProcessViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, 2131560007, "field 'progressBar'");
    target.progressBar = finder.castView(view, 2131560007, "field 'progressBar'");
  }

  @Override public void unbind(T target) {
    target.progressBar = null;
  }
}
