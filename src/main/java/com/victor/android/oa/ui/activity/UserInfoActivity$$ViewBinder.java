/*
 * Connects the three views of the user info screen to a UserInfoActivity's fields and releases
 * them again. bind looks each view up by id in the source, casts it to the field's type and stores
 * it; unbind sets the same three fields back to null.
 */
package com.victor.android.oa.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.victor.android.oa.R;

public class UserInfoActivity$$ViewBinder<T extends com.victor.android.oa.ui.activity.UserInfoActivity> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {


        // The view is required; the finder reports this field name if the id is missing or the
        // view is of another type.
        target.rlChangePassword = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_user_change_password,
                "field 'rlChangePassword'"), R.id.rl_user_change_password, "field 'rlChangePassword'");
        target.rlResetPassword = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_user_reset_password,
                "field 'rlResetPassword'"), R.id.rl_user_reset_password, "field 'rlResetPassword'");
        target.btnLogout = (Button) finder.castView((View) finder.findRequiredView(source, R.id.btn_user_logout,
                "field 'btnLogout'"), R.id.btn_user_logout, "field 'btnLogout'");


    }

    @Override
    public void unbind(T target) {


        target.rlChangePassword = null;
        target.rlResetPassword = null;
        target.btnLogout = null;

    }

}
