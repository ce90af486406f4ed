/*
 * Fills the seven text fields of a remittance record row holder. Each view is looked up by integer
 * id with findRequiredView, which fails and names the quoted field if the view is missing. The
 * found view is cast to the field's type. unbind nulls the same seven fields, so the holder drops
 * its view references.
 */
package com.victor.android.oa.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

public class RemitAchievementAdapter$RemitRecordViewHolder$$ViewBinder<T extends RemitAchievementAdapter.RemitRecordViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131559431, "field 'tvRemitCode'");
    target.tvRemitCode = finder.castView(view, 2131559431, "field 'tvRemitCode'");
    view = finder.findRequiredView(source, 2131559677, "field 'tvApprovalStatus'");
    target.tvApprovalStatus = finder.castView(view, 2131559677, "field 'tvApprovalStatus'");
    view = finder.findRequiredView(source, 2131558834, "field 'tvCustomerName'");
    target.tvCustomerName = finder.castView(view, 2131558834, "field 'tvCustomerName'");
    view = finder.findRequiredView(source, 2131558938, "field 'tvBankNumber'");
    target.tvBankNumber = finder.castView(view, 2131558938, "field 'tvBankNumber'");
    view = finder.findRequiredView(source, 2131559013, "field 'tvRemitAmount'");
    target.tvRemitAmount = finder.castView(view, 2131559013, "field 'tvRemitAmount'");
    view = finder.findRequiredView(source, 2131558874, "field 'tvContractCode'");
    target.tvContractCode = finder.castView(view, 2131558874, "field 'tvContractCode'");
    view = finder.findRequiredView(source, 2131559022, "field 'tvRemitDate'");
    target.tvRemitDate = finder.castView(view, 2131559022, "field 'tvRemitDate'");
  }

  /**
   * Must clear exactly the fields bind sets; a field added to bind needs a matching line here.
   */
  @Override public void unbind(T target) {
    target.tvRemitCode = null;
    target.tvApprovalStatus = null;
    target.tvCustomerName = null;
    target.tvBankNumber = null;
    target.tvRemitAmount = null;
    target.tvContractCode = null;
    target.tvRemitDate = null;
  }
}
