/*
 * Binds the TextView with id tv_item_name into a DataViewHolder's tvItemName field.
 * findRequiredView fails with an error naming that field if the view is missing, and unbind clears
 * the reference.
 */
package com.victor.android.oa.ui.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.victor.android.oa.R;

public class NormalSelectListAdapter$DataViewHolder$$ViewBinder<T extends NormalSelectListAdapter.DataViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_item_name, "field 'tvItemName'");
    target.tvItemName = finder.castView(view, R.id.tv_item_name, "field 'tvItemName'");
  }

  @Override public void unbind(T target) {
    target.tvItemName = null;
  }
}
