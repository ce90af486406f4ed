/*
 * Connects the activity's view fields to the views in its layout and releases them again. bind
 * looks up eight ids through the ButterKnife finder; findRequiredView fails if an id is absent,
 * and castView converts each view to its field's type. unbind sets the same eight fields back to
 * null, so the activity no longer holds the views.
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

public class ComplaintCustomerListActivity$$ViewBinder<T extends ComplaintCustomerListActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted field description is the text the finder puts in its error message when the id is
    // missing or the view has the wrong type.
    view = (View) finder.findRequiredView(source, R.id.rv_customer, "field 'rvCustomer'");
    target.rvCustomer = (RecyclerView) finder.castView(view, R.id.rv_customer, "field 'rvCustomer'");
    view = (View) finder.findRequiredView(source, R.id.swipe_refresh, "field 'swipeRefresh'");
    target.swipeRefresh = (SwipeRefreshLayout) finder.castView(view, R.id.swipe_refresh, "field 'swipeRefresh'");
    view = (View) finder.findRequiredView(source, R.id.tv_empty, "field 'tvEmpty'");
    target.tvEmpty = (TextView) finder.castView(view, R.id.tv_empty, "field 'tvEmpty'");
    view = (View) finder.findRequiredView(source, R.id.et_search, "field 'etSearch'");
    target.etSearch = (EditText) finder.castView(view, R.id.et_search, "field 'etSearch'");
    view = (View) finder.findRequiredView(source, R.id.toolbar_title, "field 'toolbarTitle'");
    target.toolbarTitle = (TextView) finder.castView(view, R.id.toolbar_title, "field 'toolbarTitle'");
    view = (View) finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = (Toolbar) finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = (View) finder.findRequiredView(source, R.id.drawer_content, "field 'drawerContent'");
    target.drawerContent = (FrameLayout) finder.castView(view, R.id.drawer_content, "field 'drawerContent'");
    view = (View) finder.findRequiredView(source, R.id.drawer_layout, "field 'drawerLayout'");
    target.drawerLayout = (DrawerLayout) finder.castView(view, R.id.drawer_layout, "field 'drawerLayout'");
  }

  @Override
  public void unbind(T target) {
    // unbind clears exactly the fields that bind set, so a new bound field must be added to both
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
