/*
 * Binds the six views that OAApprovalActivity uses: three clickable rows and three badge text
 * views. bind looks up each required view in source by its id, casts it, and stores it in the
 * matching target field. unbind sets the same six fields back to null. The target may read these
 * fields only between bind and unbind.
 */
package com.victor.android.oa.ui.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

public class OAApprovalActivity$$ViewBinder<T extends OAApprovalActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails instead of returning null when source has no view with this id. The
    // quoted field name is used only to describe that failure.
    view = finder.findRequiredView(source, 2131559275, "field 'rlApprovalForMe'");
    target.rlApprovalForMe = finder.castView(view, 2131559275, "field 'rlApprovalForMe'");
    view = finder.findRequiredView(source, 2131559278, "field 'rlApprovalMyStart'");
    target.rlApprovalMyStart = finder.castView(view, 2131559278, "field 'rlApprovalMyStart'");
    view = finder.findRequiredView(source, 2131559281, "field 'rlApprovalCopyTo'");
    target.rlApprovalCopyTo = finder.castView(view, 2131559281, "field 'rlApprovalCopyTo'");
    view = finder.findRequiredView(source, 2131559277, "field 'approvalForMeBadge'");
    target.approvalForMeBadge = finder.castView(view, 2131559277, "field 'approvalForMeBadge'");
    view = finder.findRequiredView(source, 2131559280, "field 'approvalMyStartBadge'");
    target.approvalMyStartBadge = finder.castView(view, 2131559280, "field 'approvalMyStartBadge'");
    view = finder.findRequiredView(source, 2131559283, "field 'approvalCopyToBadge'");
    target.approvalCopyToBadge = finder.castView(view, 2131559283, "field 'approvalCopyToBadge'");
  }

  @Override public void unbind(T target) {
    // unbind clears the fields in the same order bind set them, so the activity no longer holds
    // any of the views.
    target.rlApprovalForMe = null;
    target.rlApprovalMyStart = null;
    target.rlApprovalCopyTo = null;
    target.approvalForMeBadge = null;
    target.approvalMyStartBadge = null;
    target.approvalCopyToBadge = null;
  }
}
