/*
 * Fills the progressBar field of an ArticleListAdapter.ProcessViewHolder from its view by resource
 * id, and unbind clears the field again so the holder drops the view reference.
 */
package com.victor.android.oa.ui.adapter;

import android.view.View;

import butterknife.ButterKnife;

public class ArticleListAdapter$ProcessViewHolder$$ViewBinder<T extends ArticleListAdapter.ProcessViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131560007, "field 'progressBar'");
    target.progressBar = finder.castView(view, 2131560007, "field 'progressBar'");
  }

  @Override public void unbind(T target) {
    target.progressBar = null;
  }
}
