/*
 * Connects EnrollClassListFragment's four view fields to views in a layout and clears them again.
 * bind looks up each id through the finder, which requires the view to be present, and casts it to
 * the field's type. unbind sets the same four fields to null, so the fragment stops holding the
 * views once its view is gone.
 */
package com.victor.android.oa.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.victor.android.oa.R;

public class EnrollClassListFragment$$ViewBinder<T extends EnrollClassListFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.etSearch, "field 'etSearch'");
    target.etSearch = finder.castView(view, R.id.etSearch, "field 'etSearch'");
    view = finder.findRequiredView(source, R.id.rvClass, "field 'rvClass'");
    target.rvClass = finder.castView(view, R.id.rvClass, "field 'rvClass'");
    view = finder.findRequiredView(source, R.id.swipeRefresh, "field 'swipeRefresh'");
    target.swipeRefresh = finder.castView(view, R.id.swipeRefresh, "field 'swipeRefresh'");
    view = finder.findRequiredView(source, R.id.tvEmpty, "field 'tvEmpty'");
    target.tvEmpty = finder.castView(view, R.id.tvEmpty, "field 'tvEmpty'");
  }

  @Override public void unbind(T target) {
    target.etSearch = null;
    target.rvClass = null;
    target.swipeRefresh = null;
    target.tvEmpty = null;
  }
}
