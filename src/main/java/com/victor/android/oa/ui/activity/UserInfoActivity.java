/*
 * Shows the signed-in user's settings screen with three actions: change password, reset password
 * and log out. onCreate inflates the layout and binds the views. onPostCreate then sets the title
 * and points all three views at onClick, which picks the action by view id.
 */
package com.victor.android.oa.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.victor.android.oa.R;
import com.victor.android.oa.base.ui.BaseToolBarActivity;
import com.victor.android.oa.model.LoginUserData;

/**
 * @Description : 用户信息
 */

public class UserInfoActivity extends BaseToolBarActivity implements View.OnClickListener {

    public final static int REQUEST_CODE = 500;

    @Bind(R.id.rl_user_change_password)
    RelativeLayout rlChangePassword;

    @Bind(R.id.rl_user_reset_password)
    RelativeLayout rlResetPassword;

    @Bind(R.id.btn_user_logout)
    Button btnLogout;


    @Override
    public void onCreate() {
        setContentView(R.layout.activity_user_info);
        // Must come after setContentView, because binding finds the three views in the layout just
        // inflated.
        ButterKnife.bind(this);
    }

    @Override
    public void onPostCreate() {
        initView();
    }

    private void initView() {

        setToolTitle(getString(R.string.me_info_setting));

        rlChangePassword.setOnClickListener(this);
        rlResetPassword.setOnClickListener(this);
        btnLogout.setOnClickListener(this);

    }

    private void userLogout() {

        // The caller gets RESULT_OK, the stored login is cleared, and the login screen opens
        // before this one finishes.
        setResult(RESULT_OK);

        LoginUserData.logout();

        startActivity(new Intent(this, LoginActivity.class));

        finish();

    }

    private void changePassword() {
        startActivity(new Intent(this, ChangePasswordActivity.class));
    }

    private void resetPassword() {
        startActivity(new Intent(this, ResetPasswordActivity.class));
    }


    @Override
    public void whenDestroy() {

    }

    @Override
    public void onClick(View view) {

        // Ids other than the three registered ones fall through and do nothing.
        switch (view.getId()) {
            case R.id.rl_user_change_password:
                changePassword();
                break;

            case R.id.rl_user_reset_password:
                resetPassword();
                break;

            case R.id.btn_user_logout:
                userLogout();
                break;
        }

    }

}
