/*
 * Binds the search list activity's four views (the search box, the RecyclerView, the swipe refresh
 * layout and the empty-state text) to their fields. Each lookup is required and fails with a
 * message naming the field, and unbind sets all four back to null.
 */
package com.victor.android.oa.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.victor.android.oa.R;

public class NormalListSearchActivity$$ViewBinder<T extends NormalListSearchActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        // Lookups run in this order, and the first missing id stops the binding.
        view = finder.findRequiredView(source, R.id.et_search, "field 'etSearch'");
        target.etSearch = finder.castView(view, R.id.et_search, "field 'etSearch'");
        view = finder.findRequiredView(source, R.id.rv_normal, "field 'rvNormal'");
        target.rvNormal = finder.castView(view, R.id.rv_normal, "field 'rvNormal'");
        view = finder.findRequiredView(source, R.id.swipe_refresh, "field 'swipeRefresh'");
        target.swipeRefresh = finder.castView(view, R.id.swipe_refresh, "field 'swipeRefresh'");
        view = finder.findRequiredView(source, R.id.tv_empty, "field 'tvEmpty'");
        target.tvEmpty = finder.castView(view, R.id.tv_empty, "field 'tvEmpty'");
    }

    @Override
    public void unbind(T target) {
        target.etSearch = null;
        target.rvNormal = null;
        target.swipeRefresh = null;
        target.tvEmpty = null;
    }
}
