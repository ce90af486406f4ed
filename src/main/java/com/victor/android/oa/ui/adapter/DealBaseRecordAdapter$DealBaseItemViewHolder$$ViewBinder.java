/*
 * Connects a DealBaseRecordAdapter.DealBaseItemViewHolder to its six text views: bind finds each
 * one by resource ID inside the source, casts it to TextView and stores it on the holder, while
 * unbind sets every one of those fields back to null.
 */
package com.victor.android.oa.ui.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.victor.android.oa.R;

public class DealBaseRecordAdapter$DealBaseItemViewHolder$$ViewBinder<T extends DealBaseRecordAdapter.DealBaseItemViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup fails with an error naming the quoted field if the ID is absent from the
    // inflated row, so the layout must contain all six IDs.
    view = finder.findRequiredView(source, R.id.tv_partyB, "field 'tvPartyB'");
    target.tvPartyB = finder.castView(view, R.id.tv_partyB, "field 'tvPartyB'");
    view = finder.findRequiredView(source, R.id.tv_status, "field 'tvStatus'");
    target.tvStatus = finder.castView(view, R.id.tv_status, "field 'tvStatus'");
    view = finder.findRequiredView(source, R.id.tv_type, "field 'tvType'");
    target.tvType = finder.castView(view, R.id.tv_type, "field 'tvType'");
    view = finder.findRequiredView(source, R.id.tv_deal_base_amount, "field 'tvDealBaseAmount'");
    target.tvDealBaseAmount = finder.castView(view, R.id.tv_deal_base_amount, "field 'tvDealBaseAmount'");
    view = finder.findRequiredView(source, R.id.tv_deal_base_code, "field 'tvDealBaseCode'");
    target.tvDealBaseCode = finder.castView(view, R.id.tv_deal_base_code, "field 'tvDealBaseCode'");
    view = finder.findRequiredView(source, R.id.tv_create_date, "field 'tvCreateDate'");
    target.tvCreateDate = finder.castView(view, R.id.tv_create_date, "field 'tvCreateDate'");
  }

  @Override
  public void unbind(T target) {
    // Clearing the fields drops the holder's references to the row's views.
    target.tvPartyB = null;
    target.tvStatus = null;
    target.tvType = null;
    target.tvDealBaseAmount = null;
    target.tvDealBaseCode = null;
    target.tvCreateDate = null;
  }
}
