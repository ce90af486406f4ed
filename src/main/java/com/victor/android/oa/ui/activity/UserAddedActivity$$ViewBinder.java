/*
 * Connects each widget field of UserAddedActivity to a view found by id in the given source, and
 * clears the same fields on unbind. bind looks up eight required views and casts each to its
 * field's type, with the quoted field name used in the error ButterKnife raises when a view is
 * missing; unbind nulls those eight fields so the activity stops holding its views.
 */
package com.victor.android.oa.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

public class UserAddedActivity$$ViewBinder<T extends UserAddedActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The same id is passed to both calls, so the lookup and the cast report against one view and
    // one field name.
    view = finder.findRequiredView(source, 2131558736, "field 'etUserName'");
    target.etUserName = finder.castView(view, 2131558736, "field 'etUserName'");
    view = finder.findRequiredView(source, 2131558737, "field 'etUserMobile'");
    target.etUserMobile = finder.castView(view, 2131558737, "field 'etUserMobile'");
    view = finder.findRequiredView(source, 2131558738, "field 'etUserEmail'");
    target.etUserEmail = finder.castView(view, 2131558738, "field 'etUserEmail'");
    view = finder.findRequiredView(source, 2131558739, "field 'tvUserTeam'");
    target.tvUserTeam = finder.castView(view, 2131558739, "field 'tvUserTeam'");
    view = finder.findRequiredView(source, 2131558740, "field 'tvUserCompany'");
    target.tvUserCompany = finder.castView(view, 2131558740, "field 'tvUserCompany'");
    view = finder.findRequiredView(source, 2131558741, "field 'tvJoinDate'");
    target.tvJoinDate = finder.castView(view, 2131558741, "field 'tvJoinDate'");
    view = finder.findRequiredView(source, 2131558742, "field 'tvState'");
    target.tvState = finder.castView(view, 2131558742, "field 'tvState'");
    view = finder.findRequiredView(source, 2131558743, "field 'btnCreate'");
    target.btnCreate = finder.castView(view, 2131558743, "field 'btnCreate'");
  }

  /**
   * Sets to null exactly the fields that bind filled, in the same order.
   */
  @Override public void unbind(T target) {
    target.etUserName = null;
    target.etUserMobile = null;
    target.etUserEmail = null;
    target.tvUserTeam = null;
    target.tvUserCompany = null;
    target.tvJoinDate = null;
    target.tvState = null;
    target.btnCreate = null;
  }
}
