/*
 * Finds each view the refund ranking fragment uses in the inflated layout by resource id, casts it
 * to the field's type and stores it on the target. unbind later nulls the same eight fields. bind
 * must run before the fragment reads any of these views, because every field is read straight from
 * the target.
 */
package com.victor.android.oa.ui.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.victor.android.oa.R;

public class RankingRefundFragment$$ViewBinder<T extends RankingRefundFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup goes through findRequiredView, so a layout lacking one of these ids fails here
   * with the quoted field name instead of leaving a null field. castView reports a wrong view type
   * the same way.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.et_search, "field 'etSearch'");
    target.etSearch = finder.castView(view, R.id.et_search, "field 'etSearch'");
    view = finder.findRequiredView(source, R.id.rv_ranking, "field 'rvRanking'");
    target.rvRanking = finder.castView(view, R.id.rv_ranking, "field 'rvRanking'");
    view = finder.findRequiredView(source, R.id.swipe_refresh, "field 'swipeRefresh'");
    target.swipeRefresh = finder.castView(view, R.id.swipe_refresh, "field 'swipeRefresh'");
    view = finder.findRequiredView(source, R.id.tv_empty, "field 'tvEmpty'");
    target.tvEmpty = finder.castView(view, R.id.tv_empty, "field 'tvEmpty'");
    view = finder.findRequiredView(source, R.id.tv_my_ranking, "field 'tvMyRanking'");
    target.tvMyRanking = finder.castView(view, R.id.tv_my_ranking, "field 'tvMyRanking'");
    view = finder.findRequiredView(source, R.id.tv_my_name, "field 'tvMyName'");
    target.tvMyName = finder.castView(view, R.id.tv_my_name, "field 'tvMyName'");
    view = finder.findRequiredView(source, R.id.tv_my_price, "field 'tvMyPrice'");
    target.tvMyPrice = finder.castView(view, R.id.tv_my_price, "field 'tvMyPrice'");
    view = finder.findRequiredView(source, R.id.rl_my_ranking, "field 'rlMyRanking'");
    target.rlMyRanking = finder.castView(view, R.id.rl_my_ranking, "field 'rlMyRanking'");
  }

  /**
   * Clears every reference set in bind, so the fragment no longer holds views from the destroyed
   * hierarchy.
   */
  @Override public void unbind(T target) {
    target.etSearch = null;
    target.rvRanking = null;
    target.swipeRefresh = null;
    target.tvEmpty = null;
    target.tvMyRanking = null;
    target.tvMyName = null;
    target.tvMyPrice = null;
    target.rlMyRanking = null;
  }
}
