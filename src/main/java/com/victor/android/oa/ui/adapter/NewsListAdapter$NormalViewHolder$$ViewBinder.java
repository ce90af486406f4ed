/*
 * Puts the news row's title and time text views into the holder during bind and drops both
 * references in unbind. Bind throws if either view cannot be found in the source.
 */
package com.victor.android.oa.ui.adapter;

import android.view.View;

import butterknife.ButterKnife;

public class NewsListAdapter$NormalViewHolder$$ViewBinder<T extends NewsListAdapter.NormalViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131559619, "field 'tvItemName'");
    target.tvItemName = finder.castView(view, 2131559619, "field 'tvItemName'");
    view = finder.findRequiredView(source, 2131559682, "field 'tvItemTime'");
    target.tvItemTime = finder.castView(view, 2131559682, "field 'tvItemTime'");
  }

  @Override public void unbind(T target) {
    target.tvItemName = null;
    target.tvItemTime = null;
  }
}
