/*
 * Binds the activity's viewPager field to the view with the given id, failing if that view is
 * missing, and sets the field back to null in unbind.
 */
package com.victor.android.oa.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

public class ConsumptionRecordActivity$$ViewBinder<T extends com.victor.android.oa.ui.activity.ConsumptionRecordActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131558958, "field 'viewPager'");
    target.viewPager = finder.castView(view, 2131558958, "field 'viewPager'");
  }

  @Override public void unbind(T target) {
    target.viewPager = null;
  }
}
