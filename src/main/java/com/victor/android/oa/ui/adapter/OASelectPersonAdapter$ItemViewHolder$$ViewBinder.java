/*
 * Binds the name text and check box of a selectable person row to the holder's fields, and sets
 * both fields back to null on unbind.
 */
package com.victor.android.oa.ui.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.ButterKnife;

public class OASelectPersonAdapter$ItemViewHolder$$ViewBinder<T extends OASelectPersonAdapter.ItemViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails instead of handing back null when the row has no view with this id,
    // so the row layout must contain both views.
    view = finder.findRequiredView(source, 2131559619, "field 'tvItemName'");
    target.tvItemName = finder.castView(view, 2131559619, "field 'tvItemName'");
    view = finder.findRequiredView(source, 2131559620, "field 'cbMembers'");
    target.cbMembers = finder.castView(view, 2131559620, "field 'cbMembers'");
  }

  @Override
  public void unbind(T target) {
    // After unbind the holder no longer refers to the row's views, and any use of these fields
    // before the next bind gets null.
    target.tvItemName = null;
    target.cbMembers = null;
  }
}
