/*
 * Connects the deal record screen's six view fields, including the amount title and amount views,
 * to views in its layout. bind finds each required view by id and casts it into its field, failing
 * with the quoted field name if a view is missing. unbind nulls all six fields.
 */
package com.victor.android.oa.ui.activity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.victor.android.oa.R;

public class DealBaseRecordActivity$$ViewBinder<T extends DealBaseRecordActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.et_search, "field 'etSearch'");
        target.etSearch = finder.castView(view, R.id.et_search, "field 'etSearch'");
        view = finder.findRequiredView(source, R.id.rv_dealbase, "field 'rvDealBase'");
        target.rvDealBase = finder.castView(view, R.id.rv_dealbase, "field 'rvDealBase'");
        view = finder.findRequiredView(source, R.id.swipe_refresh, "field 'swipeRefresh'");
        target.swipeRefresh = finder.castView(view, R.id.swipe_refresh, "field 'swipeRefresh'");
        view = finder.findRequiredView(source, R.id.tv_empty, "field 'tvEmpty'");
        target.tvEmpty = finder.castView(view, R.id.tv_empty, "field 'tvEmpty'");
        // The title and amount views are bound like the list views. initAmount and initEmptyAmount
        // write to them after every response, so both must exist in the layout.
        view = finder.findRequiredView(source, R.id.tv_deal_base_amount_title, "field 'tvDealBaseAmountTitle'");
        target.tvDealBaseAmountTitle = finder.castView(view, R.id.tv_deal_base_amount_title, "field 'tvDealBaseAmountTitle'");
        view = finder.findRequiredView(source, R.id.tv_deal_base_amount, "field 'tvDealBaseAmount'");
        target.tvDealBaseAmount = finder.castView(view, R.id.tv_deal_base_amount, "field 'tvDealBaseAmount'");
    }

    @Override
    public void unbind(T target) {
        // Clearing every bound field lets the views be released while the screen object may still
        // exist.
        target.etSearch = null;
        target.rvDealBase = null;
        target.swipeRefresh = null;
        target.tvEmpty = null;
        target.tvDealBaseAmountTitle = null;
        target.tvDealBaseAmount = null;
    }
}
