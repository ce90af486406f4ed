/*
 * Looks up three required views in the given source, casts each to its declared type and stores it
 * on the target activity's field, and unbind sets the same three fields back to null. The quoted
 * field name in each call is what the finder puts in its error when a view is missing or of the
 * wrong type.
 */
package com.victor.android.oa.ui.activity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

public class UserDepartmentActivity$$ViewBinder<T extends UserDepartmentActivity> implements ButterKnife.ViewBinder<T> {

  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131558869, "field 'rvNormal'");
    target.rvNormal = (RecyclerView) finder.castView(view, 2131558869, "field 'rvNormal'");
    view = finder.findRequiredView(source, 2131558845, "field 'swipeRefresh'");
    target.swipeRefresh = (SwipeRefreshLayout) finder.castView(view, 2131558845, "field 'swipeRefresh'");
    view = finder.findRequiredView(source, 2131558748, "field 'tvEmpty'");
    target.tvEmpty = (TextView) finder.castView(view, 2131558748, "field 'tvEmpty'");
  }

  @Override
  public void unbind(T target) {
    target.rvNormal = null;
    target.swipeRefresh = null;
    target.tvEmpty = null;
  }
}
