/*
 * Attaches the header row's single amount TextView of ReferenceCommissionAdapter.HeadViewHolder by
 * resource id in bind, requiring it and casting it, and clears that field to null in unbind.
 */
package com.victor.android.oa.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

public class ReferenceCommissionAdapter$HeadViewHolder$$ViewBinder<T extends ReferenceCommissionAdapter.HeadViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131559636, "field 'tvAmount'");
    target.tvAmount = finder.castView(view, 2131559636, "field 'tvAmount'");
  }

  @Override
  public void unbind(T target) {
    target.tvAmount = null;
  }
}
