/*
 * Wires the view fields of UserCreateActivity for ButterKnife. bind looks up each view id in the
 * source, casts it to the field's declared type and stores it on the target. unbind sets the same
 * fields back to null. The activity calls ButterKnife.bind(this) right after setContentView, so
 * every id must already be in the inflated layout. The fields come in pairs of a value TextView
 * and the RelativeLayout row around it, plus the save and clear buttons.
 */
package com.victor.android.oa.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.victor.android.oa.R;

/**
 * Typed on T so the same binder works for UserCreateActivity or any subclass of it. It writes the
 * package-private fields directly, so it has to live in the activity's own package.
 */
public class UserCreateActivity$$ViewBinder<T extends com.victor.android.oa.ui.activity.UserCreateActivity> implements butterknife.ButterKnife.ViewBinder<T> {
  /**
   * source is the object the views are searched in, here the activity itself; finder decides how
   * the search is done for that kind of source.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, because each view is only needed until it is cast and
    // assigned.
    View view;
    // findRequiredView throws instead of returning null when the id is not in the layout, and the
    // quoted text names the field in that error. A renamed or removed id in activity_user_create
    // therefore stops the screen at bind time rather than failing later with a null field.
    view = finder.findRequiredView(source, R.id.tv_user_name, "field 'tvUserName'");
    // castView checks the found view against the field's type, so a layout that turns this id into
    // a different kind of view also fails here, with the field named.
    target.tvUserName = finder.castView(view, R.id.tv_user_name, "field 'tvUserName'");
    view = finder.findRequiredView(source, R.id.rl_user_name, "field 'rlUserName'");
    target.rlUserName = finder.castView(view, R.id.rl_user_name, "field 'rlUserName'");
    view = finder.findRequiredView(source, R.id.tv_user_mobile, "field 'tvUserMobile'");
    target.tvUserMobile = finder.castView(view, R.id.tv_user_mobile, "field 'tvUserMobile'");
    view = finder.findRequiredView(source, R.id.rl_user_mobile, "field 'rlUserMobile'");
    target.rlUserMobile = finder.castView(view, R.id.rl_user_mobile, "field 'rlUserMobile'");
    view = finder.findRequiredView(source, R.id.tv_user_email, "field 'tvUserEmail'");
    target.tvUserEmail = finder.castView(view, R.id.tv_user_email, "field 'tvUserEmail'");
    view = finder.findRequiredView(source, R.id.rl_user_email, "field 'rlUserEmail'");
    target.rlUserEmail = finder.castView(view, R.id.rl_user_email, "field 'rlUserEmail'");
    view = finder.findRequiredView(source, R.id.tv_region, "field 'tvRegion'");
    target.tvRegion = finder.castView(view, R.id.tv_region, "field 'tvRegion'");
    view = finder.findRequiredView(source, R.id.rl_region, "field 'rlRegion'");
    target.rlRegion = finder.castView(view, R.id.rl_region, "field 'rlRegion'");
    view = finder.findRequiredView(source, R.id.tv_user_team, "field 'tvUserTeam'");
    target.tvUserTeam = finder.castView(view, R.id.tv_user_team, "field 'tvUserTeam'");
    view = finder.findRequiredView(source, R.id.rl_user_team, "field 'rlUserTeam'");
    target.rlUserTeam = finder.castView(view, R.id.rl_user_team, "field 'rlUserTeam'");
    view = finder.findRequiredView(source, R.id.tv_user_company, "field 'tvUserCompany'");
    target.tvUserCompany = finder.castView(view, R.id.tv_user_company, "field 'tvUserCompany'");
    view = finder.findRequiredView(source, R.id.rl_user_company, "field 'rlUserCompany'");
    target.rlUserCompany = finder.castView(view, R.id.rl_user_company, "field 'rlUserCompany'");
    view = finder.findRequiredView(source, R.id.tv_user_job, "field 'tvUserJob'");
    target.tvUserJob = finder.castView(view, R.id.tv_user_job, "field 'tvUserJob'");
    view = finder.findRequiredView(source, R.id.rl_user_job, "field 'rlUserJob'");
    target.rlUserJob = finder.castView(view, R.id.rl_user_job, "field 'rlUserJob'");
    view = finder.findRequiredView(source, R.id.tv_join_date, "field 'tvJoinDate'");
    target.tvJoinDate = finder.castView(view, R.id.tv_join_date, "field 'tvJoinDate'");
    view = finder.findRequiredView(source, R.id.rl_join_date, "field 'rlJoinDate'");
    target.rlJoinDate = finder.castView(view, R.id.rl_join_date, "field 'rlJoinDate'");
    // The save and clear buttons are bound the same way as the rows; their click listeners are
    // attached later in the activity's initView.
    view = finder.findRequiredView(source, R.id.btn_save, "field 'btnSave'");
    target.btnSave = finder.castView(view, R.id.btn_save, "field 'btnSave'");
    view = finder.findRequiredView(source, R.id.btn_clear, "field 'btnClear'");
    target.btnClear = finder.castView(view, R.id.btn_clear, "field 'btnClear'");
    // The gender, leader, job level, CRM permission and department pairs follow the same
    // find-then-cast pattern, and their ids must also exist in the layout.
    view = finder.findRequiredView(source, R.id.tv_user_gender, "field 'tvUserGender'");
    target.tvUserGender = finder.castView(view, R.id.tv_user_gender, "field 'tvUserGender'");
    view = finder.findRequiredView(source, R.id.rl_user_gender, "field 'rlUserGender'");
    target.rlUserGender = finder.castView(view, R.id.rl_user_gender, "field 'rlUserGender'");
    view = finder.findRequiredView(source, R.id.tv_is_leader, "field 'tvIsLeader'");
    target.tvIsLeader = finder.castView(view, R.id.tv_is_leader, "field 'tvIsLeader'");
    view = finder.findRequiredView(source, R.id.rl_is_leader, "field 'rlIsLeader'");
    target.rlIsLeader = finder.castView(view, R.id.rl_is_leader, "field 'rlIsLeader'");
    view = finder.findRequiredView(source, R.id.tv_user_job_level, "field 'tvUserJobLevel'");
    target.tvUserJobLevel = finder.castView(view, R.id.tv_user_job_level, "field 'tvUserJobLevel'");
    view = finder.findRequiredView(source, R.id.rl_user_job_level, "field 'rlUserJobLevel'");
    target.rlUserJobLevel = finder.castView(view, R.id.rl_user_job_level, "field 'rlUserJobLevel'");
    view = finder.findRequiredView(source, R.id.tv_crm_permissions, "field 'tvCrmPermissions'");
    target.tvCrmPermissions = finder.castView(view, R.id.tv_crm_permissions, "field 'tvCrmPermissions'");
    view = finder.findRequiredView(source, R.id.rl_crm_permissions, "field 'rlCrmPermissions'");
    target.rlCrmPermissions = finder.castView(view, R.id.rl_crm_permissions, "field 'rlCrmPermissions'");
    view = finder.findRequiredView(source, R.id.tv_department, "field 'tvDepartment'");
    target.tvDepartment = finder.castView(view, R.id.tv_department, "field 'tvDepartment'");
    view = finder.findRequiredView(source, R.id.rl_department, "field 'rlDepartment'");
    target.rlDepartment = finder.castView(view, R.id.rl_department, "field 'rlDepartment'");
  }

  /**
   * Clears every reference that bind set, in the same order, so the activity no longer holds its
   * views after unbinding. Any field added to bind needs a matching line here, or its view stays
   * reachable.
   */
  @Override public void unbind(T target) {
    target.tvUserName = null;
    target.rlUserName = null;
    target.tvUserMobile = null;
    target.rlUserMobile = null;
    target.tvUserEmail = null;
    target.rlUserEmail = null;
    target.tvRegion = null;
    target.rlRegion = null;
    target.tvUserTeam = null;
    target.rlUserTeam = null;
    target.tvUserCompany = null;
    target.rlUserCompany = null;
    target.tvUserJob = null;
    target.rlUserJob = null;
    target.tvJoinDate = null;
    target.rlJoinDate = null;
    target.btnSave = null;
    target.btnClear = null;
    target.tvUserGender = null;
    target.rlUserGender = null;
    target.tvIsLeader = null;
    target.rlIsLeader = null;
    target.tvUserJobLevel = null;
    target.rlUserJobLevel = null;
    target.tvCrmPermissions = null;
    target.rlCrmPermissions = null;
    target.tvDepartment = null;
    target.rlDepartment = null;
  }
}
