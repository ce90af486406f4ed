/*
 * Wires each view field of the contract details screen to its layout view by id, and clears those
 * fields again. bind looks up each id in source with findRequiredView, which throws an error
 * naming the field when the id is absent. castView then casts the view to the field's type and
 * fails with the same description on a mismatch. unbind sets every field back to null, so bind has
 * to run after the layout is set and unbind belongs to the screen's teardown.
 */
package com.victor.android.oa.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.victor.android.oa.R;

public class CustomerContractDetailsActivity$$ViewBinder<T extends CustomerContractDetailsActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * source is where the views are searched; with ButterKnife.bind(this) it is the activity itself,
   * which is also target. Lookups run in declaration order, so the first missing id stops binding
   * and every later field stays unset.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted string serves only as the description in the error message when the lookup or the
    // cast fails.
    view = finder.findRequiredView(source, R.id.tv_contract_code, "field 'tvContractCode'");
    target.tvContractCode = finder.castView(view, R.id.tv_contract_code, "field 'tvContractCode'");
    view = finder.findRequiredView(source, R.id.tv_party_a, "field 'tvPartyA'");
    target.tvPartyA = finder.castView(view, R.id.tv_party_a, "field 'tvPartyA'");
    view = finder.findRequiredView(source, R.id.tv_party_b, "field 'tvPartyB'");
    target.tvPartyB = finder.castView(view, R.id.tv_party_b, "field 'tvPartyB'");
    view = finder.findRequiredView(source, R.id.tv_customer_mobile, "field 'tvCustomerMobile'");
    target.tvCustomerMobile = finder.castView(view, R.id.tv_customer_mobile, "field 'tvCustomerMobile'");
    view = finder.findRequiredView(source, R.id.tv_vp_name, "field 'tvVpName'");
    target.tvVpName = finder.castView(view, R.id.tv_vp_name, "field 'tvVpName'");
    view = finder.findRequiredView(source, R.id.tv_total_price, "field 'tvTotalPrice'");
    target.tvTotalPrice = finder.castView(view, R.id.tv_total_price, "field 'tvTotalPrice'");
    view = finder.findRequiredView(source, R.id.tv_amount_price, "field 'tvAmountPrice'");
    target.tvAmountPrice = finder.castView(view, R.id.tv_amount_price, "field 'tvAmountPrice'");
    view = finder.findRequiredView(source, R.id.tv_retraining_price, "field 'tvRetrainingPrice'");
    target.tvRetrainingPrice = finder.castView(view, R.id.tv_retraining_price, "field 'tvRetrainingPrice'");
    view = finder.findRequiredView(source, R.id.tv_end_time, "field 'tvEndTime'");
    target.tvEndTime = finder.castView(view, R.id.tv_end_time, "field 'tvEndTime'");
    view = finder.findRequiredView(source, R.id.tv_manager, "field 'tvManager'");
    target.tvManager = finder.castView(view, R.id.tv_manager, "field 'tvManager'");
    view = finder.findRequiredView(source, R.id.tv_team, "field 'tvTeam'");
    target.tvTeam = finder.castView(view, R.id.tv_team, "field 'tvTeam'");
    view = finder.findRequiredView(source, R.id.tv_contract_status, "field 'tvContractStatus'");
    target.tvContractStatus = finder.castView(view, R.id.tv_contract_status, "field 'tvContractStatus'");
    view = finder.findRequiredView(source, R.id.tv_contract_type, "field 'tvContractType'");
    target.tvContractType = finder.castView(view, R.id.tv_contract_type, "field 'tvContractType'");
    view = finder.findRequiredView(source, R.id.tv_remark, "field 'tvRemark'");
    target.tvRemark = finder.castView(view, R.id.tv_remark, "field 'tvRemark'");
    view = finder.findRequiredView(source, R.id.tv_approve, "field 'tvApprove'");
    target.tvApprove = finder.castView(view, R.id.tv_approve, "field 'tvApprove'");
    // llBtn is bound as a LinearLayout; the activity toggles its visibility together with the
    // buttons bound below.
    view = finder.findRequiredView(source, R.id.ll_btn, "field 'llBtn'");
    target.llBtn = finder.castView(view, R.id.ll_btn, "field 'llBtn'");
    view = finder.findRequiredView(source, R.id.btn_refused, "field 'btnRefused'");
    target.btnRefused = finder.castView(view, R.id.btn_refused, "field 'btnRefused'");
    view = finder.findRequiredView(source, R.id.btn_agree, "field 'btnAgree'");
    target.btnAgree = finder.castView(view, R.id.btn_agree, "field 'btnAgree'");
    view = finder.findRequiredView(source, R.id.btn_create_remit, "field 'btnCreateRemit'");
    target.btnCreateRemit = finder.castView(view, R.id.btn_create_remit, "field 'btnCreateRemit'");
    view = finder.findRequiredView(source, R.id.btn_create_complaint, "field 'btnCreateComplaint'");
    target.btnCreateComplaint = finder.castView(view, R.id.btn_create_complaint, "field 'btnCreateComplaint'");
  }

  /**
   * Drops the activity's references to its views; after this, any use of these fields in the
   * activity meets null.
   */
  @Override public void unbind(T target) {
    target.tvContractCode = null;
    target.tvPartyA = null;
    target.tvPartyB = null;
    target.tvCustomerMobile = null;
    target.tvVpName = null;
    target.tvTotalPrice = null;
    target.tvAmountPrice = null;
    target.tvRetrainingPrice = null;
    target.tvEndTime = null;
    target.tvManager = null;
    target.tvTeam = null;
    target.tvContractStatus = null;
    target.tvContractType = null;
    target.tvRemark = null;
    target.tvApprove = null;
    target.llBtn = null;
    target.btnRefused = null;
    target.btnAgree = null;
    target.btnCreateRemit = null;
    target.btnCreateComplaint = null;
  }
}
