/*
 * Fills the one text field of DealBaseContractCodeAdapter.ItemViewHolder by locating the required
 * view by ID in the source and casting it, and unbind clears that field again.
 */
package com.victor.android.oa.ui.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.victor.android.oa.R;

public class DealBaseContractCodeAdapter$ItemViewHolder$$ViewBinder<T extends DealBaseContractCodeAdapter.ItemViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_contract_code, "field 'tvContractCode'");
    target.tvContractCode = finder.castView(view, R.id.tv_contract_code, "field 'tvContractCode'");
  }

  @Override
  public void unbind(T target) {
    target.tvContractCode = null;
  }
}
