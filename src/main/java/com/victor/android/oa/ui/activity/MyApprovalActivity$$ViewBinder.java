/*
 * Connects the layout's views to MyApprovalActivity's fields, and later clears them, for
 * ButterKnife to call on the activity's behalf. bind looks up each view by numeric id in the
 * source, casts it to the field's declared type and stores it on the target. unbind sets the same
 * fourteen fields back to null. The seven rows and their seven badge views are handled in pairs.
 * The description string passed with each id is used only in the error message if a view is
 * missing or has the wrong type.
 */
package com.victor.android.oa.ui.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

public class MyApprovalActivity$$ViewBinder<T extends MyApprovalActivity>
    implements ButterKnife.ViewBinder<T> {
  /**
   * The finder hides where views come from, so the same code serves an activity, view or dialog
   * source. findRequiredView throws an exception instead of returning null, so every field is
   * non-null once bind returns normally.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each pair looks up the view and then casts it. The same id and description are repeated in
    // the cast, so a type mismatch reports the same field name as a missing view would.
    view = finder.findRequiredView(source, 2131559245, "field 'contractApprovedBadge'");
    target.contractApprovedBadge = (TextView) finder.castView(view, 2131559245, "field 'contractApprovedBadge'");
    view = finder.findRequiredView(source, 2131559243, "field 'rlContractApproved'");
    target.rlContractApproved = (RelativeLayout) finder.castView(view, 2131559243, "field 'rlContractApproved'");
    view = finder.findRequiredView(source, 2131559257, "field 'remitApprovedBadge'");
    target.remitApprovedBadge = (TextView) finder.castView(view, 2131559257, "field 'remitApprovedBadge'");
    view = finder.findRequiredView(source, 2131559255, "field 'rlRemitApproved'");
    target.rlRemitApproved = (RelativeLayout) finder.castView(view, 2131559255, "field 'rlRemitApproved'");
    view = finder.findRequiredView(source, 2131559248, "field 'refundApprovedBadge'");
    target.refundApprovedBadge = (TextView) finder.castView(view, 2131559248, "field 'refundApprovedBadge'");
    view = finder.findRequiredView(source, 2131559246, "field 'rlRefundApproved'");
    target.rlRefundApproved = (RelativeLayout) finder.castView(view, 2131559246, "field 'rlRefundApproved'");
    view = finder.findRequiredView(source, 2131559260, "field 'joinApprovedBadge'");
    target.joinApprovedBadge = (TextView) finder.castView(view, 2131559260, "field 'joinApprovedBadge'");
    view = finder.findRequiredView(source, 2131559258, "field 'rlJoinApproved'");
    target.rlJoinApproved = (RelativeLayout) finder.castView(view, 2131559258, "field 'rlJoinApproved'");
    view = finder.findRequiredView(source, 2131559251, "field 'commissionApprovedBadge'");
    target.commissionApprovedBadge = (TextView) finder.castView(view, 2131559251, "field 'commissionApprovedBadge'");
    view = finder.findRequiredView(source, 2131559249, "field 'rlCommissionApproved'");
    target.rlCommissionApproved = (RelativeLayout) finder.castView(view, 2131559249, "field 'rlCommissionApproved'");
    view = finder.findRequiredView(source, 2131559254, "field 'rebatesApprovedBadge'");
    target.rebatesApprovedBadge = (TextView) finder.castView(view, 2131559254, "field 'rebatesApprovedBadge'");
    view = finder.findRequiredView(source, 2131559252, "field 'rlRebatesApproved'");
    target.rlRebatesApproved = (RelativeLayout) finder.castView(view, 2131559252, "field 'rlRebatesApproved'");
    view = finder.findRequiredView(source, 2131559263, "field 'transferApprovedBadge'");
    target.transferApprovedBadge = (TextView) finder.castView(view, 2131559263, "field 'transferApprovedBadge'");
    view = finder.findRequiredView(source, 2131559261, "field 'rlTransferApproved'");
    target.rlTransferApproved = (RelativeLayout) finder.castView(view, 2131559261, "field 'rlTransferApproved'");
  }

  /**
   * Dropping the references after teardown lets the views be garbage collected. Any use of these
   * fields after unbind reads null.
   */
  @Override public void unbind(T target) {
    target.contractApprovedBadge = null;
    target.rlContractApproved = null;
    target.remitApprovedBadge = null;
    target.rlRemitApproved = null;
    target.refundApprovedBadge = null;
    target.rlRefundApproved = null;
    target.joinApprovedBadge = null;
    target.rlJoinApproved = null;
    target.commissionApprovedBadge = null;
    target.rlCommissionApproved = null;
    target.rebatesApprovedBadge = null;
    target.rlRebatesApproved = null;
    target.transferApprovedBadge = null;
    target.rlTransferApproved = null;
  }
}
