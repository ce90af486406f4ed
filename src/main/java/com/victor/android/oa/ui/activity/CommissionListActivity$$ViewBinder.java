/*
 * Wires the commission list screen's views into its fields and clears them again. bind looks up
 * each view in source by its numeric id and casts it to the field's declared type, so a missing
 * view or a wrong type fails at bind time with the quoted field name in the message. It must run
 * before any of these fields is read. unbind sets all nine fields back to null so the target no
 * longer holds the views.
 */
package com.victor.android.oa.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

public class CommissionListActivity$$ViewBinder<T extends com.victor.android.oa.ui.activity.CommissionListActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each pair of lines handles one field: find the view, then cast and store it. The same id
    // goes to both calls so an error names the right view.
    view = finder.findRequiredView(source, 2131558745, "field 'etSearch'");
    target.etSearch = finder.castView(view, 2131558745, "field 'etSearch'");
    view = finder.findRequiredView(source, 2131559409, "field 'rvCommission'");
    target.rvCommission = finder.castView(view, 2131559409, "field 'rvCommission'");
    view = finder.findRequiredView(source, 2131558845, "field 'swipeRefresh'");
    target.swipeRefresh = finder.castView(view, 2131558845, "field 'swipeRefresh'");
    view = finder.findRequiredView(source, 2131558748, "field 'tvEmpty'");
    target.tvEmpty = finder.castView(view, 2131558748, "field 'tvEmpty'");
    view = finder.findRequiredView(source, 2131559046, "field 'toolbarTitle'");
    target.toolbarTitle = finder.castView(view, 2131559046, "field 'toolbarTitle'");
    view = finder.findRequiredView(source, 2131559045, "field 'toolbar'");
    target.toolbar = finder.castView(view, 2131559045, "field 'toolbar'");
    view = finder.findRequiredView(source, 2131559408, "field 'ivScreen'");
    target.ivScreen = finder.castView(view, 2131559408, "field 'ivScreen'");
    view = finder.findRequiredView(source, 2131559048, "field 'drawerContent'");
    target.drawerContent = finder.castView(view, 2131559048, "field 'drawerContent'");
    view = finder.findRequiredView(source, 2131559043, "field 'drawerLayout'");
    target.drawerLayout = finder.castView(view, 2131559043, "field 'drawerLayout'");
  }

  @Override
  public void unbind(T target) {
    target.etSearch = null;
    target.rvCommission = null;
    target.swipeRefresh = null;
    target.tvEmpty = null;
    target.toolbarTitle = null;
    target.toolbar = null;
    target.ivScreen = null;
    target.drawerContent = null;
    target.drawerLayout = null;
  }
}
