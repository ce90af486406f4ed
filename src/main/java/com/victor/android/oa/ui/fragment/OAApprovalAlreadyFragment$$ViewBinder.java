/*
 * Looks up the search field, approval list, refresh layout and empty-state text of
 * OAApprovalAlreadyFragment from a source view, and stores each on the fragment cast to its field
 * type; no click listeners are attached. Each lookup is required, so a missing view makes binding
 * fail. unbind sets all four fields back to null.
 */
package com.victor.android.oa.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;

public class OAApprovalAlreadyFragment$$ViewBinder<T extends OAApprovalAlreadyFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131558745, "field 'etSearch'");
    target.etSearch = finder.castView(view, 2131558745, "field 'etSearch'");
    view = finder.findRequiredView(source, 2131559755, "field 'rvApproval'");
    target.rvApproval = finder.castView(view, 2131559755, "field 'rvApproval'");
    view = finder.findRequiredView(source, 2131558845, "field 'swipeRefresh'");
    target.swipeRefresh = finder.castView(view, 2131558845, "field 'swipeRefresh'");
    view = finder.findRequiredView(source, 2131558748, "field 'tvEmpty'");
    target.tvEmpty = finder.castView(view, 2131558748, "field 'tvEmpty'");
  }

  @Override public void unbind(T target) {
    target.etSearch = null;
    target.rvApproval = null;
    target.swipeRefresh = null;
    target.tvEmpty = null;
  }
}
