/*
 * Shows one join application and lets the user agree to it or refuse it. initView reads the uid
 * and list position from the launching intent, requests the application's details by uid and fills
 * the text views when they arrive. Agree sends the agree status at once, while refuse first asks
 * for a reason in a dialog and sends it as the remark. After a successful status change, the
 * screen returns RESULT_OK with the original position so the list screen can drop that row.
 */
package com.victor.android.oa.ui.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.victor.android.oa.R;
import com.victor.android.oa.base.network.DataCallback;
import com.victor.android.oa.base.tools.MoneyUtils;
import com.victor.android.oa.base.ui.BaseToolBarActivity;
import com.victor.android.oa.httprequest.JoinApprovalDetailsRequest;
import com.victor.android.oa.httprequest.UserChangeStatusRequest;
import com.victor.android.oa.model.Envelope;
import com.victor.android.oa.model.JoinData;
import com.victor.android.oa.model.params.JoinApprovalDetailsParamsData;
import com.victor.android.oa.model.params.UserChangeStatusParamsData;
import com.victor.android.oa.ui.widget.dialog.RefusedDialog;

public class JoinApprovalDetailsActivity extends BaseToolBarActivity implements View.OnClickListener {

    @Bind(R.id.btn_refused)
    Button btnRefused;
    @Bind(R.id.btn_agree)
    Button btnAgree;
    @Bind(R.id.ll_btn)
    LinearLayout llBtn;
    @Bind(R.id.tv_company_code)
    TextView tvCompanyCode;
    @Bind(R.id.tv_join_amount)
    TextView tvJoinAmount;
    @Bind(R.id.tv_manager)
    TextView tvManager;
    @Bind(R.id.tv_mobile)
    TextView tvMobile;
    @Bind(R.id.tv_email)
    TextView tvEmail;
    @Bind(R.id.tv_join_way)
    TextView tvJoinWay;
    @Bind(R.id.tv_region)
    TextView tvRegion;
    @Bind(R.id.tv_create_date)
    TextView tvCreateDate;
    @Bind(R.id.tv_join_status)
    TextView tvJoinStatus;

    /**
     * Identifies the application both in the details request and in the status change.
     */
    private String uid;
    /**
     * These extra keys and the request code are shared with the list screen, which launches this
     * one and reads its result.
     */
    public static final String JOIN_UID = "joinUid";
    public static final String POSITION = "position";
    public static final int REQUEST_CODE = 170;
    /**
     * The status values sent to the server for agree and refuse.
     */
    private static final String AGREE_STATUS = "3";
    private static final String REFUSE_STATUS = "2";
    /**
     * Null until the details request succeeds; initData reads it only after that.
     */
    private JoinData joinData;
    private JoinApprovalDetailsRequest joinApprovalDetailsRequest;
    private UserChangeStatusRequest userChangeStatusRequest;
    private RefusedDialog refusedDialog;
    /**
     * Taken from the launching intent and only echoed back in the result.
     */
    private int position;

    @Override
    public void onCreate() {
        setContentView(R.layout.activity_join_approval_details);
        ButterKnife.bind(this);
    }

    @Override
    public void onPostCreate() {
        initView();
    }

    private void initView() {
        setToolTitle(getString(R.string.join_approval_details));
        // Assumes the intent carries extras; the list screen always supplies both the uid and the
        // position.
        uid = getIntent().getExtras().getString(JOIN_UID);
        position = getIntent().getExtras().getInt(POSITION);

        btnRefused.setOnClickListener(this);
        btnAgree.setOnClickListener(this);

        joinApprovalDetailsRequest = new JoinApprovalDetailsRequest(new DataCallback<Envelope<JoinData>>() {
            @Override
            public void onSuccess(Envelope<JoinData> joinDataEnvelope) {
                // Views are filled only on success; otherwise they keep their layout text and a
                // message is shown.
                if (joinDataEnvelope.isSuccess()){
                    joinData = joinDataEnvelope.data;
                    initData();
                }else {
                    makeToast(joinDataEnvelope.getMesage());
                }

            }

            @Override
            public void onError(int code, String errorMessage) {
                makeToast(errorMessage);
            }
        });
        JoinApprovalDetailsParamsData joinApprovalDetailsParamsData = new JoinApprovalDetailsParamsData();
        joinApprovalDetailsParamsData.setUid(uid);
        String params = new Gson().toJson(joinApprovalDetailsParamsData);
        joinApprovalDetailsRequest.setParams(params);
        joinApprovalDetailsRequest.execute(this);

    }

    private void initData() {
        tvCompanyCode.setText(joinData.getCompanyCode());
        // The amount goes through MoneyUtils.formatYuan before display.
        tvJoinAmount.setText(MoneyUtils.formatYuan(joinData.getMoney()));
        tvManager.setText(joinData.getChargeMan());
        tvMobile.setText(joinData.getMobile());
        tvEmail.setText(joinData.getEmail());
        tvJoinWay.setText(joinData.getJoinWay());
        // Province and city are joined with one space into a single line.
        tvRegion.setText(joinData.getProvince() + " " + joinData.getCity());
        tvCreateDate.setText(joinData.getCreateTime());
        tvJoinStatus.setText(joinData.getStatus());
    }

    private void changeStatus(final String status,String remark) {
        // Each call creates a new request and stores it in this field, so whenDestroy cancels only
        // the most recent one.
        userChangeStatusRequest = new UserChangeStatusRequest(new DataCallback<Envelope>() {
            @Override
            public void onSuccess(Envelope envelope) {
                if (envelope.isSuccess()){
                    // Only agree shows a confirmation toast; both outcomes then return the
                    // position and close the screen.
                    if (status.equals(AGREE_STATUS)){
                        makeToast(getString(R.string.join_approval_status_agree_success));
                    }
                    Intent intent = new Intent();
                    intent.putExtra(POSITION,position);
                    setResult(RESULT_OK,intent);
                    finish();

                }else {
                    makeToast(envelope.getMesage());
                }
            }

            @Override
            public void onError(int code, String errorMessage) {
                makeToast(errorMessage);
            }
        });
        UserChangeStatusParamsData userChangeStatusParamsData = new UserChangeStatusParamsData();
        userChangeStatusParamsData.setUid(uid);
        userChangeStatusParamsData.setStatus(status);
        // The remark is sent only when non-empty. Agree passes null, so its JSON has no remark.
        if (!TextUtils.isEmpty(remark)){
            userChangeStatusParamsData.setRemark(remark);
        }

        String params = new Gson().toJson(userChangeStatusParamsData);
        userChangeStatusRequest.setParams(params);
        userChangeStatusRequest.execute(this);
    }

    @Override
    public void whenDestroy() {
        // Cancels whichever requests were created, so their callbacks do not run against a
        // destroyed screen.
        if (joinApprovalDetailsRequest != null) {
            joinApprovalDetailsRequest.cancel();
        }
        if (userChangeStatusRequest != null) {
            userChangeStatusRequest.cancel();
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_refused:
                // The status change is sent only after a reason is submitted, and the dialog is
                // dismissed once the request has started.
                refusedDialog = new RefusedDialog(this, new RefusedDialog.OnCustomDialogListener() {
                    @Override
                    public void onReasonSubmitted(String reason) {
                        changeStatus(REFUSE_STATUS,reason);
                        refusedDialog.dismiss();
                    }
                });
                refusedDialog.show();
                break;
            case R.id.btn_agree:
                // Agree needs no confirmation and sends the status change straight away.
                changeStatus(AGREE_STATUS,null);
                break;
            default:
                break;
        }
    }
}
