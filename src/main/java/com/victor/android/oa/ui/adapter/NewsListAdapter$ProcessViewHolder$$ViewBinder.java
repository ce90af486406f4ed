/*
 * Looks up the progress bar for the news list's loading row, stores it in the holder, and clears
 * it again when unbind is called.
 */
package com.victor.android.oa.ui.adapter;

import android.view.View;

import butterknife.ButterKnife;

public class NewsListAdapter$ProcessViewHolder$$ViewBinder<T extends NewsListAdapter.ProcessViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131560007, "field 'progressBar'");
    target.progressBar = finder.castView(view, 2131560007, "field 'progressBar'");
  }

  @Override public void unbind(T target) {
    target.progressBar = null;
  }
}
