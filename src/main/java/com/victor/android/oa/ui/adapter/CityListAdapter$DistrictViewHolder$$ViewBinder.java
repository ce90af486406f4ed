/*
 * Binds the district row holder's name TextView from the row view by its id, and clears that field
 * in unbind so the holder keeps no view.
 */
package com.victor.android.oa.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.victor.android.oa.R;

public class CityListAdapter$DistrictViewHolder$$ViewBinder<T extends CityListAdapter.DistrictViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The lookup fails, naming the quoted field, if the row layout lacks this id.
    view = finder.findRequiredView(source, R.id.tv_item_name, "field 'tvItemName'");
    target.tvItemName = finder.castView(view, R.id.tv_item_name, "field 'tvItemName'");
  }

  @Override public void unbind(T target) {
    target.tvItemName = null;
  }
}
