/*
 * Binds the product list screen's recycler view, swipe-refresh layout and empty-state text by
 * resource id, and unbind nulls those three fields again. Each lookup is required, so bind fails
 * naming the field if its view is missing.
 */
package com.victor.android.oa.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

public class DealBaseReferenceActivity$$ViewBinder<T extends DealBaseReferenceActivity>
    implements ButterKnife.ViewBinder<T> {

  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    target.rvUnit = finder.castView((View) finder.findRequiredView(source, 2131559177, "field 'rvUnit'"), 2131559177, "field 'rvUnit'");
    target.swipeRefresh = finder.castView((View) finder.findRequiredView(source, 2131558845, "field 'swipeRefresh'"), 2131558845, "field 'swipeRefresh'");
    target.tvEmpty = finder.castView((View) finder.findRequiredView(source, 2131558748, "field 'tvEmpty'"), 2131558748, "field 'tvEmpty'");
  }

  @Override public void unbind(T target) {
    target.rvUnit = null;
    target.swipeRefresh = null;
    target.tvEmpty = null;
  }
}
