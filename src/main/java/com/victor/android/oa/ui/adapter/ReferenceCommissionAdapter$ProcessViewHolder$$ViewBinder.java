/*
 * Sets the progressBar field of ReferenceCommissionAdapter.ProcessViewHolder from the required
 * view with the given resource id in the loading row, casting it to the field's type, and nulls it
 * in unbind.
 */
package com.victor.android.oa.ui.adapter;

import android.view.View;
import android.widget.ProgressBar;

import butterknife.ButterKnife;

public class ReferenceCommissionAdapter$ProcessViewHolder$$ViewBinder<T extends ReferenceCommissionAdapter.ProcessViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131560007, "field 'progressBar'");
    target.progressBar = finder.castView(view, 2131560007, "field 'progressBar'");
  }

  @Override
  public void unbind(T target) {
    target.progressBar = null;
  }
}
