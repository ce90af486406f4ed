/*
 * Binds the partner row's name text to the holder's field, and clears that field on unbind.
 */
package com.victor.android.oa.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

public class PartnerAdapter$PartnerItemViewHolder$$ViewBinder<T extends PartnerAdapter.PartnerItemViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The lookup is required, so binding fails if the partner row layout has no view with this id.
    view = finder.findRequiredView(source, 2131559619, "field 'tvItemName'");
    target.tvItemName = finder.castView(view, 2131559619, "field 'tvItemName'");
  }

  @Override
  public void unbind(T target) {
    target.tvItemName = null;
  }
}
