/*
 * Finds the tv_item_name text view in the source, casts it, and assigns it to the holder's
 * tvItemName field. unbind clears that field. The lookup fails with the field name when the view
 * is absent.
 */
package com.victor.android.oa.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.victor.android.oa.R;

public class TeamMembersAdapter$MembersViewHolder$$ViewBinder<T extends TeamMembersAdapter.MembersViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_item_name, "field 'tvItemName'");
    target.tvItemName = finder.castView(view, R.id.tv_item_name, "field 'tvItemName'");
  }

  @Override public void unbind(T target) {
    target.tvItemName = null;
  }
}
