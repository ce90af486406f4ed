package com.victor.android.oa.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.victor.android.oa.R;

public class RefundDetailsActivity$$ViewBinder<T extends RefundDetailsActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails, naming the quoted field, when the id is absent from the inflated
   * layout. Every id listed must therefore exist in activity_refund_details.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.btn_create_refund, "field 'btnCreateRefund'");
    target.btnCreateRefund = finder.castView(view, R.id.btn_create_refund, "field 'btnCreateRefund'");
    view = finder.findRequiredView(source, R.id.btn_refused, "field 'btnRefused'");
    target.btnRefused = finder.castView(view, R.id.btn_refused, "field 'btnRefused'");
    view = finder.findRequiredView(source, R.id.btn_agree, "field 'btnAgree'");
    target.btnAgree = finder.castView(view, R.id.btn_agree, "field 'btnAgree'");
    view = finder.findRequiredView(source, R.id.ll_btn, "field 'llBtn'");
    target.llBtn = finder.castView(view, R.id.ll_btn, "field 'llBtn'");
    view = finder.findRequiredView(source, R.id.tv_contract_code, "field 'tvContractCode'");
    target.tvContractCode = finder.castView(view, R.id.tv_contract_code, "field 'tvContractCode'");
    view = finder.findRequiredView(source, R.id.tv_partyA, "field 'tvPartyA'");
    target.tvPartyA = finder.castView(view, R.id.tv_partyA, "field 'tvPartyA'");
    view = finder.findRequiredView(source, R.id.tv_partyB, "field 'tvPartyB'");
    target.tvPartyB = finder.castView(view, R.id.tv_partyB, "field 'tvPartyB'");
    view = finder.findRequiredView(source, R.id.tv_customer_mobile, "field 'tvCustomerMobile'");
    target.tvCustomerMobile = finder.castView(view, R.id.tv_customer_mobile, "field 'tvCustomerMobile'");
    view = finder.findRequiredView(source, R.id.tv_vp_name, "field 'tvVpName'");
    target.tvVpName = finder.castView(view, R.id.tv_vp_name, "field 'tvVpName'");
    view = finder.findRequiredView(source, R.id.tv_total_price, "field 'tvTotalPrice'");
    target.tvTotalPrice = finder.castView(view, R.id.tv_total_price, "field 'tvTotalPrice'");
    view = finder.findRequiredView(source, R.id.tv_amount_price, "field 'tvAmountPrice'");
    target.tvAmountPrice = finder.castView(view, R.id.tv_amount_price, "field 'tvAmountPrice'");
    view = finder.findRequiredView(source, R.id.tv_single_refund_price, "field 'tvSingleRefundPrice'");
    target.tvSingleRefundPrice = finder.castView(view, R.id.tv_single_refund_price, "field 'tvSingleRefundPrice'");
    view = finder.findRequiredView(source, R.id.tv_end_time, "field 'tvEndTime'");
    target.tvEndTime = finder.castView(view, R.id.tv_end_time, "field 'tvEndTime'");
    view = finder.findRequiredView(source, R.id.tv_manager, "field 'tvManager'");
    target.tvManager = finder.castView(view, R.id.tv_manager, "field 'tvManager'");
    view = finder.findRequiredView(source, R.id.tv_team, "field 'tvTeam'");
    target.tvTeam = finder.castView(view, R.id.tv_team, "field 'tvTeam'");
    view = finder.findRequiredView(source, R.id.tv_company, "field 'tvCompany'");
    target.tvCompany = finder.castView(view, R.id.tv_company, "field 'tvCompany'");
    view = finder.findRequiredView(source, R.id.tv_contract_status, "field 'tvContractStatus'");
    target.tvContractStatus = finder.castView(view, R.id.tv_contract_status, "field 'tvContractStatus'");
    view = finder.findRequiredView(source, R.id.tv_contract_type, "field 'tvContractType'");
    target.tvContractType = finder.castView(view, R.id.tv_contract_type, "field 'tvContractType'");
    view = finder.findRequiredView(source, R.id.tv_retraining_price, "field 'tvRetrainingPrice'");
    target.tvRetrainingPrice = finder.castView(view, R.id.tv_retraining_price, "field 'tvRetrainingPrice'");
    view = finder.findRequiredView(source, R.id.rl_retraining_price, "field 'rlRetrainingPrice'");
    target.rlRetrainingPrice = finder.castView(view, R.id.rl_retraining_price, "field 'rlRetrainingPrice'");
    // viewRetraining is declared as a plain View, so it is assigned without a cast.
    view = finder.findRequiredView(source, R.id.view_retraining, "field 'viewRetraining'");
    target.viewRetraining = view;
    view = finder.findRequiredView(source, R.id.tv_customer_remit_price, "field 'tvCustomerRemitPrice'");
    target.tvCustomerRemitPrice = finder.castView(view, R.id.tv_customer_remit_price, "field 'tvCustomerRemitPrice'");
    view = finder.findRequiredView(source, R.id.tv_deductible_price, "field 'tvDeductiblePrice'");
    target.tvDeductiblePrice = finder.castView(view, R.id.tv_deductible_price, "field 'tvDeductiblePrice'");
    view = finder.findRequiredView(source, R.id.tv_remark, "field 'tvRemark'");
    target.tvRemark = finder.castView(view, R.id.tv_remark, "field 'tvRemark'");
  }

  /**
   * Clears every bound reference so the target keeps no views after unbinding. The fields are null
   * afterwards, and any callback that still reaches them would dereference null.
   */
  @Override public void unbind(T target) {
    target.btnCreateRefund = null;
    target.btnRefused = null;
    target.btnAgree = null;
    target.llBtn = null;
    target.tvContractCode = null;
    target.tvPartyA = null;
    target.tvPartyB = null;
    target.tvCustomerMobile = null;
    target.tvVpName = null;
    target.tvTotalPrice = null;
    target.tvAmountPrice = null;
    target.tvSingleRefundPrice = null;
    target.tvEndTime = null;
    target.tvManager = null;
    target.tvTeam = null;
    target.tvCompany = null;
    target.tvContractStatus = null;
    target.tvContractType = null;
    target.tvRetrainingPrice = null;
    target.rlRetrainingPrice = null;
    target.viewRetraining = null;
    target.tvCustomerRemitPrice = null;
    target.tvDeductiblePrice = null;
    target.tvRemark = null;
  }
}
