/*
 * Fills the row holder's name text and member check box from the item view, each id required to be
 * present, and sets both back to null on unbind so the holder drops its view references.
 */
package com.victor.android.oa.ui.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.victor.android.oa.R;

public class OABusinessServicePersonAdapter$ItemViewHolder$$ViewBinder<T extends OABusinessServicePersonAdapter.ItemViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_item_name, "field 'tvItemName'");
    target.tvItemName = finder.castView(view, R.id.tv_item_name, "field 'tvItemName'");
    view = finder.findRequiredView(source, R.id.cb_members, "field 'cbMembers'");
    target.cbMembers = finder.castView(view, R.id.cb_members, "field 'cbMembers'");
  }

  @Override public void unbind(T target) {
    target.tvItemName = null;
    target.cbMembers = null;
  }
}
