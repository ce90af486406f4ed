/*
 * Looks up the four views of the class list screen by resource id within the given source, casts
 * each to its field type and stores it in the activity's fields, and unbind later sets the same
 * fields back to null. findRequiredView throws when an id is missing from the layout, so all four
 * ids must exist there.
 */
package com.victor.android.oa.ui.activity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.victor.android.oa.R;

public class ClassListActivity$$ViewBinder<T extends ClassListActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.et_search, "field 'etSearch'");
        target.etSearch = finder.castView(view, R.id.et_search, "field 'etSearch'");
        view = finder.findRequiredView(source, R.id.rv_class, "field 'rvClass'");
        target.rvClass = finder.castView(view, R.id.rv_class, "field 'rvClass'");
        view = finder.findRequiredView(source, R.id.swipe_refresh, "field 'swipeRefresh'");
        target.swipeRefresh = finder.castView(view, R.id.swipe_refresh, "field 'swipeRefresh'");
        view = finder.findRequiredView(source, R.id.tv_empty, "field 'tvEmpty'");
        target.tvEmpty = finder.castView(view, R.id.tv_empty, "field 'tvEmpty'");
    }

    /**
     * Clearing the fields drops the activity's references to its views, and they stay null until
     * bind runs again.
     */
    @Override
    public void unbind(T target) {
        target.etSearch = null;
        target.rvClass = null;
        target.swipeRefresh = null;
        target.tvEmpty = null;
    }
}
