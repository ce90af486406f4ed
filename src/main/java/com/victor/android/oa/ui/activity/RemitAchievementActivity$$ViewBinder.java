/*
 * Looks up each view the remit achievement screen uses by its resource id and stores it, cast to
 * the declared widget type, in the matching package-visible field of the activity. bind fills all
 * eight fields from the given source. unbind sets the same eight fields back to null, so a field
 * must be added to or removed from both methods together, or it will either go unset or keep a
 * stale view after unbinding.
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

public class RemitAchievementActivity$$ViewBinder<T extends com.victor.android.oa.ui.activity.RemitAchievementActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup. Each required lookup passes a field description, which
    // the finder uses in its error if the id is absent or the view has the wrong type, so binding
    // stops at the first missing view.
    View view;
    view = finder.findRequiredView(source, R.id.toolbar_title, "field 'toolbarTitle'");
    target.toolbarTitle = (TextView) finder.castView(view, R.id.toolbar_title, "field 'toolbarTitle'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = (Toolbar) finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.et_search, "field 'etSearch'");
    target.etSearch = (EditText) finder.castView(view, R.id.et_search, "field 'etSearch'");
    view = finder.findRequiredView(source, R.id.rv_remit_achievement, "field 'rvRemitAchievement'");
    target.rvRemitAchievement = (RecyclerView) finder.castView(view, R.id.rv_remit_achievement, "field 'rvRemitAchievement'");
    view = finder.findRequiredView(source, R.id.swipe_refresh, "field 'swipeRefresh'");
    target.swipeRefresh = (SwipeRefreshLayout) finder.castView(view, R.id.swipe_refresh, "field 'swipeRefresh'");
    view = finder.findRequiredView(source, R.id.tv_empty, "field 'tvEmpty'");
    target.tvEmpty = (TextView) finder.castView(view, R.id.tv_empty, "field 'tvEmpty'");
    view = finder.findRequiredView(source, R.id.drawer_content, "field 'drawerContent'");
    target.drawerContent = (FrameLayout) finder.castView(view, R.id.drawer_content, "field 'drawerContent'");
    view = finder.findRequiredView(source, R.id.drawer_layout, "field 'drawerLayout'");
    target.drawerLayout = (DrawerLayout) finder.castView(view, R.id.drawer_layout, "field 'drawerLayout'");
  }

  @Override
  public void unbind(T target) {
    // Clearing every bound field drops the activity's references to the views. Any code that
    // touches these fields after unbinding would see null.
    target.toolbarTitle = null;
    target.toolbar = null;
    target.etSearch = null;
    target.rvRemitAchievement = null;
    target.swipeRefresh = null;
    target.tvEmpty = null;
    target.drawerContent = null;
    target.drawerLayout = null;
  }
}
