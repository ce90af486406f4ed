/*
 * Fills the five view fields of TransferConfirmActivity from the source: each id is looked up as a
 * required view and cast to the field's declared type, and unbind sets the same fields back to
 * null.
 */
package com.victor.android.oa.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.victor.android.oa.R;

public class TransferConfirmActivity$$ViewBinder<T extends TransferConfirmActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field description when the id is absent, so binding
    // stops at the first id the layout lacks.
    view = finder.findRequiredView(source, R.id.tv_customer_a, "field 'tvCustomerA'");
    target.tvCustomerA = finder.castView(view, R.id.tv_customer_a, "field 'tvCustomerA'");
    view = finder.findRequiredView(source, R.id.tv_customer_b, "field 'tvCustomerB'");
    target.tvCustomerB = finder.castView(view, R.id.tv_customer_b, "field 'tvCustomerB'");
    view = finder.findRequiredView(source, R.id.tv_transfer_amount, "field 'tvTransferAmount'");
    target.tvTransferAmount = finder.castView(view, R.id.tv_transfer_amount, "field 'tvTransferAmount'");
    view = finder.findRequiredView(source, R.id.et_transfer_price, "field 'etTransferPrice'");
    target.etTransferPrice = finder.castView(view, R.id.et_transfer_price, "field 'etTransferPrice'");
    view = finder.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit'");
    target.btnSubmit = finder.castView(view, R.id.btn_submit, "field 'btnSubmit'");
  }

  @Override public void unbind(T target) {
    // After unbind the activity holds no reference to these views, and any later use of a field
    // meets null.
    target.tvCustomerA = null;
    target.tvCustomerB = null;
    target.tvTransferAmount = null;
    target.etTransferPrice = null;
    target.btnSubmit = null;
  }
}
