/*
 * Binds six views of OASelectPersonRelationshipActivity, each found by a numeric id and cast to
 * its field's type, and nulls the same six fields on unbind.
 */
package com.victor.android.oa.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

public class OASelectPersonRelationshipActivity$$ViewBinder<T extends com.victor.android.oa.ui.activity.OASelectPersonRelationshipActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup is required, so a layout missing any id throws at that step, and fields bound
   * before it stay set.
   */
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131559302, "field 'llLayout'");
    target.llLayout = finder.castView(view, 2131559302, "field 'llLayout'");
    view = finder.findRequiredView(source, 2131559301, "field 'hsv'");
    target.hsv = finder.castView(view, 2131559301, "field 'hsv'");
    // etSearch, swipeRefresh and tvEmpty use the same ids as the fields of the same names in
    // OAMyStartApprovalActivity's binder.
    view = finder.findRequiredView(source, 2131558745, "field 'etSearch'");
    target.etSearch = finder.castView(view, 2131558745, "field 'etSearch'");
    view = finder.findRequiredView(source, 2131559303, "field 'rvMeeting'");
    target.rvMeeting = finder.castView(view, 2131559303, "field 'rvMeeting'");
    view = finder.findRequiredView(source, 2131558845, "field 'swipeRefresh'");
    target.swipeRefresh = finder.castView(view, 2131558845, "field 'swipeRefresh'");
    view = finder.findRequiredView(source, 2131558748, "field 'tvEmpty'");
    target.tvEmpty = finder.castView(view, 2131558748, "field 'tvEmpty'");
  }

  /**
   * Clears exactly the fields that bind sets, so the activity holds no views after unbinding.
   */
  @Override
  public void unbind(T target) {
    target.llLayout = null;
    target.hsv = null;
    target.etSearch = null;
    target.rvMeeting = null;
    target.swipeRefresh = null;
    target.tvEmpty = null;
  }
}
