/*
 * Connects a RankingCollectionFragment to its layout. bind finds eight views in the inflated
 * source by resource id and stores each one in the fragment's matching field, and unbind clears
 * those same eight fields.
 */
package com.victor.android.oa.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;

public class RankingCollectionFragment$$ViewBinder<T extends com.victor.android.oa.ui.fragment.RankingCollectionFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup calls findRequiredView and then castView to the field's declared type. The quoted
   * field name labels the error ButterKnife raises when a view is missing or has the wrong type.
   * One local view variable is reused for every lookup.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131558745, "field 'etSearch'");
    target.etSearch = finder.castView(view, 2131558745, "field 'etSearch'");
    view = finder.findRequiredView(source, 2131559396, "field 'rvRanking'");
    target.rvRanking = finder.castView(view, 2131559396, "field 'rvRanking'");
    view = finder.findRequiredView(source, 2131558845, "field 'swipeRefresh'");
    target.swipeRefresh = finder.castView(view, 2131558845, "field 'swipeRefresh'");
    view = finder.findRequiredView(source, 2131558748, "field 'tvEmpty'");
    target.tvEmpty = finder.castView(view, 2131558748, "field 'tvEmpty'");
    view = finder.findRequiredView(source, 2131559394, "field 'tvMyRanking'");
    target.tvMyRanking = finder.castView(view, 2131559394, "field 'tvMyRanking'");
    view = finder.findRequiredView(source, 2131559395, "field 'tvMyName'");
    target.tvMyName = finder.castView(view, 2131559395, "field 'tvMyName'");
    view = finder.findRequiredView(source, 2131559899, "field 'tvMyPrice'");
    target.tvMyPrice = finder.castView(view, 2131559899, "field 'tvMyPrice'");
    view = finder.findRequiredView(source, 2131559393, "field 'rlMyRanking'");
    target.rlMyRanking = finder.castView(view, 2131559393, "field 'rlMyRanking'");
  }

  /**
   * Nulls each field that bind set, in the same order, so the fragment holds no view references
   * after ButterKnife.unbind runs from its onDestroyView.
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
