/*
 * Looks up the name text view and the checkbox of an ArticleListAdapter.ItemViewHolder by resource
 * id and stores them in the holder's fields; unbind sets both fields back to null.
 */
package com.victor.android.oa.ui.adapter;

import android.view.View;

import butterknife.ButterKnife;

public class ArticleListAdapter$ItemViewHolder$$ViewBinder<T extends ArticleListAdapter.ItemViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131559619, "field 'tvItemName'");
    target.tvItemName = finder.castView(view, 2131559619, "field 'tvItemName'");
    view = finder.findRequiredView(source, 2131559620, "field 'cbMembers'");
    target.cbMembers = finder.castView(view, 2131559620, "field 'cbMembers'");
  }

  @Override public void unbind(T target) {
    target.tvItemName = null;
    target.cbMembers = null;
  }
}
