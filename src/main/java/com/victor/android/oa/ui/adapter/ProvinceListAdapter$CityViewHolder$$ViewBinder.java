/*
 * Wires the name text view of a ProvinceListAdapter row into its CityViewHolder. bind fills
 * tvItemName from the row view, and unbind clears it.
 */
package com.victor.android.oa.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

public class ProvinceListAdapter$CityViewHolder$$ViewBinder<T extends ProvinceListAdapter.CityViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A required lookup, so a layout without this id fails binding with the quoted field
    // description.
    view = finder.findRequiredView(source, 2131559619, "field 'tvItemName'");
    target.tvItemName = finder.castView(view, 2131559619, "field 'tvItemName'");
  }

  @Override public void unbind(T target) {
    target.tvItemName = null;
  }
}
