/*
 * Asks the server to reset the password for a username. initView starts with the button disabled
 * and prefills and locks the field with the logged-in user's name when there is one. Otherwise the
 * text watcher enables the button only while the trimmed input is non-empty. Tapping the button
 * opens a confirmation dialog whose confirm action runs doResetPassword, which sends the trimmed
 * name as JSON, shows a toast and goes back on success. The request is kept in a field so
 * whenDestroy can cancel it.
 */
package com.victor.android.oa.ui.activity;

import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.victor.android.oa.R;
import com.victor.android.oa.base.network.DataCallback;
import com.victor.android.oa.base.ui.BaseToolBarActivity;
import com.victor.android.oa.httprequest.ResetPasswordRequest;
import com.victor.android.oa.model.Envelope;
import com.victor.android.oa.model.LoginUserData;
import com.victor.android.oa.model.params.ResetPasswordParamsData;
import com.victor.android.oa.ui.widget.dialog.NormalDialog;

/**
 * 描述：找回密码
 */
public class ResetPasswordActivity extends BaseToolBarActivity implements View.OnClickListener, View.OnFocusChangeListener {


    @Bind(R.id.et_reset_password)
    EditText etResetPassword;
    @Bind(R.id.btn_reset_password)
    Button btnResetPassword;



    private ResetPasswordRequest resetPasswordRequest;
    private NormalDialog normalDialog;



    @Override
    public void onCreate() {
        setContentView(R.layout.activity_reset_password);
        ButterKnife.bind(this);
    }

    @Override
    public void onPostCreate() {
        initView();
    }

    /**
     * 初始化界面显示
     */
    private void initView() {
        setToolTitle(getString(R.string.reset_password));
        // Starts disabled so an empty field cannot be submitted; only the prefill branch below or
        // checkEnable turns it on.
        btnResetPassword.setEnabled(false);
        etResetPassword.setOnFocusChangeListener(this);
        btnResetPassword.setOnClickListener(this);
        // Both checks are needed: with no logged-in user, or one without a name, the field stays
        // editable and empty.
        if (LoginUserData.getLoginUser() != null&&LoginUserData.getLoginUser().getUserName() != null) {
            etResetPassword.setText(LoginUserData.getLoginUser().getUserName());
            etResetPassword.setFocusable(false);
            etResetPassword.setEnabled(false);
            btnResetPassword.setEnabled(true);
        }
        etResetPassword.addTextChangedListener(textWatcher);
    }

    /**
     * 输入不为空时按钮可用.
     */
    private void checkEnable() {
       // Whitespace alone does not count: "  " trims to nothing and disables the button, while "
       // abc " enables it.
       String username = etResetPassword.getText().toString().trim();
       btnResetPassword.setEnabled(!TextUtils.isEmpty(username));
    }
    /**
     * Only afterTextChanged acts, re-checking the button after every edit; the watcher is attached
     * after the prefill in initView.
     */
    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            checkEnable();
        }
    };
    /**
     * 获得焦点时光标移到末尾，否则移到开头
     */
    private void setEditSelection(EditText et, boolean hasFocus) {
        // For a 5-character text, gaining focus puts the cursor at 5 and losing focus moves it
        // back to 0.
        if (hasFocus) {
            et.setSelection(et.getText().length());
        } else {
            et.setSelection(0);
        }

    }

    @Override
    public void whenDestroy() {
        // Null until the first confirmed reset, so nothing is cancelled if the user never
        // confirmed.
        if (resetPasswordRequest !=null){
            resetPasswordRequest.cancel();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_reset_password:

                // Only onPositiveClick (the "determine" button) sends the request; onNeutralClick just closes the dialog.
                normalDialog = new NormalDialog(this, new NormalDialog.OnCustomDialogListener() {

                    // The request is started before the dialog closes, and a new dialog object
                    // replaces the field on every button tap.
                    @Override
                    public void onPositiveClick() {
                        doResetPassword();
                        normalDialog.dismiss();
                    }

                    @Override
                    public void onNeutralClick() {
                        normalDialog.dismiss();
                    }
                });
                normalDialog.setDialogMessage(getString(R.string.reset_password_dialog_message));
                normalDialog.setBtnNeutralTitle(getString(R.string.cancel));
                normalDialog.setBtnPositiveTitle(getString(R.string.determine));
                normalDialog.setBtnPositive(R.drawable.ic_tick, ContextCompat.getColor(this, R.color.colorPrimary));
                normalDialog.setBtnNeutral(R.drawable.ic_close, ContextCompat.getColor(this, R.color.color_main_red));
                normalDialog.show();
                break;
        }
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        switch (v.getId()) {
            case R.id.et_reset_password:
                // The listener is only registered on this field, so v is the same view already
                // held in the field.
                etResetPassword = (EditText) v;
                setEditSelection(etResetPassword, hasFocus);
                break;


        }
    }


    /**
     * 请求网络数据.
     */
    private void doResetPassword() {
        resetPasswordRequest = new ResetPasswordRequest(new DataCallback<Envelope>() {
            @Override
            public void onSuccess(Envelope data) {
                // A response that arrives but reports failure shows the server's message; only a
                // successful one closes the screen.
                if (data.isSuccess()) {
                    makeToast(getString(R.string.reset_password_success));
                    onBackPressed();
                } else {
                    makeToast(data.getMesage());
                }


            }
            @Override
            public void onError(int status, String msg) {
                makeToast(msg);
            }
        });

        ResetPasswordParamsData resetPasswordParamsData = new ResetPasswordParamsData();
        // Trimmed the same way as in checkEnable, so the name sent matches the one that enabled
        // the button.
        resetPasswordParamsData.setUserName(etResetPassword.getText().toString().trim());

        Gson gson = new Gson();
        String param = gson.toJson(resetPasswordParamsData);
        resetPasswordRequest.setParams(param);
        resetPasswordRequest.execute(this);
    }



    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar home button goes back like the system back key, and the item is still passed
        // on to the superclass for its return value.
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                break;
        }
        return super.onOptionsItemSelected(item);
    }


}
