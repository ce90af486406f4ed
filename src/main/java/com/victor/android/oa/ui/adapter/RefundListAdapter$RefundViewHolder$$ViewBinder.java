/*
 * Fills the seven text fields of a refund row holder from its item view. Each field is looked up
 * by integer id with findRequiredView, which fails and names the quoted field if the view is
 * absent. The found view is then cast to the field's type. unbind nulls the same seven fields, so
 * the holder no longer references the row's views.
 */
package com.victor.android.oa.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

public class RefundListAdapter$RefundViewHolder$$ViewBinder<T extends RefundListAdapter.RefundViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131558874, "field 'tvContractCode'");
    target.tvContractCode = finder.castView(view, 2131558874, "field 'tvContractCode'");
    view = finder.findRequiredView(source, 2131559694, "field 'tvRefundStatus'");
    target.tvRefundStatus = finder.castView(view, 2131559694, "field 'tvRefundStatus'");
    view = finder.findRequiredView(source, 2131558834, "field 'tvCustomerName'");
    target.tvCustomerName = finder.castView(view, 2131558834, "field 'tvCustomerName'");
    view = finder.findRequiredView(source, 2131559646, "field 'tvContractAmount'");
    target.tvContractAmount = finder.castView(view, 2131559646, "field 'tvContractAmount'");
    view = finder.findRequiredView(source, 2131559685, "field 'tvRefund'");
    target.tvRefund = finder.castView(view, 2131559685, "field 'tvRefund'");
    view = finder.findRequiredView(source, 2131559695, "field 'tvRefundCode'");
    target.tvRefundCode = finder.castView(view, 2131559695, "field 'tvRefundCode'");
    view = finder.findRequiredView(source, 2131559696, "field 'tvRefundDate'");
    target.tvRefundDate = finder.castView(view, 2131559696, "field 'tvRefundDate'");
  }

  /**
   * Clears every field that bind sets. A field added to bind needs a matching null here, or that
   * field keeps its view after unbinding.
   */
  @Override public void unbind(T target) {
    target.tvContractCode = null;
    target.tvRefundStatus = null;
    target.tvCustomerName = null;
    target.tvContractAmount = null;
    target.tvRefund = null;
    target.tvRefundCode = null;
    target.tvRefundDate = null;
  }
}
