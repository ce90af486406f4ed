/*
 * Copies eleven views from the transfer details layout into the matching fields of a
 * TransferDetailsActivity when bind runs, and clears the same eleven fields in unbind. Each field
 * is found by id with findRequiredView and then cast by castView to the field's declared type. A
 * missing id or a view of another type therefore fails binding with the quoted field name. The two
 * methods must stay in step with the activity's @Bind fields.
 */
package com.victor.android.oa.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.victor.android.oa.R;

public class TransferDetailsActivity$$ViewBinder<T extends TransferDetailsActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * The lookups run in field order. The first missing view throws, so the fields after it stay
   * unset.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_transfer_code, "field 'tvTransferCode'");
    target.tvTransferCode = finder.castView(view, R.id.tv_transfer_code, "field 'tvTransferCode'");
    view = finder.findRequiredView(source, R.id.tv_old_customer, "field 'tvOldCustomer'");
    target.tvOldCustomer = finder.castView(view, R.id.tv_old_customer, "field 'tvOldCustomer'");
    view = finder.findRequiredView(source, R.id.tv_new_customer, "field 'tvNewCustomer'");
    target.tvNewCustomer = finder.castView(view, R.id.tv_new_customer, "field 'tvNewCustomer'");
    view = finder.findRequiredView(source, R.id.tv_transfer_price, "field 'tvTransferPrice'");
    target.tvTransferPrice = finder.castView(view, R.id.tv_transfer_price, "field 'tvTransferPrice'");
    view = finder.findRequiredView(source, R.id.tv_balance, "field 'tvBalance'");
    target.tvBalance = finder.castView(view, R.id.tv_balance, "field 'tvBalance'");
    view = finder.findRequiredView(source, R.id.tv_create_time, "field 'tvCreateTime'");
    target.tvCreateTime = finder.castView(view, R.id.tv_create_time, "field 'tvCreateTime'");
    view = finder.findRequiredView(source, R.id.tv_status, "field 'tvStatus'");
    target.tvStatus = finder.castView(view, R.id.tv_status, "field 'tvStatus'");
    view = finder.findRequiredView(source, R.id.iv_prove_photo, "field 'ivProvePhoto'");
    target.ivProvePhoto = finder.castView(view, R.id.iv_prove_photo, "field 'ivProvePhoto'");
    view = finder.findRequiredView(source, R.id.ll_btn, "field 'llBtn'");
    target.llBtn = finder.castView(view, R.id.ll_btn, "field 'llBtn'");
    view = finder.findRequiredView(source, R.id.btn_refused, "field 'btnRefused'");
    target.btnRefused = finder.castView(view, R.id.btn_refused, "field 'btnRefused'");
    view = finder.findRequiredView(source, R.id.btn_agree, "field 'btnAgree'");
    target.btnAgree = finder.castView(view, R.id.btn_agree, "field 'btnAgree'");
  }

  /**
   * Once this runs, any of these fields reads null. Code that touches the views after unbinding
   * must check for that.
   */
  @Override public void unbind(T target) {
    target.tvTransferCode = null;
    target.tvOldCustomer = null;
    target.tvNewCustomer = null;
    target.tvTransferPrice = null;
    target.tvBalance = null;
    target.tvCreateTime = null;
    target.tvStatus = null;
    target.ivProvePhoto = null;
    target.llBtn = null;
    target.btnRefused = null;
    target.btnAgree = null;
  }
}
