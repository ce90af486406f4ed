/*
 * Wires the five text views of a UserListAdapter.UserViewHolder through ButterKnife: name, mobile,
 * company, team and date. Each is looked up in the source by its R.id as a required view, cast to
 * the field type and stored. bind stops with an error if any of them is missing from the row
 * layout.
 */
package com.victor.android.oa.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.victor.android.oa.R;

public class UserListAdapter$UserViewHolder$$ViewBinder<T extends UserListAdapter.UserViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tv_user_name, "field 'tvUserName'");
        target.tvUserName = finder.castView(view, R.id.tv_user_name, "field 'tvUserName'");
        view = finder.findRequiredView(source, R.id.tv_mobile, "field 'tvMobile'");
        target.tvMobile = finder.castView(view, R.id.tv_mobile, "field 'tvMobile'");
        view = finder.findRequiredView(source, R.id.tv_user_company, "field 'tvUserCompany'");
        target.tvUserCompany = finder.castView(view, R.id.tv_user_company, "field 'tvUserCompany'");
        view = finder.findRequiredView(source, R.id.tv_user_team, "field 'tvUserTeam'");
        target.tvUserTeam = finder.castView(view, R.id.tv_user_team, "field 'tvUserTeam'");
        view = finder.findRequiredView(source, R.id.tv_date, "field 'tvDate'");
        target.tvDate = finder.castView(view, R.id.tv_date, "field 'tvDate'");
    }

    /**
     * Clears all five fields, so the holder no longer keeps references to the row's views.
     */
    @Override
    public void unbind(T target) {
        target.tvUserName = null;
        target.tvMobile = null;
        target.tvUserCompany = null;
        target.tvUserTeam = null;
        target.tvDate = null;
    }
}
