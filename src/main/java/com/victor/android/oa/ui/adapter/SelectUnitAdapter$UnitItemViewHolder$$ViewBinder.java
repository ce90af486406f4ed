/*
 * Binds the tvItemName field of a SelectUnitAdapter.UnitItemViewHolder: bind fetches the required
 * view through the ButterKnife finder and casts it into the field, and unbind clears it to null.
 */
package com.victor.android.oa.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

public class SelectUnitAdapter$UnitItemViewHolder$$ViewBinder<T extends SelectUnitAdapter.UnitItemViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, 2131559619, "field 'tvItemName'");
    target.tvItemName = finder.castView(view, 2131559619, "field 'tvItemName'");
  }

  @Override public void unbind(T target) {
    target.tvItemName = null;
  }
}
