/*
 * Copies eight views from a layout into fields of the activity and later clears them, following
 * ButterKnife's binder interface. bind looks up each view by resource id in the given source and
 * casts it to the type of its field. unbind sets the same eight fields back to null so the
 * activity no longer holds the views. bind requires every listed id to be present in the source
 * layout.
 */
package com.victor.android.oa.ui.activity;

import android.support.v4.widget.DrawerLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.victor.android.oa.R;

public class CustomerListActivity$$ViewBinder<T extends CustomerListActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // One scratch variable is reused for every lookup. The text argument names the target
        // field, so a failed lookup or cast can report which binding broke.
        View view;
        view = finder.findRequiredView(source, R.id.rv_customer, "field 'rvCustomer'");
        target.rvCustomer = finder.castView(view, R.id.rv_customer, "field 'rvCustomer'");
        view = finder.findRequiredView(source, R.id.swipeRefresh, "field 'swipeRefresh'");
        target.swipeRefresh = finder.castView(view, R.id.swipeRefresh, "field 'swipeRefresh'");
        view = finder.findRequiredView(source, R.id.tv_empty, "field 'tvEmpty'");
        target.tvEmpty = finder.castView(view, R.id.tv_empty, "field 'tvEmpty'");
        view = finder.findRequiredView(source, R.id.et_search, "field 'etSearch'");
        target.etSearch = finder.castView(view, R.id.et_search, "field 'etSearch'");
        view = finder.findRequiredView(source, R.id.toolbar_title, "field 'toolbarTitle'");
        target.toolbarTitle = finder.castView(view, R.id.toolbar_title, "field 'toolbarTitle'");
        view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
        target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
        view = finder.findRequiredView(source, R.id.drawer_content, "field 'drawerContent'");
        target.drawerContent = finder.castView(view, R.id.drawer_content, "field 'drawerContent'");
        view = finder.findRequiredView(source, R.id.drawer_layout, "field 'drawerLayout'");
        target.drawerLayout = finder.castView(view, R.id.drawer_layout, "field 'drawerLayout'");
    }

    @Override
    public void unbind(T target) {
        // Nulls exactly the fields that bind assigned, so any new binding has to be added to both
        // methods.
        target.rvCustomer = null;
        target.swipeRefresh = null;
        target.tvEmpty = null;
        target.etSearch = null;
        target.toolbarTitle = null;
        target.toolbar = null;
        target.drawerContent = null;
        target.drawerLayout = null;
    }
}
