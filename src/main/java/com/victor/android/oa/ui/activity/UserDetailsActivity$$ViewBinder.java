/*
 * Binds the thirteen text views of the user details screen. bind looks up each required view in
 * the source, casts it to TextView and stores it on the matching field of the target, and unbind
 * sets every one of those fields back to null. The quoted field name in each call is what the
 * finder reports if that view is missing or is not a TextView.
 */
package com.victor.android.oa.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

public class UserDetailsActivity$$ViewBinder<T extends UserDetailsActivity> implements ButterKnife.ViewBinder<T> {

  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The one view local is reused for every lookup, and each lookup-and-cast pair is independent
    // of the others.
    View view;
    // The lookup and the cast both take the view ID and the field name, so a failure in either
    // step names the field.
    view = finder.findRequiredView(source, 2131559580, "field 'tvUserId'");
    target.tvUserId = (TextView) finder.castView(view, 2131559580, "field 'tvUserId'");
    view = finder.findRequiredView(source, 2131558746, "field 'tvUserName'");
    target.tvUserName = (TextView) finder.castView(view, 2131558746, "field 'tvUserName'");
    view = finder.findRequiredView(source, 2131559547, "field 'tvUserMobile'");
    target.tvUserMobile = (TextView) finder.castView(view, 2131559547, "field 'tvUserMobile'");
    view = finder.findRequiredView(source, 2131559551, "field 'tvUserEmail'");
    target.tvUserEmail = (TextView) finder.castView(view, 2131559551, "field 'tvUserEmail'");
    view = finder.findRequiredView(source, 2131559584, "field 'tvUserDate'");
    target.tvUserDate = (TextView) finder.castView(view, 2131559584, "field 'tvUserDate'");
    view = finder.findRequiredView(source, 2131559581, "field 'tvUserState'");
    target.tvUserState = (TextView) finder.castView(view, 2131559581, "field 'tvUserState'");
    view = finder.findRequiredView(source, 2131558739, "field 'tvUserTeam'");
    target.tvUserTeam = (TextView) finder.castView(view, 2131558739, "field 'tvUserTeam'");
    view = finder.findRequiredView(source, 2131558740, "field 'tvUserCompany'");
    target.tvUserCompany = (TextView) finder.castView(view, 2131558740, "field 'tvUserCompany'");
    view = finder.findRequiredView(source, 2131559564, "field 'tvUserJob'");
    target.tvUserJob = (TextView) finder.castView(view, 2131559564, "field 'tvUserJob'");
    view = finder.findRequiredView(source, 2131559543, "field 'tvUserGender'");
    target.tvUserGender = (TextView) finder.castView(view, 2131559543, "field 'tvUserGender'");
    view = finder.findRequiredView(source, 2131559576, "field 'tvIsLeader'");
    target.tvIsLeader = (TextView) finder.castView(view, 2131559576, "field 'tvIsLeader'");
    view = finder.findRequiredView(source, 2131559568, "field 'tvUserJobLevel'");
    target.tvUserJobLevel = (TextView) finder.castView(view, 2131559568, "field 'tvUserJobLevel'");
    view = finder.findRequiredView(source, 2131559583, "field 'tvUserDepartment'");
    target.tvUserDepartment = (TextView) finder.castView(view, 2131559583, "field 'tvUserDepartment'");
  }

  @Override
  public void unbind(T target) {
    // The fields cleared here match bind field for field, so a field added to bind must also be
    // cleared here.
    target.tvUserId = null;
    target.tvUserName = null;
    target.tvUserMobile = null;
    target.tvUserEmail = null;
    target.tvUserDate = null;
    target.tvUserState = null;
    target.tvUserTeam = null;
    target.tvUserCompany = null;
    target.tvUserJob = null;
    target.tvUserGender = null;
    target.tvIsLeader = null;
    target.tvUserJobLevel = null;
    target.tvUserDepartment = null;
  }
}
