/*
 * Connects the tvItemName TextView of a UserDepartmentAdapter row holder to its view by id, and
 * sets it back to null on unbind; binding fails if the view is missing or is not a TextView.
 */
package com.victor.android.oa.ui.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.victor.android.oa.R;

public class UserDepartmentAdapter$DepartmentViewHolder$$ViewBinder<T extends UserDepartmentAdapter.DepartmentViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tvItemName, "field 'tvItemName'");
    target.tvItemName = finder.castView(view, R.id.tvItemName, "field 'tvItemName'");
  }

  @Override public void unbind(T target) {
    target.tvItemName = null;
  }
}
