/*
 * Fills the seven text-view fields of a contract row holder from a row view, and clears them
 * again. bind looks each view up by its id in source, casts it to the field's type and stores it
 * in target. unbind sets the same seven fields back to null, so the holder no longer references
 * those views.
 */
package com.victor.android.oa.ui.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.victor.android.oa.R;

public class CustomerAssociatedContractAdapter$ContractViewHolder$$ViewBinder<T extends CustomerAssociatedContractAdapter.ContractViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    // findRequiredView fails when the id is absent from source rather than returning null. The
    // quoted field name is the text used in that failure message, and castView uses it too when
    // the view is not of the field's type.
    view = finder.findRequiredView(source, R.id.tv_customer_name, "field 'tvCustomerName'");
    target.tvCustomerName = finder.castView(view, R.id.tv_customer_name, "field 'tvCustomerName'");
    view = finder.findRequiredView(source, R.id.tv_signing_status, "field 'tvSigningStatus'");
    target.tvSigningStatus = finder.castView(view, R.id.tv_signing_status, "field 'tvSigningStatus'");
    view = finder.findRequiredView(source, R.id.tv_contract_title, "field 'tvContractTitle'");
    target.tvContractTitle = finder.castView(view, R.id.tv_contract_title, "field 'tvContractTitle'");
    view = finder.findRequiredView(source, R.id.tv_contract_amount, "field 'tvContractAmount'");
    target.tvContractAmount = finder.castView(view, R.id.tv_contract_amount, "field 'tvContractAmount'");
    view = finder.findRequiredView(source, R.id.tv_contract_code, "field 'tvContractCode'");
    target.tvContractCode = finder.castView(view, R.id.tv_contract_code, "field 'tvContractCode'");
    view = finder.findRequiredView(source, R.id.tv_create_date, "field 'tvCreateDate'");
    target.tvCreateDate = finder.castView(view, R.id.tv_create_date, "field 'tvCreateDate'");
    view = finder.findRequiredView(source, R.id.tv_contract_type, "field 'tvContractType'");
    target.tvContractType = finder.castView(view, R.id.tv_contract_type, "field 'tvContractType'");
  }

  /**
   * After this runs, every field reads null until bind is called again.
   */
  @Override public void unbind(T target) {
    target.tvCustomerName = null;
    target.tvSigningStatus = null;
    target.tvContractTitle = null;
    target.tvContractAmount = null;
    target.tvContractCode = null;
    target.tvCreateDate = null;
    target.tvContractType = null;
  }
}
