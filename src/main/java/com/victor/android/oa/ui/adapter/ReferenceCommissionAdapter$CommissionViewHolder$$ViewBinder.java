/*
 * Connects the seven TextView fields of a ReferenceCommissionAdapter.CommissionViewHolder to the
 * views of one commission row. bind looks up each field's view by its resource id through the
 * finder, asking for a required view rather than an optional one, then casts it to the field's
 * type and stores it on the holder. The quoted field name travels with each lookup as its
 * description. unbind sets all seven fields back to null so the holder no longer refers to the
 * row's views. bind must run before any of these fields are read.
 */
package com.victor.android.oa.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

public class ReferenceCommissionAdapter$CommissionViewHolder$$ViewBinder<T extends ReferenceCommissionAdapter.CommissionViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The same id is given to findRequiredView and castView, so both steps describe the same view.
    view = finder.findRequiredView(source, 2131558874, "field 'tvContractCode'");
    target.tvContractCode = finder.castView(view, 2131558874, "field 'tvContractCode'");
    view = finder.findRequiredView(source, 2131559693, "field 'tvCommissionStatus'");
    target.tvCommissionStatus = finder.castView(view, 2131559693, "field 'tvCommissionStatus'");
    view = finder.findRequiredView(source, 2131559646, "field 'tvContractAmount'");
    target.tvContractAmount = finder.castView(view, 2131559646, "field 'tvContractAmount'");
    view = finder.findRequiredView(source, 2131559365, "field 'tvReferenceCommission'");
    target.tvReferenceCommission = finder.castView(view, 2131559365, "field 'tvReferenceCommission'");
    view = finder.findRequiredView(source, 2131558698, "field 'tvDate'");
    target.tvDate = finder.castView(view, 2131558698, "field 'tvDate'");
    view = finder.findRequiredView(source, 2131559439, "field 'tvProductName'");
    target.tvProductName = finder.castView(view, 2131559439, "field 'tvProductName'");
    view = finder.findRequiredView(source, 2131558834, "field 'tvCustomerName'");
    target.tvCustomerName = finder.castView(view, 2131558834, "field 'tvCustomerName'");
  }

  @Override
  public void unbind(T target) {
    target.tvContractCode = null;
    target.tvCommissionStatus = null;
    target.tvContractAmount = null;
    target.tvReferenceCommission = null;
    target.tvDate = null;
    target.tvProductName = null;
    target.tvCustomerName = null;
  }
}
