/*
 * Attaches the list, the pull-to-refresh container and the empty text of the copied approvals
 * screen to their fields, and clears all three on unbind.
 */
package com.victor.android.oa.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.victor.android.oa.R;

public class OACopyApprovalActivity$$ViewBinder<T extends OACopyApprovalActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each required lookup fails with its field description if the layout lacks that id, so the
    // layout must keep all three ids.
    view = finder.findRequiredView(source, R.id.rv_copy_approval, "field 'rvCopyApproval'");
    target.rvCopyApproval = finder.castView(view, R.id.rv_copy_approval, "field 'rvCopyApproval'");
    view = finder.findRequiredView(source, R.id.swipe_refresh, "field 'swipeRefresh'");
    target.swipeRefresh = finder.castView(view, R.id.swipe_refresh, "field 'swipeRefresh'");
    view = finder.findRequiredView(source, R.id.tv_empty, "field 'tvEmpty'");
    target.tvEmpty = finder.castView(view, R.id.tv_empty, "field 'tvEmpty'");
  }

  @Override public void unbind(T target) {
    target.rvCopyApproval = null;
    target.swipeRefresh = null;
    target.tvEmpty = null;
  }
}
