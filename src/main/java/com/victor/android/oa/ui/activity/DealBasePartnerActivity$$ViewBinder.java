/*
 * Connects the partner screen's four view fields to views in its inflated layout. bind looks up
 * each view by resource id and casts it into the matching field, and unbind sets the same four
 * fields back to null so the screen stops holding the views.
 */
package com.victor.android.oa.ui.activity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.victor.android.oa.R;

public class DealBasePartnerActivity$$ViewBinder<T extends DealBasePartnerActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView throws if the id is missing from the layout, and the quoted description
        // names the field in that error message. castView uses the same description if the found
        // view is the wrong type for the field.
        view = finder.findRequiredView(source, R.id.et_search, "field 'etSearch'");
        target.etSearch = finder.castView(view, R.id.et_search, "field 'etSearch'");
        view = finder.findRequiredView(source, R.id.rv_partner, "field 'rvPartner'");
        target.rvPartner = finder.castView(view, R.id.rv_partner, "field 'rvPartner'");
        view = finder.findRequiredView(source, R.id.swipe_refresh, "field 'swipeRefresh'");
        target.swipeRefresh = finder.castView(view, R.id.swipe_refresh, "field 'swipeRefresh'");
        view = finder.findRequiredView(source, R.id.tv_empty, "field 'tvEmpty'");
        target.tvEmpty = finder.castView(view, R.id.tv_empty, "field 'tvEmpty'");
    }

    @Override
    public void unbind(T target) {
        target.etSearch = null;
        target.rvPartner = null;
        target.swipeRefresh = null;
        target.tvEmpty = null;
    }
}
