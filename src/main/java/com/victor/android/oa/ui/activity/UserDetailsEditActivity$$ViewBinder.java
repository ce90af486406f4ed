/*
 * Copies every view that the user-edit screen declares into the matching field of the target
 * activity, and clears those fields again on unbind. bind looks up each view by resource id in the
 * given source through the finder, casts it to the field's type and assigns it. For most values it
 * binds a text view that shows the value and a row layout that is tapped to change it; the id has
 * only a text view. unbind sets the same twenty-five fields back to null, so the two methods must
 * list the same fields.
 */
package com.victor.android.oa.ui.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.victor.android.oa.R;

/**
 * T is bounded by the activity so its package-visible fields can be assigned directly from this
 * class in the same package.
 */
public class UserDetailsEditActivity$$ViewBinder<T extends com.victor.android.oa.ui.activity.UserDetailsEditActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * Each description string names the target field; findRequiredView fails with that text when
     * the id is absent from the source, so a layout missing any of these ids stops binding at that
     * view.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup and is overwritten before each cast.
        View view;
        view = finder.findRequiredView(source, R.id.tv_user_id, "field 'tvUserId'");
        // castView returns the type of the field being assigned, TextView here and RelativeLayout
        // for the row fields.
        target.tvUserId = finder.castView(view, R.id.tv_user_id, "field 'tvUserId'");
        view = finder.findRequiredView(source, R.id.tv_user_name, "field 'tvUserName'");
        target.tvUserName = finder.castView(view, R.id.tv_user_name, "field 'tvUserName'");
        view = finder.findRequiredView(source, R.id.rl_user_name, "field 'rlUserName'");
        target.rlUserName = finder.castView(view, R.id.rl_user_name, "field 'rlUserName'");
        view = finder.findRequiredView(source, R.id.tv_user_mobile, "field 'tvUserMobile'");
        target.tvUserMobile = finder.castView(view, R.id.tv_user_mobile, "field 'tvUserMobile'");
        view = finder.findRequiredView(source, R.id.rl_user_mobile, "field 'rlUserMobile'");
        target.rlUserMobile = finder.castView(view, R.id.rl_user_mobile, "field 'rlUserMobile'");
        view = finder.findRequiredView(source, R.id.tv_user_mail, "field 'tvUserMail'");
        target.tvUserMail = finder.castView(view, R.id.tv_user_mail, "field 'tvUserMail'");
        view = finder.findRequiredView(source, R.id.rl_user_mail, "field 'rlUserMail'");
        target.rlUserMail = finder.castView(view, R.id.rl_user_mail, "field 'rlUserMail'");
        view = finder.findRequiredView(source, R.id.tv_user_date, "field 'tvUserDate'");
        target.tvUserDate = finder.castView(view, R.id.tv_user_date, "field 'tvUserDate'");
        // The row id rl_user_data is paired with field rlUserData, while its text view uses
        // tv_user_date; these ids must stay identical to the activity's @Bind annotations.
        view = finder.findRequiredView(source, R.id.rl_user_data, "field 'rlUserData'");
        target.rlUserData = finder.castView(view, R.id.rl_user_data, "field 'rlUserData'");
        view = finder.findRequiredView(source, R.id.tv_user_state, "field 'tvUserState'");
        target.tvUserState = finder.castView(view, R.id.tv_user_state, "field 'tvUserState'");
        view = finder.findRequiredView(source, R.id.rl_user_state, "field 'rlUserState'");
        target.rlUserState = finder.castView(view, R.id.rl_user_state, "field 'rlUserState'");
        view = finder.findRequiredView(source, R.id.tv_user_team, "field 'tvUserTeam'");
        target.tvUserTeam = finder.castView(view, R.id.tv_user_team, "field 'tvUserTeam'");
        view = finder.findRequiredView(source, R.id.rl_user_team, "field 'rlUserTeam'");
        target.rlUserTeam = finder.castView(view, R.id.rl_user_team, "field 'rlUserTeam'");
        view = finder.findRequiredView(source, R.id.tv_user_company, "field 'tvUserCompany'");
        target.tvUserCompany = finder.castView(view, R.id.tv_user_company, "field 'tvUserCompany'");
        // The company row is bound here like the others, even though the activity gives it no
        // click listener.
        view = finder.findRequiredView(source, R.id.rl_user_company, "field 'rlUserCompany'");
        target.rlUserCompany = finder.castView(view, R.id.rl_user_company, "field 'rlUserCompany'");
        view = finder.findRequiredView(source, R.id.tv_user_job, "field 'tvUserJob'");
        target.tvUserJob = finder.castView(view, R.id.tv_user_job, "field 'tvUserJob'");
        view = finder.findRequiredView(source, R.id.rl_user_job, "field 'rlUserJob'");
        target.rlUserJob = finder.castView(view, R.id.rl_user_job, "field 'rlUserJob'");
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
        view = finder.findRequiredView(source, R.id.tv_department, "field 'tvDepartment'");
        target.tvDepartment = finder.castView(view, R.id.tv_department, "field 'tvDepartment'");
        view = finder.findRequiredView(source, R.id.rl_department, "field 'rlDepartment'");
        target.rlDepartment = finder.castView(view, R.id.rl_department, "field 'rlDepartment'");
    }

    /**
     * Only the field references are cleared; listeners set on the views by the activity are not
     * touched here.
     */
    @Override
    public void unbind(T target) {
        target.tvUserId = null;
        target.tvUserName = null;
        target.rlUserName = null;
        target.tvUserMobile = null;
        target.rlUserMobile = null;
        target.tvUserMail = null;
        target.rlUserMail = null;
        target.tvUserDate = null;
        target.rlUserData = null;
        target.tvUserState = null;
        target.rlUserState = null;
        target.tvUserTeam = null;
        target.rlUserTeam = null;
        target.tvUserCompany = null;
        target.rlUserCompany = null;
        target.tvUserJob = null;
        target.rlUserJob = null;
        target.tvUserGender = null;
        target.rlUserGender = null;
        target.tvIsLeader = null;
        target.rlIsLeader = null;
        target.tvUserJobLevel = null;
        target.rlUserJobLevel = null;
        target.tvDepartment = null;
        target.rlDepartment = null;
    }
}
