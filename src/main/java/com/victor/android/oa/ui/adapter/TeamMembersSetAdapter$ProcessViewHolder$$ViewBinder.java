/*
 * Binds the loading row's progress bar: bind finds the required view by id in the source and casts
 * it into the ProcessViewHolder, and unbind sets that field back to null.
 */
package com.victor.android.oa.ui.adapter;

import android.view.View;
import android.widget.ProgressBar;

import butterknife.ButterKnife;

public class TeamMembersSetAdapter$ProcessViewHolder$$ViewBinder<T extends TeamMembersSetAdapter.ProcessViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131560007, "field 'progressBar'");
    target.progressBar = finder.castView(view, 2131560007, "field 'progressBar'");
  }

  @Override public void unbind(T target) {
    target.progressBar = null;
  }
}
