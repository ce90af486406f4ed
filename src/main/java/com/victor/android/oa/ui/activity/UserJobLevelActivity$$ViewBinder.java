/*
 * Connects the list, swipe-refresh container and empty-state text of a UserJobLevelActivity to its
 * fields, and clears them again. bind finds each required view by id in the source and casts it to
 * the field's type, failing with the field name if one is missing. unbind nulls the same three
 * fields.
 */
package com.victor.android.oa.ui.activity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.victor.android.oa.R;

public class UserJobLevelActivity$$ViewBinder<T extends UserJobLevelActivity> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {


        target.rvNormal = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.rv_normal,
                "field 'rvNormal'"), R.id.rv_normal, "field 'rvNormal'");
        target.swipeRefresh = (SwipeRefreshLayout) finder.castView((View) finder.findRequiredView(source, R.id.swipe_refresh,
                "field 'swipeRefresh'"), R.id.swipe_refresh, "field 'swipeRefresh'");
        target.tvEmpty = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_empty,
                "field 'tvEmpty'"), R.id.tv_empty, "field 'tvEmpty'");


    }

    @Override
    public void unbind(T target) {


        target.rvNormal = null;
        target.swipeRefresh = null;
        target.tvEmpty = null;

    }

}
