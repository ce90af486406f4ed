/*
 * Looks up the three views that TeamMembersActivity marks with @Bind and assigns each to its
 * field, then sets those fields back to null on unbind. rvTeamMembers, swipeRefresh and tvEmpty
 * are usable in the activity only after bind has run.
 */
package com.victor.android.oa.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

public class TeamMembersActivity$$ViewBinder<T extends TeamMembersActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field description when the view is missing, so a
    // layout lacking any of these three views stops binding.
    view = finder.findRequiredView(source, 2131559513, "field 'rvTeamMembers'");
    target.rvTeamMembers = finder.castView(view, 2131559513, "field 'rvTeamMembers'");
    view = finder.findRequiredView(source, 2131558845, "field 'swipeRefresh'");
    target.swipeRefresh = finder.castView(view, 2131558845, "field 'swipeRefresh'");
    view = finder.findRequiredView(source, 2131558748, "field 'tvEmpty'");
    target.tvEmpty = finder.castView(view, 2131558748, "field 'tvEmpty'");
  }

  @Override
  public void unbind(T target) {
    target.rvTeamMembers = null;
    target.swipeRefresh = null;
    target.tvEmpty = null;
  }
}
