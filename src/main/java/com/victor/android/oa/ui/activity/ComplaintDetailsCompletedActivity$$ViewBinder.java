/*
 * Fills each view field of the completed-complaint detail screen from a source holding its layout,
 * and clears those fields again. bind looks up each view by a numeric id, casts it to the field's
 * declared type and stores it on the target. For the restart button it also attaches a click
 * listener that calls the activity's onViewClicked. unbind sets every stored field back to null.
 * bind has to run before the activity touches these fields.
 */
package com.victor.android.oa.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

/**
 * Bound to T extends the completed activity. It writes only fields and calls only the method
 * declared there, so subclasses work as well.
 */
public class ComplaintDetailsCompletedActivity$$ViewBinder<T extends ComplaintDetailsCompletedActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * For each field, findRequiredView fails when the source has no view with that id, and castView
   * fails when the view's type differs from the field's. The quoted text names the field in
   * ButterKnife's error message.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131558625, "field 'tvSource'");
    target.tvSource = finder.castView(view, 2131558625, "field 'tvSource'");
    view = finder.findRequiredView(source, 2131558629, "field 'tvTypeName'");
    target.tvTypeName = finder.castView(view, 2131558629, "field 'tvTypeName'");
    view = finder.findRequiredView(source, 2131558633, "field 'tvSubclass'");
    target.tvSubclass = finder.castView(view, 2131558633, "field 'tvSubclass'");
    view = finder.findRequiredView(source, 2131558543, "field 'tvReason'");
    target.tvReason = finder.castView(view, 2131558543, "field 'tvReason'");
    view = finder.findRequiredView(source, 2131558637, "field 'tvCallback'");
    target.tvCallback = finder.castView(view, 2131558637, "field 'tvCallback'");
    view = finder.findRequiredView(source, 2131558641, "field 'tvEmergency'");
    target.tvEmergency = finder.castView(view, 2131558641, "field 'tvEmergency'");
    view = finder.findRequiredView(source, 2131558661, "field 'tvStatus'");
    target.tvStatus = finder.castView(view, 2131558661, "field 'tvStatus'");
    view = finder.findRequiredView(source, 2131558645, "field 'tvContact'");
    target.tvContact = finder.castView(view, 2131558645, "field 'tvContact'");
    view = finder.findRequiredView(source, 2131558649, "field 'tvContactPhone'");
    target.tvContactPhone = finder.castView(view, 2131558649, "field 'tvContactPhone'");
    view = finder.findRequiredView(source, 2131558653, "field 'tvRush'");
    target.tvRush = finder.castView(view, 2131558653, "field 'tvRush'");
    view = finder.findRequiredView(source, 2131558555, "field 'tvRemark'");
    target.tvRemark = finder.castView(view, 2131558555, "field 'tvRemark'");
    view = finder.findRequiredView(source, 2131558667, "field 'tvTreatmentState'");
    target.tvTreatmentState = finder.castView(view, 2131558667, "field 'tvTreatmentState'");
    view = finder.findRequiredView(source, 2131558669, "field 'tvPersonnel'");
    target.tvPersonnel = finder.castView(view, 2131558669, "field 'tvPersonnel'");
    view = finder.findRequiredView(source, 2131558671, "field 'tvDetails'");
    target.tvDetails = finder.castView(view, 2131558671, "field 'tvDetails'");
    view = finder.findRequiredView(source, 2131558520, "field 'sv'");
    target.sv = finder.castView(view, 2131558520, "field 'sv'");
    // The description names both the field and the click method, so a missing button is reported
    // against both.
    view = finder.findRequiredView(source, 2131558913, "field 'btnRestart' and method 'onViewClicked'");
    target.btnRestart = finder.castView(view, 2131558913, "field 'btnRestart'");
    // The listener is attached to the same view that was stored in btnRestart.
    // DebouncingOnClickListener drops clicks that follow too quickly after one already handled, so
    // a fast double tap does not open two new screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // target is declared final, which lets the anonymous listener capture it and call the
        // activity's handler.
        target.onViewClicked();
      }
    });
    view = finder.findRequiredView(source, 2131558659, "field 'tvComplainant'");
    target.tvComplainant = finder.castView(view, 2131558659, "field 'tvComplainant'");
    view = finder.findRequiredView(source, 2131558617, "field 'tvComplaintTo'");
    target.tvComplaintTo = finder.castView(view, 2131558617, "field 'tvComplaintTo'");
    view = finder.findRequiredView(source, 2131558615, "field 'rlComplaintTo'");
    target.rlComplaintTo = finder.castView(view, 2131558615, "field 'rlComplaintTo'");
    view = finder.findRequiredView(source, 2131558657, "field 'tvDepartmentDetails'");
    target.tvDepartmentDetails = finder.castView(view, 2131558657, "field 'tvDepartmentDetails'");
    view = finder.findRequiredView(source, 2131558523, "field 'tvName'");
    target.tvName = finder.castView(view, 2131558523, "field 'tvName'");
    view = finder.findRequiredView(source, 2131558618, "field 'lyUserComplaint'");
    target.lyUserComplaint = finder.castView(view, 2131558618, "field 'lyUserComplaint'");
    view = finder.findRequiredView(source, 2131558622, "field 'rlSource'");
    target.rlSource = finder.castView(view, 2131558622, "field 'rlSource'");
    // No castView is needed here, because viewProposer is declared as a plain View.
    view = finder.findRequiredView(source, 2131558524, "field 'viewProposer'");
    target.viewProposer = view;
  }

  /**
   * Nulls all 24 fields set in bind, including btnRestart. Any field added to bind needs a
   * matching line here.
   */
  @Override public void unbind(T target) {
    target.tvSource = null;
    target.tvTypeName = null;
    target.tvSubclass = null;
    target.tvReason = null;
    target.tvCallback = null;
    target.tvEmergency = null;
    target.tvStatus = null;
    target.tvContact = null;
    target.tvContactPhone = null;
    target.tvRush = null;
    target.tvRemark = null;
    target.tvTreatmentState = null;
    target.tvPersonnel = null;
    target.tvDetails = null;
    target.sv = null;
    target.btnRestart = null;
    target.tvComplainant = null;
    target.tvComplaintTo = null;
    target.rlComplaintTo = null;
    target.tvDepartmentDetails = null;
    target.tvName = null;
    target.lyUserComplaint = null;
    target.rlSource = null;
    target.viewProposer = null;
  }
}
