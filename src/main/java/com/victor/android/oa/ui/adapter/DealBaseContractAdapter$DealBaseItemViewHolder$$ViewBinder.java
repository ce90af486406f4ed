/*
 * Connects a DealBaseItemViewHolder to the six widgets of its row: bind looks up each view by
 * resource ID inside the given source, casts it to the field's declared type and stores it on the
 * holder, and unbind clears those same fields again.
 */
package com.victor.android.oa.ui.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.victor.android.oa.R;

public class DealBaseContractAdapter$DealBaseItemViewHolder$$ViewBinder<T extends DealBaseContractAdapter.DealBaseItemViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error naming the quoted field when the ID is absent, so every
    // ID here must exist in the inflated row layout; castView likewise fails if the view is not of
    // the field's type.
    view = finder.findRequiredView(source, R.id.cb_select, "field 'cbSelect'");
    target.cbSelect = finder.castView(view, R.id.cb_select, "field 'cbSelect'");
    view = finder.findRequiredView(source, R.id.tv_contract_code, "field 'tvContractCode'");
    target.tvContractCode = finder.castView(view, R.id.tv_contract_code, "field 'tvContractCode'");
    view = finder.findRequiredView(source, R.id.tv_customer_name, "field 'tvCustomerName'");
    target.tvCustomerName = finder.castView(view, R.id.tv_customer_name, "field 'tvCustomerName'");
    view = finder.findRequiredView(source, R.id.tv_contract_amount, "field 'tvContractAmount'");
    target.tvContractAmount = finder.castView(view, R.id.tv_contract_amount, "field 'tvContractAmount'");
    view = finder.findRequiredView(source, R.id.tv_deal_base_price, "field 'tvDealBasePrice'");
    target.tvDealBasePrice = finder.castView(view, R.id.tv_deal_base_price, "field 'tvDealBasePrice'");
    view = finder.findRequiredView(source, R.id.tv_date, "field 'tvDate'");
    target.tvDate = finder.castView(view, R.id.tv_date, "field 'tvDate'");
  }

  @Override
  public void unbind(T target) {
    // Setting every field back to null drops the holder's references to the row's views.
    target.cbSelect = null;
    target.tvContractCode = null;
    target.tvCustomerName = null;
    target.tvContractAmount = null;
    target.tvDealBasePrice = null;
    target.tvDate = null;
  }
}
