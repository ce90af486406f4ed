/*
 * Binds the progress holder's single progressBar field to the view with id progressBar and clears
 * it on unbind, so the progress row's layout must contain that id.
 */
package com.victor.android.oa.ui.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.victor.android.oa.R;

/**
 * Description：ButterKnife注入器
 */
public class PartyBListAdapter$ProcessViewHolder$$ViewBinder<T extends PartyBListAdapter.ProcessViewHolder>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {

        View view;
        view = finder.findRequiredView(source, R.id.progressBar, "field 'progressBar'");
        target.progressBar = finder.castView(view, R.id.progressBar, "field 'progressBar'");
    }

    @Override
    public void unbind(T target) {
        target.progressBar = null;
    }
}
