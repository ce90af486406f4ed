/*
 * Shows one remit record fetched by id and lets the login user act on it by role. initView reads
 * the extras and requests the details, and the response fills the views through initData, which
 * also decides whether the approve and refuse buttons show and then calls setMenu. The edit menu
 * item needs both the inflated menu and the loaded record, so setMenu is called from both
 * onCreateOptionsMenu and initData and does nothing until both exist. Approving or refusing goes
 * through updateRecord and finishes with a result; editing goes through RemitEditActivity and
 * returns the edited record as this screen's result.
 */
package com.victor.android.oa.ui.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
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
import com.victor.android.oa.httprequest.RemitDetailsRequest;
import com.victor.android.oa.httprequest.UpdateRecordRequest;
import com.victor.android.oa.model.Envelope;
import com.victor.android.oa.model.LoginUserData;
import com.victor.android.oa.model.RemitRecordData;
import com.victor.android.oa.model.params.RemitDetailsParamsData;
import com.victor.android.oa.model.params.RemitUpdateParamsData;
import com.victor.android.oa.ui.widget.dialog.RefusedDialog;

/**
 * 打款详情：审批人（超级管理员、财务）审批未审批的打款；销售、股东编辑未审批或已拒绝的打款（RemitEditActivity）。
 * 审批后交回 position、status 和列表给的 remitStatus；编辑后交回 position 和整条 remitData。
 */
public class RemitDetailsActivity extends BaseToolBarActivity implements View.OnClickListener {

    /**
     * Intent extra keys. REMIT_ID is required; POSITION and REMIT_STATUS are only passed back
     * unchanged in the result, and STATUS carries the status code that was sent.
     */
    public static final String REMIT_ID = "remitId";
    public static final String POSITION = "position";
    public static final String REMIT_STATUS = "remitStatus";
    public static final String STATUS = "status";
    /**
     * Status codes that updateRecord sends to the server and returns under STATUS: refusing sends
     * "2" and agreeing sends "3".
     */
    private static final String REFUSE_STATUS = "2";
    private static final String AGREE_STATUS = "3";

    @Bind(R.id.tv_remit_code)
    TextView tvRemitCode;
    @Bind(R.id.tv_customer_name)
    TextView tvCustomerName;
    @Bind(R.id.tv_contract_code)
    TextView tvContractCode;
    @Bind(R.id.tv_product_name)
    TextView tvProductName;
    @Bind(R.id.tv_remit_amount)
    TextView tvRemitAmount;
    @Bind(R.id.tv_money_type)
    TextView tvMoneyType;
    @Bind(R.id.tv_money_mode)
    TextView tvMoneyMode;
    @Bind(R.id.tv_remit_refund)
    TextView tvRemitRefund;
    @Bind(R.id.tv_remit_refund_amount)
    TextView tvRemitRefundAmount;
    @Bind(R.id.tv_bank_number)
    TextView tvBankNumber;
    @Bind(R.id.tv_remit_date)
    TextView tvRemitDate;
    @Bind(R.id.tv_submit_remark)
    TextView tvSubmitRemark;
    @Bind(R.id.tv_manager)
    TextView tvManager;
    @Bind(R.id.tv_ownership_team)
    TextView tvOwnershipTeam;
    @Bind(R.id.tv_remit_status)
    TextView tvRemitStatus;
    @Bind(R.id.tv_approval_name)
    TextView tvApprovalName;
    @Bind(R.id.tv_remark)
    TextView tvRemark;
    @Bind(R.id.ll_btn)
    LinearLayout llBtn;
    @Bind(R.id.btn_refused)
    Button btnRefused;
    @Bind(R.id.btn_agree)
    Button btnAgree;

    private String remitId;
    /**
     * Row index in the caller's list, read with getInt, so a missing extra gives 0.
     */
    private int position;
    private String remitStatus;
    /**
     * Null until the details request succeeds; replaced by the edited record after
     * RemitEditActivity returns.
     */
    private RemitRecordData remitRecordData;
    private RemitDetailsRequest remitDetailsRequest;
    private UpdateRecordRequest updateRecordRequest;
    private RefusedDialog refusedDialog;
    /**
     * Set in onCreateOptionsMenu. setMenu needs both this and remitRecordData, because the menu
     * and the response can arrive in either order.
     */
    private Menu editMenu;

    @Override
    public void onCreate() {
        setContentView(R.layout.activity_remit_details);
        ButterKnife.bind(this);
    }

    @Override
    public void onPostCreate() {
        initView();
    }

    /**
     * Assumes the intent carries extras. An empty remitId closes the screen before any listener is
     * set or any request is sent.
     */
    private void initView() {
        setToolTitle(getString(R.string.money_remit_details));
        remitId = getIntent().getExtras().getString(REMIT_ID);
        position = getIntent().getExtras().getInt(POSITION);
        remitStatus = getIntent().getExtras().getString(REMIT_STATUS);
        if (TextUtils.isEmpty(remitId)) {
            finish();
            return;
        }
        btnRefused.setOnClickListener(this);
        btnAgree.setOnClickListener(this);

        remitDetailsRequest = new RemitDetailsRequest(new DataCallback<Envelope<RemitRecordData>>() {
            @Override
            public void onSuccess(Envelope<RemitRecordData> envelope) {
                // Only a successful envelope fills the views; otherwise the screen stays unfilled
                // and shows the server message.
                if (envelope.isSuccess()) {
                    remitRecordData = envelope.data;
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
        RemitDetailsParamsData paramsData = new RemitDetailsParamsData();
        paramsData.setUid(LoginUserData.getLoginUser().getId());
        paramsData.setId(remitId);
        remitDetailsRequest.setParams(new Gson().toJson(paramsData));
        remitDetailsRequest.execute(this);
    }

    private void initData() {
        // The record code is shown after a fixed prefix string. Both amounts pass through
        // MoneyUtils.addYuanSign, and the hit time is turned into a date by DateUtils.
        tvRemitCode.setText(getString(R.string.remit_record_code) + remitRecordData.getRecordCode());
        tvCustomerName.setText(remitRecordData.getCustomerName());
        tvContractCode.setText(remitRecordData.getContractCode());
        tvProductName.setText(remitRecordData.getProductName());
        tvRemitAmount.setText(MoneyUtils.addYuanSign(remitRecordData.getHitPrice()));
        tvMoneyType.setText(remitRecordData.getRecordType());
        tvMoneyMode.setText(remitRecordData.getRecordMethod());
        tvRemitRefund.setText(remitRecordData.getIsRefund());
        tvRemitRefundAmount.setText(MoneyUtils.addYuanSign(remitRecordData.getRefundAmount()));
        tvBankNumber.setText(remitRecordData.getBankCode());
        tvRemitDate.setText(DateUtils.timestampToDate(remitRecordData.getHitTime()));
        tvSubmitRemark.setText(remitRecordData.getSubmitRemark());
        tvManager.setText(remitRecordData.getSaleName());
        tvOwnershipTeam.setText(remitRecordData.getTeamName());
        tvRemitStatus.setText(remitRecordData.getRemitStatus());
        tvApprovalName.setText(remitRecordData.getApprovalName());
        tvRemark.setText(remitRecordData.getRemark());

        // The buttons are hidden first, so a re-run after an edit hides them again. Only a super
        // administrator or financial user sees them, and only while the record needs approval.
        llBtn.setVisibility(View.GONE);
        switch (LoginUserData.getLoginUser().userStatus()) {
            case SUPER_ADMINISTRATOR:
            case FINANCIAL:
                if (remitRecordData.approvalStatus() == RemitRecordData.ApprovalStatus.NEED_APPROVAL) {
                    llBtn.setVisibility(View.VISIBLE);
                }
                break;
            default:
                break;
        }
        // Called here because the record may arrive after the menu was created.
        setMenu();
    }

    /**
     * 编辑仅对销售、股东，且打款未审批或已拒绝时可见
     */
    private void setMenu() {
        // Does nothing until both the menu and the record exist; whichever of onCreateOptionsMenu
        // or initData runs second completes the work.
        if (editMenu == null || remitRecordData == null) {
            return;
        }
        boolean canEdit = false;
        switch (LoginUserData.getLoginUser().userStatus()) {
            case SALE:
            case USERTYPEBOSS:
                switch (remitRecordData.approvalStatus()) {
                    case NEED_APPROVAL:
                    case REFUSED:
                        canEdit = true;
                        break;
                    default:
                        break;
                }
                break;
            default:
                break;
        }
        // For example, a sale user looking at a REFUSED record sees the edit item, while a
        // financial user never does.
        editMenu.findItem(R.id.action_menu_edit).setVisible(canEdit);
    }

    /**
     * Sends the chosen status for this remit id. On success it returns position, the sent status
     * and the caller's remitStatus with RESULT_OK and closes the screen; on failure it stays open
     * and shows a toast.
     */
    private void updateRecord(final String status, String remark) {
        updateRecordRequest = new UpdateRecordRequest(new DataCallback<Envelope>() {
            @Override
            public void onSuccess(Envelope envelope) {
                if (envelope.isSuccess()) {
                    // Only agreeing shows a success toast; a refusal closes without one.
                    if (status.equals(AGREE_STATUS)) {
                        makeToast(getString(R.string.txt_agree_success));
                    }
                    Intent intent = new Intent();
                    intent.putExtra(POSITION, position);
                    intent.putExtra(STATUS, status);
                    intent.putExtra(REMIT_STATUS, remitStatus);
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
        RemitUpdateParamsData paramsData = new RemitUpdateParamsData();
        paramsData.setId(remitId);
        paramsData.setStatus(status);
        // The remark is sent only when non-empty, so agreeing, which passes null, sends no remark.
        if (!TextUtils.isEmpty(remark)) {
            paramsData.setRemark(remark);
        }
        updateRecordRequest.setParams(new Gson().toJson(paramsData));
        updateRecordRequest.execute(this);
    }

    /**
     * Passes the loaded record to the edit screen as a parcelable extra and waits for its result
     * under RemitEditActivity.REQUEST_CODE.
     */
    private void editRemit() {
        Intent intent = new Intent(this, RemitEditActivity.class);
        intent.putExtra(RemitEditActivity.REMIT_DATA, remitRecordData);
        startActivityForResult(intent, RemitEditActivity.REQUEST_CODE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any other result code, such as a cancel, leaves the screen and its result unchanged.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case RemitEditActivity.REQUEST_CODE:
                    // 编辑后的打款替换当前显示，并交回列表替换该行
                    remitRecordData = data.getExtras().getParcelable(RemitEditActivity.REMIT_DATA);
                    // Re-running initData refreshes the views, the buttons and the edit item for
                    // the edited record. The result is set but the screen stays open, so the list
                    // receives it when the user leaves.
                    initData();
                    Intent intent = new Intent();
                    intent.putExtra(POSITION, position);
                    intent.putExtra(RemitEditActivity.REMIT_DATA, remitRecordData);
                    setResult(RESULT_OK, intent);
                    break;
            }
        }
    }

    @Override
    public void whenDestroy() {
        // Either request may still be null if it was never created, for example after an early
        // finish on an empty remitId.
        if (remitDetailsRequest != null) {
            remitDetailsRequest.cancel();
        }
        if (updateRecordRequest != null) {
            updateRecordRequest.cancel();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_edit, menu);
        editMenu = menu;
        // Kept hidden until setMenu decides whether this user may edit the loaded record.
        editMenu.findItem(R.id.action_menu_edit).setVisible(false);
        setMenu();
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_menu_edit:
                editRemit();
                break;
            default:
                break;
        }
        // The super result is returned even after the edit item is handled.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_agree:
                // Agreeing needs no reason and sends the update at once.
                updateRecord(AGREE_STATUS, null);
                break;
            case R.id.btn_refused:
                // Refusing first asks for a reason. The dialog is dismissed right after the update
                // request is started, before any response arrives.
                refusedDialog = new RefusedDialog(this, new RefusedDialog.OnCustomDialogListener() {
                    @Override
                    public void onReasonSubmitted(String reason) {
                        updateRecord(REFUSE_STATUS, reason);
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
