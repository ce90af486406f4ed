/*
 * Looks up each of the seven views that NewCustomerListActivity marks with @Bind in the given
 * source, casts each one to its field's type and assigns it, and unbind clears the same seven
 * fields.
 */
package com.victor.android.oa.ui.activity;

import android.support.v4.widget.DrawerLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.victor.android.oa.R;

public class NewCustomerListActivity$$ViewBinder<T extends NewCustomerListActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails with an error naming the quoted field when the id is missing from
   * source, so every one of these ids must exist in the bound layout.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each pair of calls reuses one view variable: it finds the view by id, then casts it to the
    // declared type of the target field.
    view = finder.findRequiredView(source, R.id.swipe_refresh, "field 'swipeRefresh'");
    target.swipeRefresh = finder.castView(view, R.id.swipe_refresh, "field 'swipeRefresh'");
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

  /**
   * Clears each field bound above so the activity no longer holds these views; it must cover the
   * same fields as bind.
   */
  @Override public void unbind(T target) {
    target.swipeRefresh = null;
    target.tvEmpty = null;
    target.etSearch = null;
    target.toolbarTitle = null;
    target.toolbar = null;
    target.drawerContent = null;
    target.drawerLayout = null;
  }
}
