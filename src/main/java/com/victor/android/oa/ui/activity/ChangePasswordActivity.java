package com.victor.android.oa.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.victor.android.oa.R;
import com.victor.android.oa.base.network.DataCallback;
import com.victor.android.oa.base.ui.BaseToolBarActivity;
import com.victor.android.oa.httprequest.ChangePasswordRequest;
import com.victor.android.oa.model.Envelope;
import com.victor.android.oa.model.LoginUserData;
import com.victor.android.oa.model.params.ChangePasswordParamsData;

public class ChangePasswordActivity extends BaseToolBarActivity implements View.OnClickListener {

    /**
     * This minimum applies to both the new and confirm fields. For example, 5 characters is
     * rejected and 6 passes.
     */
    private static final int MIN_PASSWORD = 6;

    @Bind(R.id.et_original_pw)
    EditText etOriginalPw;
    @Bind(R.id.et_new_pw)
    EditText etNewPw;
    @Bind(R.id.et_confirm_pw)
    EditText etConfirmPw;
    @Bind(R.id.btn_save)
    Button btnSave;

    private ChangePasswordRequest changePasswordRequest;

    @Override
    public void onCreate() {
        setContentView(R.layout.activity_change_password);
        ButterKnife.bind(this);
    }

    @Override
    public void onPostCreate() {
        initView();
    }

    private void initView() {
        setToolTitle(getString(R.string.tool_title_change_pw));
        btnSave.setOnClickListener(this);
    }

    private void changePassword() {
        // The length checks, the comparison and the request all use trimmed text.
        if (etNewPw.getText().toString().trim().length() < MIN_PASSWORD) {
            makeToast(getString(R.string.changepwd_errorpassword));
        }else if(etConfirmPw.getText().toString().trim().length() < MIN_PASSWORD) {
            makeToast(getString(R.string.changepwd_errorpassword));
        }else if (!etNewPw.getText().toString().trim().equals(etConfirmPw.getText().toString().trim())) {
            makeToast(getString(R.string.changepwd_confirm_no_equal));
        }else {
            changePasswordRequest = new ChangePasswordRequest(new DataCallback<Envelope>() {
                @Override
                public void onSuccess(Envelope dataEnvelope) {
                    if (dataEnvelope.isSuccess()) {
                        // On success the screen closes. A server refusal keeps it open and shows
                        // the server's message.
                        makeToast(getString(R.string.change_pw_success));
                        finish();
                    }else {
                        makeToast(dataEnvelope.getMesage());
                    }
                }

                @Override
                public void onError(int error, String message) {
                    makeToast(message);
                }
            });

            ChangePasswordParamsData changePasswordParamsData = new ChangePasswordParamsData();
            changePasswordParamsData.setUid(LoginUserData.getLoginUser().getId());
            // The old password is not checked locally and may be empty. The server judges it.
            changePasswordParamsData.setOldPassword(etOriginalPw.getText().toString().trim());
            changePasswordParamsData.setNewPassword(etNewPw.getText().toString().trim());
            changePasswordParamsData.setConfirmPassword(etConfirmPw.getText().toString().trim());
            String json = new Gson().toJson(changePasswordParamsData);

            changePasswordRequest.setParamsJson(json);
            changePasswordRequest.execute(this);
        }
    }

    @Override
    public void whenDestroy() {
        // Null until a valid form has been submitted once.
        if (changePasswordRequest != null) {
            changePasswordRequest.cancel();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.btn_save: //修改密码
                changePassword();
                break;
        }
    }
}
