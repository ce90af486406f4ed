/*
 * Links each view field of the contract details activity to its view in the inflated layout, and
 * clears every one of those fields on unbind. The same 20 fields are set in bind and set to null
 * in unbind, so a field added to one method must be added to the other as well. Each lookup is
 * required, so a layout missing any of these ids fails when binding instead of leaving a null
 * field for later code to trip over.
 */
package com.victor.android.oa.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.victor.android.oa.R;

public class DealBaseContractDetailsActivity$$ViewBinder<T extends DealBaseContractDetailsActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // A single local is reused for each lookup. Each lookup is followed at once by a cast to
        // the field's declared type, TextView or RelativeLayout.
        View view;
        // The text passed with each lookup names the field. It shows up in the error message when
        // a required view is missing.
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
        view = finder.findRequiredView(source, R.id.tv_retraining_price, "field 'tvRetrainingPrice'");
        target.tvRetrainingPrice = finder.castView(view, R.id.tv_retraining_price, "field 'tvRetrainingPrice'");
        // The container for the retraining price row is bound separately from its text, so the
        // activity can hide the whole row for new customers.
        view = finder.findRequiredView(source, R.id.rl_retraining_price, "field 'rlRetrainingPrice'");
        target.rlRetrainingPrice = finder.castView(view, R.id.rl_retraining_price, "field 'rlRetrainingPrice'");
        // viewRetraining is declared as a plain View, so the found view is assigned as is, with no
        // castView call.
        view = finder.findRequiredView(source, R.id.view_retraining, "field 'viewRetraining'");
        target.viewRetraining = view;
        view = finder.findRequiredView(source, R.id.tv_amount_price, "field 'tvAmountPrice'");
        target.tvAmountPrice = finder.castView(view, R.id.tv_amount_price, "field 'tvAmountPrice'");
        view = finder.findRequiredView(source, R.id.tv_refund_price, "field 'tvRefundPrice'");
        target.tvRefundPrice = finder.castView(view, R.id.tv_refund_price, "field 'tvRefundPrice'");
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
        view = finder.findRequiredView(source, R.id.tv_deal_base_ratio, "field 'tvDealBaseRatio'");
        target.tvDealBaseRatio = finder.castView(view, R.id.tv_deal_base_ratio, "field 'tvDealBaseRatio'");
        view = finder.findRequiredView(source, R.id.tv_deal_base_amount, "field 'tvDealBaseAmount'");
        target.tvDealBaseAmount = finder.castView(view, R.id.tv_deal_base_amount, "field 'tvDealBaseAmount'");
        // tvApprove is the last binding. Any view added to the activity with @Bind needs a
        // matching pair of lines here.
        view = finder.findRequiredView(source, R.id.tv_approve, "field 'tvApprove'");
        target.tvApprove = finder.castView(view, R.id.tv_approve, "field 'tvApprove'");
    }

    @Override
    public void unbind(T target) {
        target.tvContractCode = null;
        target.tvPartyA = null;
        target.tvPartyB = null;
        target.tvCustomerMobile = null;
        target.tvVpName = null;
        target.tvTotalPrice = null;
        target.tvRetrainingPrice = null;
        target.rlRetrainingPrice = null;
        target.viewRetraining = null;
        target.tvAmountPrice = null;
        target.tvRefundPrice = null;
        target.tvEndTime = null;
        target.tvManager = null;
        target.tvTeam = null;
        target.tvCompany = null;
        target.tvContractStatus = null;
        target.tvContractType = null;
        target.tvDealBaseRatio = null;
        target.tvDealBaseAmount = null;
        target.tvApprove = null;
    }
}
