/*
 * ButterKnife uses this binder for a selectable customer row. bind looks up the required name text
 * view and the checkbox by id and stores them in the holder, and unbind clears both fields so the
 * holder no longer references the row.
 */
package com.victor.android.oa.ui.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.ButterKnife;

public class EnrollSelectCustomerAdapter$ItemViewHolder$$ViewBinder<T extends EnrollSelectCustomerAdapter.ItemViewHolder> implements ButterKnife.ViewBinder<T> {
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
