/*
 * Binds the four views of RebatesReferenceActivity by id through ButterKnife's Finder: bind finds
 * each required view in the source and casts it into its target field, and unbind clears those
 * fields again.
 */
package com.victor.android.oa.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.victor.android.oa.R;

public class RebatesReferenceActivity$$ViewBinder<T extends RebatesReferenceActivity> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails at bind time when the layout lacks the id, rather than leaving
        // the field null.
        view = finder.findRequiredView(source, R.id.et_search, "field 'etSearch'");
        target.etSearch = finder.castView(view, R.id.et_search, "field 'etSearch'");
        view = finder.findRequiredView(source, R.id.rv_rebates, "field 'rvRebates'");
        target.rvRebates = finder.castView(view, R.id.rv_rebates, "field 'rvRebates'");
        view = finder.findRequiredView(source, R.id.swipe_refresh, "field 'swipeRefresh'");
        target.swipeRefresh = finder.castView(view, R.id.swipe_refresh, "field 'swipeRefresh'");
        view = finder.findRequiredView(source, R.id.tv_empty, "field 'tvEmpty'");
        target.tvEmpty = finder.castView(view, R.id.tv_empty, "field 'tvEmpty'");
    }

    /**
     * Clears every field set in bind; the two methods must name the same four fields.
     */
    @Override
    public void unbind(T target) {
        target.etSearch = null;
        target.rvRebates = null;
        target.swipeRefresh = null;
        target.tvEmpty = null;
    }
}
