/*
 * Binds the three views the general list activity uses (the RecyclerView, the swipe refresh layout
 * and the empty-state text) to their fields by id, and nulls all three on unbind so the activity
 * no longer holds them.
 */
package com.victor.android.oa.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.victor.android.oa.R;

public class NormalListActivity$$ViewBinder<T extends NormalListActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.rv_normal, "field 'rvNormal'");
        target.rvNormal = finder.castView(view, R.id.rv_normal, "field 'rvNormal'");
        // Each lookup is required; a missing id fails with a message naming the field.
        view = finder.findRequiredView(source, R.id.swipe_refresh, "field 'swipeRefresh'");
        target.swipeRefresh = finder.castView(view, R.id.swipe_refresh, "field 'swipeRefresh'");
        view = finder.findRequiredView(source, R.id.tv_empty, "field 'tvEmpty'");
        target.tvEmpty = finder.castView(view, R.id.tv_empty, "field 'tvEmpty'");
    }

    @Override
    public void unbind(T target) {
        target.rvNormal = null;
        target.swipeRefresh = null;
        target.tvEmpty = null;
    }
}
