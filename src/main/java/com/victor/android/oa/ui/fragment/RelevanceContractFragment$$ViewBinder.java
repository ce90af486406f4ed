/*
 * Binds the contract list fragment's four views by id and wires the add button's click to the
 * fragment's onViewClicked. unbind clears the same four fields so the fragment drops its
 * references to the destroyed view.
 */
package com.victor.android.oa.ui.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.victor.android.oa.R;

public class RelevanceContractFragment$$ViewBinder<T extends RelevanceContractFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_added, "field 'tvAdded' and method 'onViewClicked'");
    target.tvAdded = finder.castView(view, R.id.tv_added, "field 'tvAdded'");
    // The debouncing listener lets one click through and ignores repeats that arrive before it is
    // re-enabled on the main thread, so a fast double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onViewClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.rv_news, "field 'rvNews'");
    target.rvNews = finder.castView(view, R.id.rv_news, "field 'rvNews'");
    view = finder.findRequiredView(source, R.id.swipe_refresh, "field 'swipeRefresh'");
    target.swipeRefresh = finder.castView(view, R.id.swipe_refresh, "field 'swipeRefresh'");
    view = finder.findRequiredView(source, R.id.tv_empty, "field 'tvEmpty'");
    target.tvEmpty = finder.castView(view, R.id.tv_empty, "field 'tvEmpty'");
  }

  @Override public void unbind(T target) {
    target.tvAdded = null;
    target.rvNews = null;
    target.swipeRefresh = null;
    target.tvEmpty = null;
  }
}
