/*
 * Fills and clears the single progress bar field of a JoinApprovalAdapter progress row holder.
 * bind finds the view by numeric id, failing with the field name if it is absent, and casts it;
 * unbind sets the field to null.
 */
package com.victor.android.oa.ui.adapter;

import android.view.View;
import android.widget.ProgressBar;

import butterknife.ButterKnife;

public class JoinApprovalAdapter$ProcessViewHolder$$ViewBinder<T extends com.victor.android.oa.ui.adapter.JoinApprovalAdapter.ProcessViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131560007, "field 'progressBar'");
    target.progressBar = finder.castView(view, 2131560007, "field 'progressBar'");
  }

  @Override public void unbind(T target) {
    target.progressBar = null;
  }
}
