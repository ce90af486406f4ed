/*
 * Connects RefundListActivity's search box, list, swipe-refresh container and empty-state text to
 * its layout. bind finds each required view by id in the source via the finder and casts it into
 * the target field. unbind nulls the same four fields so the target drops its view references.
 */
package com.victor.android.oa.ui.activity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

public class RefundListActivity$$ViewBinder<T extends com.victor.android.oa.ui.activity.RefundListActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131558745, "field 'etSearch'");
    target.etSearch = finder.castView(view, 2131558745, "field 'etSearch'");
    view = finder.findRequiredView(source, 2131559417, "field 'rvRefund'");
    target.rvRefund = finder.castView(view, 2131559417, "field 'rvRefund'");
    view = finder.findRequiredView(source, 2131558845, "field 'swipeRefresh'");
    target.swipeRefresh = finder.castView(view, 2131558845, "field 'swipeRefresh'");
    view = finder.findRequiredView(source, 2131558748, "field 'tvEmpty'");
    target.tvEmpty = finder.castView(view, 2131558748, "field 'tvEmpty'");
  }

  @Override
  public void unbind(T target) {
    target.etSearch = null;
    target.rvRefund = null;
    target.swipeRefresh = null;
    target.tvEmpty = null;
  }
}
