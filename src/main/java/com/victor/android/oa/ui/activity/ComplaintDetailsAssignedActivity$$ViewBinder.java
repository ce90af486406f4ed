/*
 * Fills each view field of the assigned-complaint detail screen from a source holding its layout,
 * and clears those fields again. bind looks up each view by a numeric id, casts it to the field's
 * declared type and stores it on the target. unbind sets the same fields back to null. bind has to
 * run before the activity reads any of these fields, and the fields must not be used after unbind.
 */
package com.victor.android.oa.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

/**
 * The type bound is T extends the activity, so the same binder also serves any subclass, because
 * it only writes fields declared on that activity.
 */
public class ComplaintDetailsAssignedActivity$$ViewBinder<T extends ComplaintDetailsAssignedActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * The one local view is reused for every lookup. Each field is found and then cast using the
   * same number, and the quoted text names the field in ButterKnife's error message.
   * findRequiredView fails when the source has no view with that id, so binding stops at the first
   * missing view. castView fails when the view is not of the field's type.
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
    // sv is cast to the activity's ScrollView field. The activity scrolls it when it sets itself
    // up.
    view = finder.findRequiredView(source, 2131558520, "field 'sv'");
    target.sv = finder.castView(view, 2131558520, "field 'sv'");
    view = finder.findRequiredView(source, 2131558662, "field 'lyAssigned'");
    target.lyAssigned = finder.castView(view, 2131558662, "field 'lyAssigned'");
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
    // No castView is needed here, because viewProposer is declared as a plain View and takes the
    // found view directly.
    view = finder.findRequiredView(source, 2131558524, "field 'viewProposer'");
    target.viewProposer = view;
  }

  /**
   * Releases each of the 23 references that bind stored, so the activity no longer holds views of
   * its layout. A field added to bind needs a matching null assignment here.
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
    target.sv = null;
    target.lyAssigned = null;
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
