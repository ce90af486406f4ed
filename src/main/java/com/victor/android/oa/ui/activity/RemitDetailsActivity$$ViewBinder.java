/*
 * Connects RemitDetailsActivity's view fields to the inflated layout and releases them again. bind
 * looks up each of the twenty views by resource id in the given source, casts it to the field's
 * declared type and assigns it, and unbind sets the same fields back to null. Both methods must
 * name the same fields, and every id must exist in the layout bound for this activity, since each
 * lookup is required.
 */
package com.victor.android.oa.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.victor.android.oa.R;

public class RemitDetailsActivity$$ViewBinder<T extends RemitDetailsActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup uses findRequiredView, which fails with the quoted field description when the id
   * is absent, so a layout missing any of these views stops binding at that point rather than
   * leaving a null field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup; it only carries the found view into the castView call
    // that follows it.
    View view;
    // castView checks the found view against the field's type, so a layout that changes
    // tv_remit_code to something other than a TextView fails here with the same description.
    view = finder.findRequiredView(source, R.id.tv_remit_code, "field 'tvRemitCode'");
    target.tvRemitCode = (TextView) finder.castView(view, R.id.tv_remit_code, "field 'tvRemitCode'");
    view = finder.findRequiredView(source, R.id.tv_customer_name, "field 'tvCustomerName'");
    target.tvCustomerName = (TextView) finder.castView(view, R.id.tv_customer_name, "field 'tvCustomerName'");
    view = finder.findRequiredView(source, R.id.tv_contract_code, "field 'tvContractCode'");
    target.tvContractCode = (TextView) finder.castView(view, R.id.tv_contract_code, "field 'tvContractCode'");
    view = finder.findRequiredView(source, R.id.tv_product_name, "field 'tvProductName'");
    target.tvProductName = (TextView) finder.castView(view, R.id.tv_product_name, "field 'tvProductName'");
    view = finder.findRequiredView(source, R.id.tv_remit_amount, "field 'tvRemitAmount'");
    target.tvRemitAmount = (TextView) finder.castView(view, R.id.tv_remit_amount, "field 'tvRemitAmount'");
    view = finder.findRequiredView(source, R.id.tv_money_type, "field 'tvMoneyType'");
    target.tvMoneyType = (TextView) finder.castView(view, R.id.tv_money_type, "field 'tvMoneyType'");
    view = finder.findRequiredView(source, R.id.tv_money_mode, "field 'tvMoneyMode'");
    target.tvMoneyMode = (TextView) finder.castView(view, R.id.tv_money_mode, "field 'tvMoneyMode'");
    view = finder.findRequiredView(source, R.id.tv_remit_refund, "field 'tvRemitRefund'");
    target.tvRemitRefund = (TextView) finder.castView(view, R.id.tv_remit_refund, "field 'tvRemitRefund'");
    view = finder.findRequiredView(source, R.id.tv_remit_refund_amount, "field 'tvRemitRefundAmount'");
    target.tvRemitRefundAmount = (TextView) finder.castView(view, R.id.tv_remit_refund_amount, "field 'tvRemitRefundAmount'");
    view = finder.findRequiredView(source, R.id.tv_bank_number, "field 'tvBankNumber'");
    target.tvBankNumber = (TextView) finder.castView(view, R.id.tv_bank_number, "field 'tvBankNumber'");
    view = finder.findRequiredView(source, R.id.tv_remit_date, "field 'tvRemitDate'");
    target.tvRemitDate = (TextView) finder.castView(view, R.id.tv_remit_date, "field 'tvRemitDate'");
    view = finder.findRequiredView(source, R.id.tv_submit_remark, "field 'tvSubmitRemark'");
    target.tvSubmitRemark = (TextView) finder.castView(view, R.id.tv_submit_remark, "field 'tvSubmitRemark'");
    view = finder.findRequiredView(source, R.id.tv_manager, "field 'tvManager'");
    target.tvManager = (TextView) finder.castView(view, R.id.tv_manager, "field 'tvManager'");
    view = finder.findRequiredView(source, R.id.tv_ownership_team, "field 'tvOwnershipTeam'");
    target.tvOwnershipTeam = (TextView) finder.castView(view, R.id.tv_ownership_team, "field 'tvOwnershipTeam'");
    view = finder.findRequiredView(source, R.id.tv_remit_status, "field 'tvRemitStatus'");
    target.tvRemitStatus = (TextView) finder.castView(view, R.id.tv_remit_status, "field 'tvRemitStatus'");
    view = finder.findRequiredView(source, R.id.tv_approval_name, "field 'tvApprovalName'");
    target.tvApprovalName = (TextView) finder.castView(view, R.id.tv_approval_name, "field 'tvApprovalName'");
    view = finder.findRequiredView(source, R.id.tv_remark, "field 'tvRemark'");
    target.tvRemark = (TextView) finder.castView(view, R.id.tv_remark, "field 'tvRemark'");
    // llBtn is bound as a LinearLayout, the type its field declares; the activity only toggles its
    // visibility as a whole.
    view = finder.findRequiredView(source, R.id.ll_btn, "field 'llBtn'");
    target.llBtn = (LinearLayout) finder.castView(view, R.id.ll_btn, "field 'llBtn'");
    // Both buttons are bound as Button because the activity sets itself as their click listener
    // right after binding, in initView.
    view = finder.findRequiredView(source, R.id.btn_refused, "field 'btnRefused'");
    target.btnRefused = (Button) finder.castView(view, R.id.btn_refused, "field 'btnRefused'");
    view = finder.findRequiredView(source, R.id.btn_agree, "field 'btnAgree'");
    target.btnAgree = (Button) finder.castView(view, R.id.btn_agree, "field 'btnAgree'");
  }

  /**
   * Clears every field that bind assigned, in the same order, so the activity stops holding the
   * views; a field added to bind needs a matching line here.
   */
  @Override public void unbind(T target) {
    target.tvRemitCode = null;
    target.tvCustomerName = null;
    target.tvContractCode = null;
    target.tvProductName = null;
    target.tvRemitAmount = null;
    target.tvMoneyType = null;
    target.tvMoneyMode = null;
    target.tvRemitRefund = null;
    target.tvRemitRefundAmount = null;
    target.tvBankNumber = null;
    target.tvRemitDate = null;
    target.tvSubmitRemark = null;
    target.tvManager = null;
    target.tvOwnershipTeam = null;
    target.tvRemitStatus = null;
    target.tvApprovalName = null;
    target.tvRemark = null;
    target.llBtn = null;
    target.btnRefused = null;
    target.btnAgree = null;
  }
}
