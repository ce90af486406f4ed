/*
 * Binds the city list activity's RecyclerView field to the rv_normal view found in the given
 * source, and clears that field again on unbind.
 */
package com.victor.android.oa.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.victor.android.oa.R;

public class NormalCityListActivity$$ViewBinder<T extends NormalCityListActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        // The lookup is required and fails with a message naming rvNormal if the layout has no
        // rv_normal.
        view = finder.findRequiredView(source, R.id.rv_normal, "field 'rvNormal'");
        target.rvNormal = finder.castView(view, R.id.rv_normal, "field 'rvNormal'");
    }

    @Override
    public void unbind(T target) {
        target.rvNormal = null;
    }
}
