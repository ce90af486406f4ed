/*
 * Finds the list, the pull-to-refresh layout and the empty-state label of an
 * OASelectRelationshipActivity in the given source and stores each in the matching activity field;
 * unbind sets the same three fields back to null.
 */
package com.victor.android.oa.ui.activity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

public class OASelectRelationshipActivity$$ViewBinder<T extends OASelectRelationshipActivity> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Each string names the field in the error ButterKnife raises when a required view cannot
        // be found.
        view = finder.findRequiredView(source, 2131558855, "field 'rvCustomer'");
        target.rvCustomer = finder.castView(view, 2131558855, "field 'rvCustomer'");
        view = finder.findRequiredView(source, 2131558845, "field 'swipeRefresh'");
        target.swipeRefresh = finder.castView(view, 2131558845, "field 'swipeRefresh'");
        view = finder.findRequiredView(source, 2131558748, "field 'tvEmpty'");
        target.tvEmpty = finder.castView(view, 2131558748, "field 'tvEmpty'");
    }

    @Override public void unbind(T target) {
        target.rvCustomer = null;
        target.swipeRefresh = null;
        target.tvEmpty = null;
    }
}
