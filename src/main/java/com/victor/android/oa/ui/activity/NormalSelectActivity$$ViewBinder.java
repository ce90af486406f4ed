/*
 * Binds three required views to the activity's fields: the list, the pull-to-refresh container and
 * the empty-state text. unbind sets all three to null.
 */
package com.victor.android.oa.ui.activity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

public class NormalSelectActivity$$ViewBinder<T extends NormalSelectActivity>
    implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131558869, "field 'rvNormal'");
    target.rvNormal = finder.<RecyclerView>castView(view, 2131558869, "field 'rvNormal'");
    view = finder.findRequiredView(source, 2131558845, "field 'swipeRefresh'");
    target.swipeRefresh = finder.<SwipeRefreshLayout>castView(view, 2131558845, "field 'swipeRefresh'");
    // tvEmpty is required like the others, so a layout without it fails here at binding time, not
    // later when the view is first used.
    view = finder.findRequiredView(source, 2131558748, "field 'tvEmpty'");
    target.tvEmpty = finder.<TextView>castView(view, 2131558748, "field 'tvEmpty'");
  }

  @Override public void unbind(T target) {
    target.rvNormal = null;
    target.swipeRefresh = null;
    target.tvEmpty = null;
  }
}
