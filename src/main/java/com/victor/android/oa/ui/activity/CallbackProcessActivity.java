package com.victor.android.oa.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.view.Menu;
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
import com.victor.android.oa.httprequest.VisitCreateRequest;
import com.victor.android.oa.model.Envelope;
import com.victor.android.oa.model.LoginUserData;
import com.victor.android.oa.model.VisitData;
import com.victor.android.oa.ui.widget.dialog.NormalDialog;

import java.io.File;

/**
 * Records the outcome of a home callback visit from the intent extras below. Back does nothing
 * here, so the screen closes only through the dialog shown after a successful save.
 */
public class CallbackProcessActivity extends BaseToolBarActivity implements View.OnClickListener {

    /**
     * Extra keys. Callers must put values under these exact names, with times as longs and the
     * file as a Serializable.
     */
    public static final String CUSTOMER_ID = "customerId";
    public static final String START_TIME = "startTime";
    public static final String END_TIME = "endTime";
    public static final String ADDRESS = "address";
    public static final String DURATION_TIME = "durationTime";
    public static final String RECORD_FILE = "recordFile";

    @Bind(R.id.et_callback_process)
    EditText etCallbackProcess;
    @Bind(R.id.btn_callback_submit)
    Button btnCallbackSubmit;

    private VisitCreateRequest visitCreateRequest;
    private boolean submitting;
    private NormalDialog normalDialog;

    private String customerId;
    private long startTime, endTime;
    private String address, durationTime;
    private File recordFile;

    @Override
    public void onCreate() {
        setContentView(R.layout.activity_callback_process);
        ButterKnife.bind(this);
    }

    @Override
    public void onPostCreate() {
        initView();
    }

    private void initView() {
        // getExtras() is null when the intent carries no extras, so starting this screen without
        // any throws here.
        customerId = this.getIntent().getExtras().getString(CUSTOMER_ID);
        // Missing long extras read as 0 and are then sent as "0".
        startTime = this.getIntent().getExtras().getLong(START_TIME);
        endTime = this.getIntent().getExtras().getLong(END_TIME);
        address = this.getIntent().getExtras().getString(ADDRESS);
        durationTime = this.getIntent().getExtras().getString(DURATION_TIME);
        recordFile = (File)this.getIntent().getExtras().getSerializable(RECORD_FILE);

        setToolTitle(getString(R.string.tool_title_my_callback_process));
        if (getSupportActionBar() != null) {
            // The up arrow is hidden. The home menu case would only call the empty onBackPressed
            // anyway.
            getSupportActionBar().setDisplayHomeAsUpEnabled(false);
        }

        btnCallbackSubmit.setOnClickListener(this);
    }

    /**
     * resultStatus only changes the stored status and which dialog message follows. The rest of
     * the request body is the same for both.
     */
    private void callbackSubmit(final String resultStatus) {
        if (submitting) {
            return;
        }
        submitting = true;
        // Kept in a field so whenDestroy can cancel it. A second submit is ignored while one is
        // pending, so this is the only request to cancel.
        visitCreateRequest = new VisitCreateRequest(new DataCallback<Envelope>() {
            @Override
            public void onSuccess(Envelope dataEnvelope) {
                submitting = false;
                // The server answered but refused. Its message is shown and the screen stays open.
                if (dataEnvelope.isSuccess()) {
                    if (resultStatus.equals(VisitData.ResultStatus.SUCCESS.getValue())) {
                        showNormalDialog(getString(R.string.call_customer_success));
                    }else {
                        showNormalDialog(getString(R.string.call_customer_continue));
                    }
                }else {
                    makeToast(dataEnvelope.getMesage());
                }
            }

            @Override
            public void onError(int error, String message) {
                submitting = false;
                makeToast(message);
            }
        });

        VisitData visitCreateParamsData = new VisitData();
        visitCreateParamsData.setUid(LoginUserData.getLoginUser().getId());
        visitCreateParamsData.setCustomerId(customerId);
        visitCreateParamsData.setVisitStatus(VisitData.VisitStatus.CALLBACK_HOME.getValue());
        visitCreateParamsData.setResultStatus(resultStatus);
        // Times are sent as decimal strings, e.g. 1500L becomes "1500".
        visitCreateParamsData.setVisitStartTime(startTime + "");
        visitCreateParamsData.setVisitEndTime(endTime + "");
        visitCreateParamsData.setVisitAddress(address);
        visitCreateParamsData.setDurationTime(durationTime);
        // The remark is trimmed, and an empty remark is sent as "".
        visitCreateParamsData.setRemark(etCallbackProcess.getText().toString().trim());
        String json = new Gson().toJson(visitCreateParamsData);
        visitCreateRequest.setParamsJson(json);
        visitCreateRequest.setImageFile(recordFile);
        visitCreateRequest.execute(this);
    }

    /**
     * Both buttons open the next screen, then close this one with RESULT_OK. The dialog offers no
     * way to stay here.
     */
    private void showNormalDialog(String message) {
        normalDialog = new NormalDialog(this, new NormalDialog.OnCustomDialogListener() {
            @Override
            public void onPositiveClick() {
                // The dialog is dismissed before finish() so its window is not left on a finishing
                // activity.
                normalDialog.dismiss();
                Intent intent = new Intent(CallbackProcessActivity.this, CallbackTypeActivity.class);
                startActivity(intent);
                setResult(Activity.RESULT_OK);
                finish();
            }

            @Override
            public void onNeutralClick() {
                normalDialog.dismiss();
                Intent intent = new Intent(CallbackProcessActivity.this, CallbackListActivity.class);
                startActivity(intent);
                setResult(Activity.RESULT_OK);
                finish();
            }
        });
        normalDialog.setDialogMessage(message);
        normalDialog.setBtnPositiveTitle(getString(R.string.call_again));
        normalDialog.setBtnNeutralTitle(getString(R.string.back_to_list));
        normalDialog.setBtnPositive(R.drawable.btndlg_l_selector, ContextCompat.getColor(this, R.color.MikadoYellow));
        normalDialog.setBtnNeutral(R.drawable.btndlg_r_selector, ContextCompat.getColor(this, R.color.PastelRed));

        normalDialog.show();
    }

    /**
     * Back does nothing, so after a save the user leaves only through the dialog buttons.
     */
    @Override
    public void onBackPressed() {

    }

    @Override
    public void whenDestroy() {
        // Null until the first submit, so there is nothing to cancel before then.
        if (visitCreateRequest != null) {
            visitCreateRequest.cancel();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.appbar_menu_callback_process, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // This calls the empty onBackPressed, so the item has no effect.
            case android.R.id.home: //返回上一页
                onBackPressed();
                break;

            // The toolbar submit records SUCCESS, while the on-screen button records CONTINUE.
            case R.id.action_submit: //提交成功
                callbackSubmit(VisitData.ResultStatus.SUCCESS.getValue());
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.btn_callback_submit: //提交并继续
                callbackSubmit(VisitData.ResultStatus.CONTINUE.getValue());
                break;
        }
    }
}
