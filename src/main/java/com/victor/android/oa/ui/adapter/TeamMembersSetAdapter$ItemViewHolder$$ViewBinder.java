/*
 * Binds the two views of a team member row to an ItemViewHolder: bind finds each required view by
 * id in the source and casts it into the holder's name or checkbox field, and unbind sets both
 * fields back to null.
 */
package com.victor.android.oa.ui.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.ButterKnife;

public class TeamMembersSetAdapter$ItemViewHolder$$ViewBinder<T extends TeamMembersSetAdapter.ItemViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field name in its message when the layout lacks the
    // id, so a missing view shows up at bind time.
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
