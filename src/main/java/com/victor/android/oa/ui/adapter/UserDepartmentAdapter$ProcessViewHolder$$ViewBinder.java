/*
 * Fills the progressBar field of a UserDepartmentAdapter progress-row holder from its item view,
 * and sets it back to null on unbind. Binding fails if the view is missing or of another type.
 */
package com.victor.android.oa.ui.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.victor.android.oa.R;

public class UserDepartmentAdapter$ProcessViewHolder$$ViewBinder<T extends UserDepartmentAdapter.ProcessViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.progressBar, "field 'progressBar'");
    target.progressBar = finder.castView(view, R.id.progressBar, "field 'progressBar'");
  }

  @Override public void unbind(T target) {
    target.progressBar = null;
  }
}
