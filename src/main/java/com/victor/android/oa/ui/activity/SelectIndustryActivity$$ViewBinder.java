/*
 * Copies the list, refresh layout and empty-text views found in a layout into a
 * SelectIndustryActivity's fields, and sets them back to null on unbind.
 */
package com.victor.android.oa.ui.activity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

public class SelectIndustryActivity$$ViewBinder<T extends SelectIndustryActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup throws, with the quoted field name in its message, if the id has no view; the
    // view is then cast to the field's type.
    view = finder.findRequiredView(source, 2131558869, "field 'rvNormal'");
    target.rvNormal = (RecyclerView) finder.castView(view, 2131558869, "field 'rvNormal'");
    view = finder.findRequiredView(source, 2131558845, "field 'swipeRefresh'");
    target.swipeRefresh = (SwipeRefreshLayout) finder.castView(view, 2131558845, "field 'swipeRefresh'");
    view = finder.findRequiredView(source, 2131558748, "field 'tvEmpty'");
    target.tvEmpty = (TextView) finder.castView(view, 2131558748, "field 'tvEmpty'");
  }

  /**
   * Clearing the fields lets the views be released once the activity no longer needs them.
   */
  @Override public void unbind(T target) {
    target.rvNormal = null;
    target.swipeRefresh = null;
    target.tvEmpty = null;
  }
}
