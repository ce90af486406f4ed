/*
 * Binds RankingActivity's three view fields to views in its layout and clears them again. bind
 * looks up each id through the Finder as a required view, so a missing id fails with a message
 * naming the field, then casts it to the field's type; unbind sets all three fields back to null.
 */
package com.victor.android.oa.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.victor.android.oa.R;

public class RankingActivity$$ViewBinder<T extends RankingActivity> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
        target.rlForm = finder.castView(finder.findRequiredView(source, R.id.ll_ranking_form, "field 'rlForm'"), R.id.ll_ranking_form, "field 'rlForm'");
        target.lyRankingList = finder.castView(finder.findRequiredView(source, R.id.ll_ranking_list, "field 'lyRankingList'"), R.id.ll_ranking_list, "field 'lyRankingList'");
        target.tvTitle = finder.castView(finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'");
    }

    @Override public void unbind(T target) {
        target.rlForm = null;
        target.lyRankingList = null;
        target.tvTitle = null;
    }
}
