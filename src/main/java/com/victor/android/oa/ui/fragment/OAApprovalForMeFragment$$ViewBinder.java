/*
 * Binds the fragment's four views. bind looks up each id in the source, casts the view and stores
 * it in the matching target field, and unbind sets those same fields back to null.
 */
package com.victor.android.oa.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.victor.android.oa.R;

public class OAApprovalForMeFragment$$ViewBinder<T extends OAApprovalForMeFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted field name is the description the finder uses when it reports a missing or
    // wrongly typed view for this id.
    view = finder.findRequiredView(source, R.id.et_search, "field 'etSearch'");
    target.etSearch = finder.castView(view, R.id.et_search, "field 'etSearch'");
    view = finder.findRequiredView(source, R.id.rv_approval, "field 'rvApproval'");
    target.rvApproval = finder.castView(view, R.id.rv_approval, "field 'rvApproval'");
    view = finder.findRequiredView(source, R.id.swipe_refresh, "field 'swipeRefresh'");
    target.swipeRefresh = finder.castView(view, R.id.swipe_refresh, "field 'swipeRefresh'");
    view = finder.findRequiredView(source, R.id.tv_empty, "field 'tvEmpty'");
    target.tvEmpty = finder.castView(view, R.id.tv_empty, "field 'tvEmpty'");
  }

  @Override public void unbind(T target) {
    target.etSearch = null;
    target.rvApproval = null;
    target.swipeRefresh = null;
    target.tvEmpty = null;
  }
}
