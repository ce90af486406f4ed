/*
 * Fills the approval row holder's title and date text fields from the item view, failing if either
 * id is absent, and resets both to null on unbind so the holder drops its views.
 */
package com.victor.android.oa.ui.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.victor.android.oa.R;

public class OAMyStartApprovalAdapter$ApprovalViewHolder$$ViewBinder<T extends OAMyStartApprovalAdapter.ApprovalViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_approval_title, "field 'tvApprovalTitle'");
    target.tvApprovalTitle = finder.castView(view, R.id.tv_approval_title, "field 'tvApprovalTitle'");
    view = finder.findRequiredView(source, R.id.tv_approval_date, "field 'tvApprovalDate'");
    target.tvApprovalDate = finder.castView(view, R.id.tv_approval_date, "field 'tvApprovalDate'");
  }

  @Override public void unbind(T target) {
    target.tvApprovalTitle = null;
    target.tvApprovalDate = null;
  }
}
