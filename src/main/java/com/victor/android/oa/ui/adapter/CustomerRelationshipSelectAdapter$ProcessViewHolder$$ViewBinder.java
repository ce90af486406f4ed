/*
 * Binds the progress bar of a loading row into CustomerRelationshipSelectAdapter.ProcessViewHolder
 * and clears it again on unbind.
 */
package com.victor.android.oa.ui.adapter;

import android.view.View;
import android.widget.ProgressBar;

import butterknife.ButterKnife;

public class CustomerRelationshipSelectAdapter$ProcessViewHolder$$ViewBinder<T extends CustomerRelationshipSelectAdapter.ProcessViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131560007, "field 'progressBar'");
    // The lookup fails if the view is absent, naming the field in the message.
    target.progressBar = finder.castView(view, 2131560007, "field 'progressBar'");
  }

  @Override
  public void unbind(T target) {
    target.progressBar = null;
  }
}
