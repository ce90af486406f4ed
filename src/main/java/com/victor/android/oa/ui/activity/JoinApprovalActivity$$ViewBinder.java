/*
 * Looks up the four views of the join approval list screen by resource id and assigns them to the
 * activity's package-visible fields, then clears those fields again on unbind.
 */
package com.victor.android.oa.ui.activity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.victor.android.oa.R;

public class JoinApprovalActivity$$ViewBinder<T extends JoinApprovalActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each view is found first and then cast to the field's type; the description string names the
   * field in ButterKnife's error when the view is absent or of another type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.et_search, "field 'etSearch'");
    target.etSearch = (EditText) finder.castView(view, R.id.et_search, "field 'etSearch'");
    view = finder.findRequiredView(source, R.id.rv_join, "field 'rvJoin'");
    target.rvJoin = (RecyclerView) finder.castView(view, R.id.rv_join, "field 'rvJoin'");
    view = finder.findRequiredView(source, R.id.swipe_refresh, "field 'swipeRefresh'");
    target.swipeRefresh = (SwipeRefreshLayout) finder.castView(view, R.id.swipe_refresh, "field 'swipeRefresh'");
    view = finder.findRequiredView(source, R.id.tv_empty, "field 'tvEmpty'");
    target.tvEmpty = (TextView) finder.castView(view, R.id.tv_empty, "field 'tvEmpty'");
  }

  /**
   * Clears every field that bind assigns, so this list must stay in step with bind.
   */
  @Override public void unbind(T target) {
    target.etSearch = null;
    target.rvJoin = null;
    target.swipeRefresh = null;
    target.tvEmpty = null;
  }
}
