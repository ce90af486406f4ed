/*
 * Binds the eight views that MyDealBaseActivity declares with @Bind to its fields and releases
 * them again. bind must run before the activity touches any of those fields, and unbind clears
 * them all.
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

public class MyDealBaseActivity$$ViewBinder<T extends com.victor.android.oa.ui.activity.MyDealBaseActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup uses findRequiredView, which fails with the quoted field description if the view
   * is absent from the layout. castView then casts the found view to the field's declared type, so
   * a widget of the wrong class fails here instead of later.
   */
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131559046, "field 'toolbarTitle'");
    target.toolbarTitle = finder.castView(view, 2131559046, "field 'toolbarTitle'");
    view = finder.findRequiredView(source, 2131559045, "field 'toolbar'");
    target.toolbar = finder.castView(view, 2131559045, "field 'toolbar'");
    view = finder.findRequiredView(source, 2131558745, "field 'etSearch'");
    target.etSearch = finder.castView(view, 2131558745, "field 'etSearch'");
    view = finder.findRequiredView(source, 2131559188, "field 'rvDealBase'");
    target.rvDealBase = finder.castView(view, 2131559188, "field 'rvDealBase'");
    view = finder.findRequiredView(source, 2131558845, "field 'swipeRefresh'");
    target.swipeRefresh = finder.castView(view, 2131558845, "field 'swipeRefresh'");
    view = finder.findRequiredView(source, 2131558748, "field 'tvEmpty'");
    target.tvEmpty = finder.castView(view, 2131558748, "field 'tvEmpty'");
    view = finder.findRequiredView(source, 2131559048, "field 'drawerContent'");
    target.drawerContent = finder.castView(view, 2131559048, "field 'drawerContent'");
    view = finder.findRequiredView(source, 2131559043, "field 'drawerLayout'");
    target.drawerLayout = finder.castView(view, 2131559043, "field 'drawerLayout'");
  }

  @Override
  public void unbind(T target) {
    target.toolbarTitle = null;
    target.toolbar = null;
    target.etSearch = null;
    target.rvDealBase = null;
    target.swipeRefresh = null;
    target.tvEmpty = null;
    target.drawerContent = null;
    target.drawerLayout = null;
  }
}
