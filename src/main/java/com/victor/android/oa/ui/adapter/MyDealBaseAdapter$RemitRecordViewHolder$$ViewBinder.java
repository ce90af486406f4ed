/*
 * Places the eight text views of a deal-base record row into a RemitRecordViewHolder, using one
 * find-then-cast pair per field, and unbind releases every one of them. Each lookup is required,
 * so a row layout missing any of these views makes bind throw rather than leave a null field.
 */
package com.victor.android.oa.ui.adapter;

import android.view.View;

import butterknife.ButterKnife;

public class MyDealBaseAdapter$RemitRecordViewHolder$$ViewBinder<T extends MyDealBaseAdapter.RemitRecordViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each pair passes the same number to both calls, and the quoted field name only feeds error
    // messages. Keep both in step with the holder's field when editing.
    view = finder.findRequiredView(source, 2131559677, "field 'tvApprovalStatus'");
    target.tvApprovalStatus = finder.castView(view, 2131559677, "field 'tvApprovalStatus'");
    view = finder.findRequiredView(source, 2131558834, "field 'tvCustomerName'");
    target.tvCustomerName = finder.castView(view, 2131558834, "field 'tvCustomerName'");
    view = finder.findRequiredView(source, 2131558968, "field 'tvProduct'");
    target.tvProduct = finder.castView(view, 2131558968, "field 'tvProduct'");
    view = finder.findRequiredView(source, 2131559646, "field 'tvContractAmount'");
    target.tvContractAmount = finder.castView(view, 2131559646, "field 'tvContractAmount'");
    view = finder.findRequiredView(source, 2131559678, "field 'tvDealBase'");
    target.tvDealBase = finder.castView(view, 2131559678, "field 'tvDealBase'");
    view = finder.findRequiredView(source, 2131559179, "field 'tvDealBaseRatio'");
    target.tvDealBaseRatio = finder.castView(view, 2131559179, "field 'tvDealBaseRatio'");
    view = finder.findRequiredView(source, 2131558874, "field 'tvContractCode'");
    target.tvContractCode = finder.castView(view, 2131558874, "field 'tvContractCode'");
    view = finder.findRequiredView(source, 2131559679, "field 'tvDealBaseDate'");
    target.tvDealBaseDate = finder.castView(view, 2131559679, "field 'tvDealBaseDate'");
  }

  /**
   * Nulls the same eight fields that bind assigns, so any field added to bind must also be cleared
   * here.
   */
  @Override public void unbind(T target) {
    target.tvApprovalStatus = null;
    target.tvCustomerName = null;
    target.tvProduct = null;
    target.tvContractAmount = null;
    target.tvDealBase = null;
    target.tvDealBaseRatio = null;
    target.tvContractCode = null;
    target.tvDealBaseDate = null;
  }
}
