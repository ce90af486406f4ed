/*
 * Shows one commission record and, when the approval list opened it, lets the user agree or refuse
 * it. initView reads the record id, row position and needApproved flag from the intent extras,
 * then loads the record with CommissionDetailsRequest; initData fills the views and decides
 * whether the agree/refuse buttons appear. Either button leads to updateCommission, which sends
 * the new status through UpdateContractDetailRequest and, on success, returns the position and
 * status to the caller with RESULT_OK and finishes. whenDestroy cancels whichever requests were
 * created.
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
import com.victor.android.oa.base.tools.DateUtils;
import com.victor.android.oa.base.tools.MoneyUtils;
import com.victor.android.oa.base.ui.BaseToolBarActivity;
import com.victor.android.oa.httprequest.CommissionDetailsRequest;
import com.victor.android.oa.httprequest.UpdateContractDetailRequest;
import com.victor.android.oa.model.CommissionData;
import com.victor.android.oa.model.Envelope;
import com.victor.android.oa.model.LoginUserData;
import com.victor.android.oa.model.params.CommissionDetailsParamsData;
import com.victor.android.oa.model.params.CommissionUpdateParamsData;
import com.victor.android.oa.ui.widget.dialog.RefusedDialog;

/**
 * 提成详情：待审批列表（needApproved）进入时可同意或拒绝，结果（position、status）以 RESULT_OK 交回列表
 */
public class CommissionDetailsActivity extends BaseToolBarActivity implements View.OnClickListener {

    /**
     * Extra keys shared with the caller: POSITION and STATUS travel in both directions, and
     * COMMISSION_ID and NEED_APPROVED arrive in the opening intent.
     */
    public static final String POSITION = "position";
    public static final String COMMISSION_ID = "commissionId";
    public static final String NEED_APPROVED = "needApproved";
    public static final String STATUS = "status";
    /**
     * Status codes sent as the commission status and handed back under STATUS, so the list can
     * tell a refusal ("2") from an agreement ("3").
     */
    private static final String REFUSE_STATUS = "2";
    private static final String AGREE_STATUS = "3";

    @Bind(R.id.tv_contract_code)
    TextView tvContractCode;
    @Bind(R.id.tv_party_b)
    TextView tvPartyB;
    @Bind(R.id.tv_product_name)
    TextView tvProductName;
    @Bind(R.id.tv_total_price)
    TextView tvTotalPrice;
    @Bind(R.id.tv_commission_price)
    TextView tvCommissionPrice;
    @Bind(R.id.tv_commission_status)
    TextView tvCommissionStatus;
    @Bind(R.id.tv_commission_time)
    TextView tvCommissionTime;
    @Bind(R.id.ll_btn)
    LinearLayout llBtn;
    @Bind(R.id.btn_refused)
    Button btnRefused;
    @Bind(R.id.btn_agree)
    Button btnAgree;

    private String commissionId;
    private int position;
    private boolean needApproved;
    private CommissionData commissionData;
    private CommissionDetailsRequest commissionDetailsRequest;
    private UpdateContractDetailRequest updateContractDetailRequest;
    private RefusedDialog refusedDialog;

    @Override
    public void onCreate() {
        // The layout must be set here, because BaseToolBarActivity looks up R.id.toolbar once this
        // step has run.
        setContentView(R.layout.activity_commission_details);
        ButterKnife.bind(this);
    }

    @Override
    public void onPostCreate() {
        initView();
    }

    /** The extra that carries the record's id. */
    protected String getIdExtra() {
        return COMMISSION_ID;
    }

    protected int getTitleId() {
        return R.string.money_commission_details;
    }

    private void initView() {
        setToolTitle(getString(getTitleId()));
        // getExtras() is dereferenced directly, so the screen expects to be started with extras.
        commissionId = getIntent().getExtras().getString(getIdExtra());
        position = getIntent().getExtras().getInt(POSITION);
        needApproved = getIntent().getExtras().getBoolean(NEED_APPROVED, false);
        // With no id the screen finishes before any listener or request is created, so both
        // request fields stay null for whenDestroy.
        if (TextUtils.isEmpty(commissionId)) {
            finish();
            return;
        }
        btnRefused.setOnClickListener(this);
        btnAgree.setOnClickListener(this);

        commissionDetailsRequest = new CommissionDetailsRequest(new DataCallback<Envelope<CommissionData>>() {
            @Override
            public void onSuccess(Envelope<CommissionData> envelope) {
                if (envelope.isSuccess()) {
                    commissionData = envelope.data;
                    initData();
                } else {
                    makeToast(envelope.getMesage());
                }
            }

            @Override
            public void onError(int code, String message) {
                makeToast(message);
            }
        });
        CommissionDetailsParamsData paramsData = new CommissionDetailsParamsData();
        // The request body carries the logged-in user's id together with the record id.
        paramsData.setUid(LoginUserData.getLoginUser().getId());
        paramsData.setId(commissionId);
        commissionDetailsRequest.setParams(new Gson().toJson(paramsData));
        commissionDetailsRequest.execute(this);
    }

    private void initData() {
        tvContractCode.setText(getString(R.string.txt_contract_code) + commissionData.getCode());
        tvPartyB.setText(commissionData.getPartyB());
        tvProductName.setText(commissionData.getProductName());
        tvTotalPrice.setText(MoneyUtils.addYuanSign(commissionData.getTotalPrice()));
        tvCommissionPrice.setText(MoneyUtils.addYuanSign(commissionData.getCommissionPrice()));
        tvCommissionStatus.setText(commissionData.getCommissionStatus());
        tvCommissionTime.setText(DateUtils.timestampToDate(commissionData.getCommissionTime()));
        // 只有待审批列表进入、且提成未审批时才能审批
        if (needApproved && commissionData.commissionStatus() == CommissionData.CommissionStatus.NEED_APPROVAL) {
            llBtn.setVisibility(View.VISIBLE);
        } else {
            llBtn.setVisibility(View.GONE);
        }
    }

    /**
     * status is AGREE_STATUS or REFUSE_STATUS; remark holds the refusal reason, or null when
     * agreeing.
     */
    private void updateCommission(final String status, String remark) {
        updateContractDetailRequest = new UpdateContractDetailRequest(new DataCallback<Envelope>() {
            @Override
            public void onSuccess(Envelope envelope) {
                if (envelope.isSuccess()) {
                    // A success toast appears only for an agreement; a refusal finishes without
                    // one.
                    if (status.equals(AGREE_STATUS)) {
                        makeToast(getString(R.string.txt_agree_success));
                    }
                    Intent intent = new Intent();
                    intent.putExtra(POSITION, position);
                    intent.putExtra(STATUS, status);
                    // The caller receives the row position and the new status, so it can update or
                    // remove that row without reloading.
                    setResult(RESULT_OK, intent);
                    finish();
                } else {
                    makeToast(envelope.getMesage());
                }
            }

            @Override
            public void onError(int code, String message) {
                makeToast(message);
            }
        });
        CommissionUpdateParamsData paramsData = new CommissionUpdateParamsData();
        paramsData.setId(commissionId);
        paramsData.setCommissionStatus(status);
        // An agreement passes a null remark, so no remark is set in the params.
        if (!TextUtils.isEmpty(remark)) {
            paramsData.setRemark(remark);
        }
        updateContractDetailRequest.setParams(new Gson().toJson(paramsData));
        updateContractDetailRequest.execute(this);
    }

    @Override
    public void whenDestroy() {
        // Both null checks are needed: the update request exists only after a button has been
        // pressed, and neither request exists if the screen finished for lack of an id.
        if (commissionDetailsRequest != null) {
            commissionDetailsRequest.cancel();
        }
        if (updateContractDetailRequest != null) {
            updateContractDetailRequest.cancel();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_agree:
                updateCommission(AGREE_STATUS, null);
                break;
            case R.id.btn_refused:
                // Each refuse click builds a new dialog. The request is started first and the
                // dialog is dismissed afterwards, while the screen waits for the server's reply.
                refusedDialog = new RefusedDialog(this, new RefusedDialog.OnCustomDialogListener() {
                    @Override
                    public void onReasonSubmitted(String reason) {
                        updateCommission(REFUSE_STATUS, reason);
                        refusedDialog.dismiss();
                    }
                });
                refusedDialog.show();
                break;
            default:
                break;
        }
    }
}
