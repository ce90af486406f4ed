package com.victor.android.oa.ui.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

public class OANewsUnreadFragment$$ViewBinder<T extends com.victor.android.oa.ui.fragment.OANewsUnreadFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each id must exist in the inflated layout, or findRequiredView fails naming the field.
    view = finder.findRequiredView(source, 2131558745, "field 'etSearch'");
    target.etSearch = (EditText) finder.castView(view, 2131558745, "field 'etSearch'");
    view = finder.findRequiredView(source, 2131559770, "field 'rvNews'");
    target.rvNews = (RecyclerView) finder.castView(view, 2131559770, "field 'rvNews'");
    view = finder.findRequiredView(source, 2131558845, "field 'swipeRefresh'");
    target.swipeRefresh = (SwipeRefreshLayout) finder.castView(view, 2131558845, "field 'swipeRefresh'");
    view = finder.findRequiredView(source, 2131558748, "field 'tvEmpty'");
    target.tvEmpty = (TextView) finder.castView(view, 2131558748, "field 'tvEmpty'");
  }

  /**
   * Clears the views so the fragment holds no references to them after unbinding.
   */
  @Override public void unbind(T target) {
    target.etSearch = null;
    target.rvNews = null;
    target.swipeRefresh = null;
    target.tvEmpty = null;
  }
}
