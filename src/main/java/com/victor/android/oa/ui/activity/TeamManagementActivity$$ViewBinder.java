/*
 * Looks up the three views that TeamManagementActivity marks with @Bind and stores each in its
 * matching field, then sets those fields back to null on unbind. The activity's code can only use
 * rvTeam, swipeRefresh and tvEmpty after bind has run.
 */
package com.victor.android.oa.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

public class TeamManagementActivity$$ViewBinder<T extends TeamManagementActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field description if the view is absent, so a layout
    // missing any of these views stops binding.
    view = finder.findRequiredView(source, 2131559512, "field 'rvTeam'");
    target.rvTeam = finder.castView(view, 2131559512, "field 'rvTeam'");
    view = finder.findRequiredView(source, 2131558845, "field 'swipeRefresh'");
    target.swipeRefresh = finder.castView(view, 2131558845, "field 'swipeRefresh'");
    view = finder.findRequiredView(source, 2131558748, "field 'tvEmpty'");
    target.tvEmpty = finder.castView(view, 2131558748, "field 'tvEmpty'");
  }

  @Override
  public void unbind(T target) {
    target.rvTeam = null;
    target.swipeRefresh = null;
    target.tvEmpty = null;
  }
}
