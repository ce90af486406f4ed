/*
 * Fills every TextView field of the commission row holder from the row view, doing one lookup and
 * one cast per id. unbind sets each field back to null so a released holder keeps no views.
 */
package com.victor.android.oa.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.victor.android.oa.R;

public class CommissionListAdapter$CommissionViewHolder$$ViewBinder<T extends CommissionListAdapter.CommissionViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails, naming the quoted field, if the row layout lacks the id. castView
    // reports the same field name if the view found cannot be used as that field's type.
    view = finder.findRequiredView(source, R.id.tv_contract_code, "field 'tvContractCode'");
    target.tvContractCode = finder.castView(view, R.id.tv_contract_code, "field 'tvContractCode'");
    view = finder.findRequiredView(source, R.id.tv_commission_status, "field 'tvCommissionStatus'");
    target.tvCommissionStatus = finder.castView(view, R.id.tv_commission_status, "field 'tvCommissionStatus'");
    view = finder.findRequiredView(source, R.id.tv_contract_amount, "field 'tvContractAmount'");
    target.tvContractAmount = finder.castView(view, R.id.tv_contract_amount, "field 'tvContractAmount'");
    view = finder.findRequiredView(source, R.id.tv_reference_commission, "field 'tvReferenceCommission'");
    target.tvReferenceCommission = finder.castView(view, R.id.tv_reference_commission, "field 'tvReferenceCommission'");
    view = finder.findRequiredView(source, R.id.tv_date, "field 'tvDate'");
    target.tvDate = finder.castView(view, R.id.tv_date, "field 'tvDate'");
    view = finder.findRequiredView(source, R.id.tv_product_name, "field 'tvProductName'");
    target.tvProductName = finder.castView(view, R.id.tv_product_name, "field 'tvProductName'");
    view = finder.findRequiredView(source, R.id.tv_customer_name, "field 'tvCustomerName'");
    target.tvCustomerName = finder.castView(view, R.id.tv_customer_name, "field 'tvCustomerName'");
    // The title view is looked up just like the value views, so the layout must hold all eight ids
    // for any row to bind.
    view = finder.findRequiredView(source, R.id.tv_reference_commission_title, "field 'tvReferenceCommissionTitle'");
    target.tvReferenceCommissionTitle = finder.castView(view, R.id.tv_reference_commission_title, "field 'tvReferenceCommissionTitle'");
  }

  @Override public void unbind(T target) {
    // Clears exactly the fields that bind filled, which leaves the holder with no references into
    // the view tree.
    target.tvContractCode = null;
    target.tvCommissionStatus = null;
    target.tvContractAmount = null;
    target.tvReferenceCommission = null;
    target.tvDate = null;
    target.tvProductName = null;
    target.tvCustomerName = null;
    target.tvReferenceCommissionTitle = null;
  }
}
