/*
 * Login screen whose button is enabled only while the trimmed account and password are both
 * non-empty. Pressing the button sends both values, plus any token stored in preferences under
 * XIN_GE_TOKEN, as JSON through UserLoginRequest. On success the returned user is saved and
 * MainActivity replaces this screen, while a query-error status is reported as an unknown user.
 * The two text links open the password reset and registration screens.
 */
package com.victor.android.oa.ui.activity;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.victor.android.oa.MainActivity;
import com.victor.android.oa.R;
import com.victor.android.oa.base.network.DataCallback;
import com.victor.android.oa.base.tools.PreferenceUtils;
import com.victor.android.oa.base.ui.BaseActivity;
import com.victor.android.oa.httprequest.UpdateUserInfoRequest;
import com.victor.android.oa.httprequest.UserLoginRequest;
import com.victor.android.oa.model.Envelope;
import com.victor.android.oa.model.LoginUserData;
import com.victor.android.oa.model.params.LoginParamsData;

/**
 * 登录界面
 */
public class LoginActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Preference key that doLogin reads for the optional token sent with the login.
     */
    private static final String XIN_GE_TOKEN = "xinGeToken";
    @Bind(R.id.etAccount)
    EditText etAccount;
    @Bind(R.id.etPassword)
    EditText etPassword;
    @Bind(R.id.tvForgetPassword)
    TextView tvForgetPassword;
    @Bind(R.id.btnLogin)
    Button btnLogin;
    @Bind(R.id.tvRegister)
    TextView tvRegister;

    private UserLoginRequest userLoginRequest;
    private UpdateUserInfoRequest updateUserInfoRequest;

    @Override
    public void onCreate() {
        setContentView(R.layout.activity_login);
        ButterKnife.bind(this);
    }

    @Override
    public void onPostCreate() {
        initView();
    }

    /**
     * 初始化布局
     */
    private void initView() {
        // Starts disabled because both fields begin empty; the text watcher enables it once both
        // have content.
        btnLogin.setEnabled(false);
        btnLogin.setOnClickListener(this);
        etAccount.addTextChangedListener(loginTextWatcher);
        etPassword.addTextChangedListener(loginTextWatcher);
        tvForgetPassword.setOnClickListener(this);
        tvRegister.setOnClickListener(this);
    }

    /**
     * 设置登录按钮是否可用
     */
    private void checkLoginEnable() {
        String account = etAccount.getText().toString().trim();
        String password = etPassword.getText().toString().trim();
        // Trimming keeps the button disabled for whitespace-only input. For example, account "abc"
        // with password "   " gives an empty password.
        btnLogin.setEnabled(!(TextUtils.isEmpty(account) || TextUtils.isEmpty(password)));
    }

    /**
     * One watcher serves both fields, so editing either one re-checks the pair.
     */
    private TextWatcher loginTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            checkLoginEnable();
        }
    };

    /**
     * 执行登录
     */
    private void doLogin() {
        userLoginRequest = new UserLoginRequest(new DataCallback<Envelope<LoginUserData>>() {
            @Override
            public void onSuccess(Envelope<LoginUserData> data) {
                if (data.isSuccess()) {
                    // The user is saved before MainActivity starts, and finish removes the login
                    // screen from the back stack.
                    data.data.saveUser();
                    Intent intent = new Intent(LoginActivity.this, MainActivity.class);
                    startActivity(intent);
                    finish();
                } else if (data.status.code == Envelope.Status.CODE_QUERY_ERROR) {
                    // A query-error status is shown as a user-does-not-exist message.
                    makeToast(getString(R.string.login_user_no_exist));
                } else {
                    makeToast(data.getMesage());
                }
            }

            @Override
            public void onError(int code, String errorMsg) {
                makeToast(errorMsg);
            }
        });

        //创建
        LoginParamsData loginParamsData = new LoginParamsData();

        //设置数据
        loginParamsData.setUserName(etAccount.getText().toString().trim());
        // Trimmed the same way as in checkLoginEnable, so the values sent are the ones that
        // enabled the button.
        loginParamsData.setUserPassword(etPassword.getText().toString().trim());
        //将信鸽token添加到登录参数中
        String xingeToken = PreferenceUtils.getString(XIN_GE_TOKEN, "");
        // The token parameter is left unset when no token is stored.
        if (!TextUtils.isEmpty(xingeToken)) {
            loginParamsData.setToken(xingeToken);
        }
        Gson gson = new Gson();
        String json = gson.toJson(loginParamsData);

        //设置参数
        userLoginRequest.setParamsJson(json);

        //执行
        userLoginRequest.execute(this);
    }

    /**
     * 打开注册界面
     */
    private void doRegister() {
        Intent intent = new Intent(this, RegisterActivity.class);
        startActivity(intent);
    }

    /**
     * 打开重置密码
     */
    private void doResetPassword() {
        Intent intent = new Intent(this, ResetPasswordActivity.class);
        startActivity(intent);
    }

    @Override
    public void whenDestroy() {
        // Cancels the pending login request when the screen is destroyed.
        if (userLoginRequest != null) {
            userLoginRequest.cancel();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnLogin:
                doLogin();
                break;

            case R.id.tvForgetPassword:
                doResetPassword();
                break;

            case R.id.tvRegister:
                doRegister();
                break;
        }
    }
}
