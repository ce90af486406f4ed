/*
 * Fills the four views of a RankingAdapter ranking row from the row view: rank, name, price and
 * the enclosing RelativeLayout. Every lookup is required, so a row layout missing any of these ids
 * fails binding with that field's description.
 */
package com.victor.android.oa.ui.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

public class RankingAdapter$RankingViewHolder$$ViewBinder<T extends RankingAdapter.RankingViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131559690, "field 'tvRanking'");
    target.tvRanking = finder.castView(view, 2131559690, "field 'tvRanking'");
    view = finder.findRequiredView(source, 2131558523, "field 'tvName'");
    target.tvName = finder.castView(view, 2131558523, "field 'tvName'");
    view = finder.findRequiredView(source, 2131559643, "field 'tvPrice'");
    target.tvPrice = finder.castView(view, 2131559643, "field 'tvPrice'");
    view = finder.findRequiredView(source, 2131559689, "field 'rlRanking'");
    target.rlRanking = finder.castView(view, 2131559689, "field 'rlRanking'");
  }

  /**
   * Clears every field bound above, so the holder no longer references the row's views.
   */
  @Override public void unbind(T target) {
    target.tvRanking = null;
    target.tvName = null;
    target.tvPrice = null;
    target.rlRanking = null;
  }
}
