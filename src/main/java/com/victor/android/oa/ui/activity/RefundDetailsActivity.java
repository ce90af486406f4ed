package com.victor.android.oa.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.victor.android.oa.R;
import com.victor.android.oa.base.network.DataCallback;
import com.victor.android.oa.base.tools.DateUtils;
import com.victor.android.oa.base.tools.MoneyUtils;
import com.victor.android.oa.base.tools.TextViewUtils;
import com.victor.android.oa.base.ui.BaseToolBarActivity;
import com.victor.android.oa.httprequest.RefundDetailsRequest;
import com.victor.android.oa.httprequest.RefundUpdateRequest;
import com.victor.android.oa.model.Envelope;
import com.victor.android.oa.model.LoginUserData;
import com.victor.android.oa.model.RefundData;
import com.victor.android.oa.model.params.RefundDetailsParamsData;
import com.victor.android.oa.model.params.RefundUpdateParamsData;
import com.victor.android.oa.ui.widget.dialog.RefusedDialog;

/**
 * 退款详情页
 */
public class RefundDetailsActivity extends BaseToolBarActivity implements View.OnClickListener {

    /**
     * Extra keys shared with the caller. They are read from the launching intent and written back
     * into every result this screen sets.
     */
    public static final String NEED_APPROVED = "needApproved";
    public static final String REFUND_ID = "refundId";
    public static final String POSITION = "position";
    public static final String IS_CREATE = "isCreate";
    public static final String STATUS = "status";
    public static final String REFUND_PRICE = "refundPrice";
    /**
     * Status values sent to the server by updateRefund and returned to the caller under STATUS.
     */
    public static final String REFUSE_STATUS = "2";
    public static final String AGREE_STATUS = "3";

    @Bind(R.id.btn_create_refund)
    Button btnCreateRefund;

    @Bind(R.id.btn_refused)
    Button btnRefused;

    @Bind(R.id.btn_agree)
    Button btnAgree;

    @Bind(R.id.ll_btn)
    LinearLayout llBtn;

    @Bind(R.id.tv_contract_code)
    TextView tvContractCode;

    @Bind(R.id.tv_partyA)
    TextView tvPartyA;

    @Bind(R.id.tv_partyB)
    TextView tvPartyB;

    @Bind(R.id.tv_customer_mobile)
    TextView tvCustomerMobile;

    @Bind(R.id.tv_vp_name)
    TextView tvVpName;

    @Bind(R.id.tv_total_price)
    TextView tvTotalPrice;

    @Bind(R.id.tv_amount_price)
    TextView tvAmountPrice;

    @Bind(R.id.tv_single_refund_price)
    TextView tvSingleRefundPrice;

    @Bind(R.id.tv_end_time)
    TextView tvEndTime;

    @Bind(R.id.tv_manager)
    TextView tvManager;

    @Bind(R.id.tv_team)
    TextView tvTeam;

    @Bind(R.id.tv_company)
    TextView tvCompany;

    @Bind(R.id.tv_contract_status)
    TextView tvContractStatus;

    @Bind(R.id.tv_contract_type)
    TextView tvContractType;

    @Bind(R.id.tv_retraining_price)
    TextView tvRetrainingPrice;

    @Bind(R.id.rl_retraining_price)
    RelativeLayout rlRetrainingPrice;

    @Bind(R.id.view_retraining)
    View viewRetraining;

    @Bind(R.id.tv_customer_remit_price)
    TextView tvCustomerRemitPrice;

    @Bind(R.id.tv_deductible_price)
    TextView tvDeductiblePrice;

    @Bind(R.id.tv_remark)
    TextView tvRemark;


    private String refundId;
    private String refundStatus;
    private String refundPrice;
    private RefusedDialog refusedDialog;
    private RefundData refundData;

    private RefundUpdateRequest refundUpdateRequest;
    private RefundDetailsRequest refundDetailsRequest;

    private int position;

    private Menu editMenu;

    private boolean needApproved;

    public static final int REQUEST_CODE = 870;

    /**
     * The layout must be inflated before ButterKnife.bind, because binding fails if any bound view
     * id is missing from it.
     */
    @Override
    public void onCreate() {
        setContentView(R.layout.activity_refund_details);
        ButterKnife.bind(this);
    }

    @Override
    public void onPostCreate() {
        initView();
    }

    /**
     * Reads the extras and finishes at once if REFUND_ID is missing or empty. Otherwise it wires
     * the buttons and fetches the details. Buttons and the menu keep their layout defaults until
     * that response arrives.
     */
    private void initView() {
        needApproved = getIntent().getExtras().getBoolean(NEED_APPROVED, false);
        if (needApproved) {
            setToolTitle(getString(R.string.txt_refund));
        } else {
            setToolTitle(getString(R.string.txt_refund_approved));
        }
        refundId = getIntent().getExtras().getString(REFUND_ID);
        if (TextUtils.isEmpty(refundId)) {
            finish();
        } else {
            position = getIntent().getExtras().getInt(POSITION);
            btnCreateRefund.setOnClickListener(this);
            btnRefused.setOnClickListener(this);
            btnAgree.setOnClickListener(this);

            // request
            refundDetailsRequest = new RefundDetailsRequest(new DataCallback<Envelope<RefundData>>() {
                @Override
                public void onSuccess(Envelope<RefundData> envelope) {
                    if (envelope.isSuccess()) {
                        refundData = envelope.data;
                        // The logged-in user's role decides the actions: approver roles get
                        // refuse/agree, SALE gets create and possibly the edit menu, and any other
                        // role gets no button bar.
                        switch (LoginUserData.getLoginUser().userStatus()) {
                            case SUPER_ADMINISTRATOR:
                            case APPROVAL:
                            case USERTYPEBOSS:
                            case USERTYPEMAINTENANCE:
                                adminButtonControl();
                                break;
                            case SALE:
                                saleButtonControl();
                                // setMenu needs editMenu, which onCreateOptionsMenu stores, to be
                                // set before this response arrives.
                                setMenu();
                                break;
                            default:
                                llBtn.setVisibility(View.GONE);
                                break;
                        }
                        // Runs after the button setup on every successful envelope. On an
                        // unsuccessful one only a toast shows and the fields stay blank.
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
            RefundDetailsParamsData paramsData = new RefundDetailsParamsData();
            paramsData.setUid(LoginUserData.getLoginUser().getId());
            paramsData.setId(refundId);
            String payload = new Gson().toJson(paramsData);
            refundDetailsRequest.setPayload(payload);
            refundDetailsRequest.execute(this);
        }
    }

    /**
     * NEED_APPROVAL shows both actions. REFUSED shows both but greys out and disables refuse,
     * leaving only agree usable. HAVE_APPROVAL and any other state hide the bar.
     */
    private void adminButtonControl() {
        switch (refundData.approvalStatus()) {
            case NEED_APPROVAL:
                llBtn.setVisibility(View.VISIBLE);
                btnRefused.setVisibility(View.VISIBLE);
                btnAgree.setVisibility(View.VISIBLE);
                break;
            case HAVE_APPROVAL:
                llBtn.setVisibility(View.GONE);
                break;
            case REFUSED:
                llBtn.setVisibility(View.VISIBLE);
                btnRefused.setVisibility(View.VISIBLE);
                btnRefused.setEnabled(false);
                btnRefused.setTextColor(ContextCompat.getColor(this, R.color.grey));
                btnAgree.setVisibility(View.VISIBLE);
                break;
            default:
                llBtn.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Every known approval state shows the create button; any other state hides the bar.
     */
    private void saleButtonControl() {
        switch (refundData.approvalStatus()) {
            case NEED_APPROVAL:
                llBtn.setVisibility(View.VISIBLE);
                btnCreateRefund.setVisibility(View.VISIBLE);
                break;
            case HAVE_APPROVAL:
                llBtn.setVisibility(View.VISIBLE);
                btnCreateRefund.setVisibility(View.VISIBLE);

                break;
            case REFUSED:
                llBtn.setVisibility(View.VISIBLE);
                btnCreateRefund.setVisibility(View.VISIBLE);
                break;
            default:
                llBtn.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Copies refundData into the views. refundStatus is cached here so a later edit result can
     * report it back.
     */
    private void initData() {
        String code = getString(R.string.txt_contract_code) + refundData.getCode();
        tvContractCode.setText(code);
        tvPartyA.setText(refundData.getPartyA());
        tvPartyB.setText(refundData.getPartyB());
        tvCustomerMobile.setText(refundData.getMobile());
        tvVpName.setText(refundData.getProductName());
        tvTotalPrice.setText(MoneyUtils.formatYuan(refundData.getTotalPrice()));
        tvAmountPrice.setText(MoneyUtils.formatYuan(refundData.getAmountPrice()));
        tvSingleRefundPrice.setText(MoneyUtils.addYuanSign(refundData.getSingleRefundPrice()));
        tvEndTime.setText(DateUtils.timestampToDate(refundData.getEndTime()));
        tvManager.setText(refundData.getSaleName());
        tvTeam.setText(refundData.getTeamName());
        tvCompany.setText(refundData.getCompanyName());
        tvContractStatus.setText(refundData.getContractStatus());
        tvContractType.setText(refundData.getUserStatus());
        tvRemark.setText(refundData.getContractRemark());
        tvDeductiblePrice.setText(MoneyUtils.formatYuan(refundData.getDeductiblePrice()));
        tvCustomerRemitPrice.setText(MoneyUtils.formatYuan(refundData.getAmountPrice()));
        refundStatus = refundData.getStatus();

        // The retraining row is hidden when the contract type text equals the txt_sale string.
        // Otherwise it is shown with a yuan sign. getUserStatus must be non-null here.
        if (refundData.getUserStatus().equals(getString(R.string.txt_sale))) {
            rlRetrainingPrice.setVisibility(View.GONE);
            viewRetraining.setVisibility(View.GONE);
        } else {
            rlRetrainingPrice.setVisibility(View.VISIBLE);
            viewRetraining.setVisibility(View.VISIBLE);
            tvRetrainingPrice.setText(MoneyUtils.addYuanSign(refundData.getRetrainingPrice()));
        }
        // Runs after all setText calls because gravity is chosen from the line count of the new
        // text.
        TextViewUtils.setGravityByLineCount(tvPartyA);
        TextViewUtils.setGravityByLineCount(tvPartyB);
        TextViewUtils.setGravityByLineCount(tvVpName);
        TextViewUtils.setGravityByLineCount(tvCompany);
        TextViewUtils.setGravityByLineCount(tvTeam);
    }

    /**
     * Sends the status and remark together with the current contract id and single refund price.
     * Agree passes a null remark. On success the result carries POSITION, the new STATUS,
     * refundPrice, needApproved and IS_CREATE=false, and then the screen closes.
     */
    private void updateRefund(final String status, String remark) {
        refundUpdateRequest = new RefundUpdateRequest(new DataCallback<Envelope>() {
            @Override
            public void onSuccess(Envelope envelope) {
                if (envelope.isSuccess()) {
                    refundStatus = status;
                    if (status.equals(AGREE_STATUS)) {
                        makeToast(getString(R.string.txt_agree_success));
                    }
                    Intent intent = new Intent();
                    intent.putExtra(POSITION, position);
                    intent.putExtra(STATUS, status);
                    // refundPrice is assigned only when the edit screen returns a price, so it is
                    // null until then.
                    intent.putExtra(REFUND_PRICE, refundPrice);
                    intent.putExtra(NEED_APPROVED, needApproved);
                    intent.putExtra(IS_CREATE, false);
                    setResult(Activity.RESULT_OK, intent);
                    finish();
                } else {
                    // For response code 419 the screen stays open. The buttons switch to the
                    // refused layout and a REFUSE_STATUS result is set, so the caller receives it
                    // when the user leaves.
                    if(envelope.status.code == Envelope.Status.CODE_REFUND_ERROR){
                        makeToast(envelope.getMesage());
                        btnRefused.setVisibility(View.VISIBLE);
                        btnRefused.setEnabled(false);
                        btnRefused.setTextColor(ContextCompat.getColor(RefundDetailsActivity.this, R.color.grey));
                        btnAgree.setVisibility(View.VISIBLE);

                        Intent intent = new Intent();
                        intent.putExtra(POSITION, position);
                        intent.putExtra(STATUS, REFUSE_STATUS);
                        intent.putExtra(REFUND_PRICE, refundPrice);
                        intent.putExtra(NEED_APPROVED, needApproved);
                        intent.putExtra(IS_CREATE, false);
                        setResult(Activity.RESULT_OK, intent);
                    }else {
                        makeToast(envelope.getMesage());
                    }

                }
            }

            @Override
            public void onError(int code, String message) {
                makeToast(message);
            }
        });
        RefundUpdateParamsData paramsData = new RefundUpdateParamsData();
        paramsData.setContractId(refundData.getContractId());
        paramsData.setId(refundId);
        paramsData.setSingleRefundPrice(refundData.getSingleRefundPrice());
        paramsData.setStatus(status);
        paramsData.setRemark(remark);
        String payload = new Gson().toJson(paramsData);
        refundUpdateRequest.setParams(payload);
        refundUpdateRequest.execute(this);
    }

    /**
     * Request code 250 must match the case in onActivityResult.
     */
    private void createRefund() {
        Intent intent = new Intent(this, RefundCreateActivity.class);
        intent.putExtra("contractId", refundData.getContractId());
        intent.putExtra("contractCode", refundData.getCode());
        startActivityForResult(intent, RefundCreateActivity.REQUEST_CODE);
    }

    /**
     * Edit is visible only for NEED_APPROVAL and REFUSED.
     */
    private void setMenu() {
        switch (refundData.approvalStatus()) {
            case NEED_APPROVAL:
                editMenu.findItem(R.id.action_menu_edit).setVisible(true);
                break;
            case HAVE_APPROVAL:
                editMenu.findItem(R.id.action_menu_edit).setVisible(false);
                break;
            case REFUSED:
                editMenu.findItem(R.id.action_menu_edit).setVisible(true);
                break;
            default:
                editMenu.findItem(R.id.action_menu_edit).setVisible(false);
                break;
        }
    }

    /**
     * Request code 880 must match the case in onActivityResult, and that screen's result must
     * carry REFUND_PRICE.
     */
    private void editRefund() {
        Intent intent = new Intent(this, RefundEditActivity.class);
        intent.putExtra("refundId", refundId);
        intent.putExtra("contractId", refundData.getContractId());
        intent.putExtra("refundPrice", refundData.getSingleRefundPrice());
        intent.putExtra("refundRemark", refundData.getApprovalRemark());
        startActivityForResult(intent, RefundEditActivity.REQUEST_CODE);
    }

    /**
     * Results other than RESULT_OK are ignored. 250 means a new refund was created: the caller
     * gets IS_CREATE=true and this screen closes. 880 means an edit was saved: the shown price is
     * updated and a result is set, but the screen stays open.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case RefundCreateActivity.REQUEST_CODE:
                    Intent intent = new Intent();
                    intent.putExtra(IS_CREATE, true);
                    setResult(Activity.RESULT_OK, intent);
                    finish();
                    break;
                case RefundEditActivity.REQUEST_CODE:
                    refundPrice = data.getExtras().getString(REFUND_PRICE);
                    tvSingleRefundPrice.setText(MoneyUtils.addYuanSign(refundPrice));
                    Intent intent2 = new Intent();
                    intent2.putExtra(POSITION, position);
                    intent2.putExtra(STATUS, refundStatus);
                    intent2.putExtra(REFUND_PRICE, refundPrice);
                    intent2.putExtra(NEED_APPROVED, needApproved);
                    intent2.putExtra(IS_CREATE, false);
                    setResult(Activity.RESULT_OK, intent2);
                    break;
            }
        }
    }

    /**
     * Cancels pending requests, whose callbacks would otherwise update views and finish the
     * activity.
     */
    @Override
    public void whenDestroy() {
        if (refundDetailsRequest != null) {
            refundDetailsRequest.cancel();
        }
        if (refundUpdateRequest != null) {
            refundUpdateRequest.cancel();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * The edit item starts hidden; only setMenu, reached for a SALE user, can reveal it.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_edit, menu);
        editMenu = menu;
        editMenu.findItem(R.id.action_menu_edit).setVisible(false);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                break;
            case R.id.action_menu_edit:
                editRefund();
                break;
            default:
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_agree:
                updateRefund(AGREE_STATUS, null);
                break;
            case R.id.btn_refused:
                // Refusal goes through the dialog to collect a reason. The update is sent with
                // that reason before the dialog is dismissed.
                refusedDialog = new RefusedDialog(this, new RefusedDialog.OnCustomDialogListener() {
                    @Override
                    public void onReasonSubmitted(String reason) {
                        updateRefund(REFUSE_STATUS, reason);
                        refusedDialog.dismiss();
                    }
                });
                refusedDialog.show();
                break;
            case R.id.btn_create_refund:
                createRefund();
                break;
        }


    }
}
