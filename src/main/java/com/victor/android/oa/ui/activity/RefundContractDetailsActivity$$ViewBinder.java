/*
 * Connects RefundContractDetailsActivity's view fields to the views in its inflated layout and
 * releases them again. bind looks up each view by id with findRequiredView, then castView casts it
 * to the field's declared type and stores it on the target; unbind sets every field that bind
 * assigned back to null. The fields are package-private in the activity, which is what lets this
 * class in the same package write them directly. bind must run after the activity has set its
 * content view, as RefundContractDetailsActivity.onCreate does through ButterKnife.bind(this).
 */
package com.victor.android.oa.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

public class RefundContractDetailsActivity$$ViewBinder<T extends com.victor.android.oa.ui.activity.RefundContractDetailsActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup is required: if an id is absent from source, ButterKnife throws an
   * IllegalStateException whose message includes the quoted field description, so a layout missing
   * any of these views fails at bind time rather than later with a null field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted text is only used in error messages; the id alone selects the view.
    view = finder.findRequiredView(source, 2131559410, "field 'btnCreateRefund'");
    // castView fails with an exception naming the field when the found view is not of the field's
    // type, for example if this id led to a TextView instead of a Button.
    target.btnCreateRefund = finder.castView(view, 2131559410, "field 'btnCreateRefund'");
    view = finder.findRequiredView(source, 2131558874, "field 'tvContractCode'");
    target.tvContractCode = finder.castView(view, 2131558874, "field 'tvContractCode'");
    view = finder.findRequiredView(source, 2131558876, "field 'tvPartyA'");
    target.tvPartyA = finder.castView(view, 2131558876, "field 'tvPartyA'");
    view = finder.findRequiredView(source, 2131558878, "field 'tvPartyB'");
    target.tvPartyB = finder.castView(view, 2131558878, "field 'tvPartyB'");
    view = finder.findRequiredView(source, 2131558879, "field 'tvCustomerMobile'");
    target.tvCustomerMobile = finder.castView(view, 2131558879, "field 'tvCustomerMobile'");
    view = finder.findRequiredView(source, 2131558881, "field 'tvVpName'");
    target.tvVpName = finder.castView(view, 2131558881, "field 'tvVpName'");
    view = finder.findRequiredView(source, 2131558882, "field 'tvTotalPrice'");
    target.tvTotalPrice = finder.castView(view, 2131558882, "field 'tvTotalPrice'");
    view = finder.findRequiredView(source, 2131558891, "field 'tvAmountPrice'");
    target.tvAmountPrice = finder.castView(view, 2131558891, "field 'tvAmountPrice'");
    view = finder.findRequiredView(source, 2131558892, "field 'tvRefundPrice'");
    target.tvRefundPrice = finder.castView(view, 2131558892, "field 'tvRefundPrice'");
    view = finder.findRequiredView(source, 2131558567, "field 'tvEndTime'");
    target.tvEndTime = finder.castView(view, 2131558567, "field 'tvEndTime'");
    view = finder.findRequiredView(source, 2131558894, "field 'tvManager'");
    target.tvManager = finder.castView(view, 2131558894, "field 'tvManager'");
    view = finder.findRequiredView(source, 2131558896, "field 'tvTeam'");
    target.tvTeam = finder.castView(view, 2131558896, "field 'tvTeam'");
    view = finder.findRequiredView(source, 2131558527, "field 'tvCompany'");
    target.tvCompany = finder.castView(view, 2131558527, "field 'tvCompany'");
    view = finder.findRequiredView(source, 2131558897, "field 'tvContractStatus'");
    target.tvContractStatus = finder.castView(view, 2131558897, "field 'tvContractStatus'");
    view = finder.findRequiredView(source, 2131558898, "field 'tvContractType'");
    target.tvContractType = finder.castView(view, 2131558898, "field 'tvContractType'");
    view = finder.findRequiredView(source, 2131558885, "field 'tvRetrainingPrice'");
    target.tvRetrainingPrice = finder.castView(view, 2131558885, "field 'tvRetrainingPrice'");
    view = finder.findRequiredView(source, 2131558883, "field 'rlRetrainingPrice'");
    target.rlRetrainingPrice = finder.castView(view, 2131558883, "field 'rlRetrainingPrice'");
    // viewRetraining is declared as a plain View, so the found view is assigned without a cast.
    view = finder.findRequiredView(source, 2131558886, "field 'viewRetraining'");
    target.viewRetraining = view;
    view = finder.findRequiredView(source, 2131558888, "field 'tvCustomerRemitPrice'");
    target.tvCustomerRemitPrice = finder.castView(view, 2131558888, "field 'tvCustomerRemitPrice'");
    view = finder.findRequiredView(source, 2131558890, "field 'tvDeductiblePrice'");
    target.tvDeductiblePrice = finder.castView(view, 2131558890, "field 'tvDeductiblePrice'");
    view = finder.findRequiredView(source, 2131558555, "field 'tvRemark'");
    target.tvRemark = finder.castView(view, 2131558555, "field 'tvRemark'");
    view = finder.findRequiredView(source, 2131558902, "field 'tvApprove'");
    target.tvApprove = finder.castView(view, 2131558902, "field 'tvApprove'");
  }

  /**
   * Clearing the references lets the views be released with the activity; any code touching these
   * fields after unbind would see null.
   */
  @Override public void unbind(T target) {
    target.btnCreateRefund = null;
    target.tvContractCode = null;
    target.tvPartyA = null;
    target.tvPartyB = null;
    target.tvCustomerMobile = null;
    target.tvVpName = null;
    target.tvTotalPrice = null;
    target.tvAmountPrice = null;
    target.tvRefundPrice = null;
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
    target.tvApprove = null;
  }
}
