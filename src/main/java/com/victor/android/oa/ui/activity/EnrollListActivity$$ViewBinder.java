/*
 * Binds the single view pager of an EnrollListActivity by numeric resource id as a required, cast
 * view; unbind sets that field back to null.
 */
package com.victor.android.oa.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

public class EnrollListActivity$$ViewBinder<T extends com.victor.android.oa.ui.activity.EnrollListActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  @SuppressWarnings("unchecked")
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131558958, "field 'viewPager'");
    target.viewPager = finder.castView(view, 2131558958, "field 'viewPager'");
  }

  @Override
  public void unbind(T target) {
    target.viewPager = null;
  }
}
