package com.victor.android.oa.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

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

/**
 * Records a phone callback visit. The two check icons work as a single choice: whichever is
 * VISIBLE is the chosen outcome.
 */
public class CallbackTelActivity extends BaseToolBarActivity implements View.OnClickListener {

    public static final String CUSTOMER_ID = "customerId";
    public static final String CUSTOMER_NAME = "customerName";
    public static final int REQUEST_CODE = 610;

    @Bind(R.id.tv_customer_name)
    TextView tvCustomerName;
    @Bind(R.id.iv_callback_success)
    ImageView ivCallbackSuccess;
    @Bind(R.id.rl_callback_success)
    RelativeLayout rlCallbackSuccess;
    @Bind(R.id.iv_callback_continue)
    ImageView ivCallbackContinue;
    @Bind(R.id.rl_callback_continue)
    RelativeLayout rlCallbackContinue;
    @Bind(R.id.btn_save)
    Button btnSave;

    private VisitCreateRequest visitCreateRequest;

    private String customerId;

    @Override
    public void onCreate() {
        setContentView(R.layout.activity_callback_tel);
        ButterKnife.bind(this);
    }

    @Override
    public void onPostCreate() {
        initView();
    }

    private void initView() {
        setToolTitle(getString(R.string.tool_title_callback_tel));

        customerId = this.getIntent().getExtras().getString(CUSTOMER_ID);
        // A missing or empty customer id closes the screen. Setup is skipped, so no listeners are
        // attached.
        if (TextUtils.isEmpty(customerId)) {
            finish();
        }else {
            String customerName = this.getIntent().getExtras().getString(CUSTOMER_NAME);
            tvCustomerName.setText(customerName);

            rlCallbackSuccess.setOnClickListener(this);
            rlCallbackContinue.setOnClickListener(this);
            btnSave.setOnClickListener(this);

            // Nothing is chosen at start, so saving is refused until the user picks an outcome.
            ivCallbackSuccess.setVisibility(View.INVISIBLE);
            ivCallbackContinue.setVisibility(View.INVISIBLE);
        }
    }

    private void saveVisit() {
        // If neither icon is visible, no outcome has been chosen, and a toast asks for one instead
        // of sending.
        if (ivCallbackSuccess.getVisibility() == View.VISIBLE || ivCallbackContinue.getVisibility() == View.VISIBLE) {
            visitCreateRequest = new VisitCreateRequest(new DataCallback<Envelope>() {
                @Override
                public void onSuccess(Envelope dataEnvelope) {
                    if (dataEnvelope.isSuccess()) {
                        // On a saved record, open the list and close this screen with RESULT_OK.
                        Intent intent = new Intent(CallbackTelActivity.this, CallbackListActivity.class);
                        startActivity(intent);
                        setResult(Activity.RESULT_OK);
                        finish();
                    } else {
                        makeToast(dataEnvelope.getMesage());
                    }
                }

                @Override
                public void onError(int error, String message) {
                    makeToast(message);
                }
            });

            VisitData visitCreateParamsData = new VisitData();
            visitCreateParamsData.setUid(LoginUserData.getLoginUser().getId());
            visitCreateParamsData.setCustomerId(customerId);
            // Unlike home visits, no times, address, duration or remark are set on this request.
            visitCreateParamsData.setVisitStatus(VisitData.VisitStatus.CALLBACK_TEL.getValue());
            String resultStatus;
            // Success is checked first. The click handlers keep at most one icon visible.
            if (ivCallbackSuccess.getVisibility() == View.VISIBLE) {
                resultStatus = VisitData.ResultStatus.SUCCESS.getValue();
            }else {
                resultStatus = VisitData.ResultStatus.CONTINUE.getValue();
            }
            visitCreateParamsData.setResultStatus(resultStatus);
            String json = new Gson().toJson(visitCreateParamsData);
            visitCreateRequest.setParamsJson(json);
            visitCreateRequest.execute(this);
        }else {
            makeToast(getString(R.string.callback_result_must_not_empty));
        }
    }

    @Override
    public void whenDestroy() {
        if (visitCreateRequest != null) {
            visitCreateRequest.cancel();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_save: //保存回访记录
                saveVisit();
                break;

            case R.id.rl_callback_success: //选择回访成功
                // Choosing one outcome hides the other, so the choice stays exclusive.
                ivCallbackSuccess.setVisibility(View.VISIBLE);
                ivCallbackContinue.setVisibility(View.INVISIBLE);
                break;

            case R.id.rl_callback_continue: //选择继续呼叫
                ivCallbackSuccess.setVisibility(View.INVISIBLE);
                ivCallbackContinue.setVisibility(View.VISIBLE);
                break;
        }
    }
}
