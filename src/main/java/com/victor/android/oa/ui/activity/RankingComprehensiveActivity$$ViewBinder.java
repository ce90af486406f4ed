/*
 * Fills the eight view fields of RankingComprehensiveActivity from its layout and clears them
 * again. bind resolves each id through the Finder as a required view, so a layout lacking one
 * fails with a message naming the field, then casts the view to the field's declared type. The
 * date label tvDate is read from R.id.tv_name and the refresh layout from R.id.swip_refresh, so
 * renaming those layout ids means changing this binder too. unbind nulls every field it set.
 */
package com.victor.android.oa.ui.activity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.victor.android.oa.R;

public class RankingComprehensiveActivity$$ViewBinder<T extends RankingComprehensiveActivity> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
        target.tvDate = finder.castView(finder.findRequiredView(source, R.id.tv_name, "field 'tvDate'"), R.id.tv_name, "field 'tvDate'");
        target.ivDate = finder.castView(finder.findRequiredView(source, R.id.iv_date, "field 'ivDate'"), R.id.iv_date, "field 'ivDate'");
        target.tvMyRanking = finder.castView(finder.findRequiredView(source, R.id.tv_my_ranking, "field 'tvMyRanking'"), R.id.tv_my_ranking, "field 'tvMyRanking'");
        target.tvMyName = finder.castView(finder.findRequiredView(source, R.id.tv_my_name, "field 'tvMyName'"), R.id.tv_my_name, "field 'tvMyName'");
        target.rlMyRanking = finder.castView(finder.findRequiredView(source, R.id.ll_my_ranking, "field 'rlMyRanking'"), R.id.ll_my_ranking, "field 'rlMyRanking'");
        target.rvRanking = finder.castView(finder.findRequiredView(source, R.id.rv_ranking, "field 'rvRanking'"), R.id.rv_ranking, "field 'rvRanking'");
        target.swipeRefresh = finder.castView(finder.findRequiredView(source, R.id.swip_refresh, "field 'swipeRefresh'"), R.id.swip_refresh, "field 'swipeRefresh'");
        target.tvEmpty = finder.castView(finder.findRequiredView(source, R.id.tv_empty, "field 'tvEmpty'"), R.id.tv_empty, "field 'tvEmpty'");
    }

    /**
     * Once this runs, each bound field is null until bind runs again.
     */
    @Override public void unbind(T target) {
        target.tvDate = null;
        target.ivDate = null;
        target.tvMyRanking = null;
        target.tvMyName = null;
        target.rlMyRanking = null;
        target.rvRanking = null;
        target.swipeRefresh = null;
        target.tvEmpty = null;
    }
}
