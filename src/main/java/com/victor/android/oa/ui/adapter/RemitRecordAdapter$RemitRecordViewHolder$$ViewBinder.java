/*
 * Fills the seven TextView fields of a RemitRecordAdapter.RemitRecordViewHolder from its item view
 * and clears them again. bind looks each view up through the ButterKnife finder as required, then
 * casts it into the matching field. unbind nulls the same seven fields, so the holder drops its
 * view references.
 */
package com.victor.android.oa.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

public class RemitRecordAdapter$RemitRecordViewHolder$$ViewBinder<T extends RemitRecordAdapter.RemitRecordViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Every lookup uses the required form, so a layout that lacks any of these views fails during
    // bind; the quoted field text names the field affected.
    view = (View) finder.findRequiredView(source, 2131559431, "field 'tvRemitCode'");
    target.tvRemitCode = finder.castView(view, 2131559431, "field 'tvRemitCode'");
    view = (View) finder.findRequiredView(source, 2131559677, "field 'tvApprovalStatus'");
    target.tvApprovalStatus = finder.castView(view, 2131559677, "field 'tvApprovalStatus'");
    view = (View) finder.findRequiredView(source, 2131558834, "field 'tvCustomerName'");
    target.tvCustomerName = finder.castView(view, 2131558834, "field 'tvCustomerName'");
    view = (View) finder.findRequiredView(source, 2131558938, "field 'tvBankNumber'");
    target.tvBankNumber = finder.castView(view, 2131558938, "field 'tvBankNumber'");
    view = (View) finder.findRequiredView(source, 2131559013, "field 'tvRemitAmount'");
    target.tvRemitAmount = finder.castView(view, 2131559013, "field 'tvRemitAmount'");
    view = (View) finder.findRequiredView(source, 2131558874, "field 'tvContractCode'");
    target.tvContractCode = finder.castView(view, 2131558874, "field 'tvContractCode'");
    view = (View) finder.findRequiredView(source, 2131559022, "field 'tvRemitDate'");
    target.tvRemitDate = finder.castView(view, 2131559022, "field 'tvRemitDate'");
  }

  @Override public void unbind(T target) {
    // Clears exactly the fields that bind sets, so the two lists must be kept in step.
    target.tvRemitCode = null;
    target.tvApprovalStatus = null;
    target.tvCustomerName = null;
    target.tvBankNumber = null;
    target.tvRemitAmount = null;
    target.tvContractCode = null;
    target.tvRemitDate = null;
  }
}
