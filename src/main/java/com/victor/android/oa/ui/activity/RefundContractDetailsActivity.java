/*
 * Shows the details of one customer contract as the first step of starting a refund, and hands off
 * to RefundCreateActivity. initView reads the contract and customer ids from the launching intent,
 * closes the screen if either is empty, and otherwise sends a CustomerContractDetailsRequest; its
 * success callback stores the result in customerContractData and calls initData to fill the bound
 * views. The create-refund button calls createRefund, which does nothing until that data has
 * arrived, then starts RefundCreateActivity for a result. When that activity reports RESULT_OK
 * this screen finishes too, and whenDestroy cancels the details request.
 */
package com.victor.android.oa.ui.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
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
import com.victor.android.oa.httprequest.CustomerContractDetailsRequest;
import com.victor.android.oa.model.CustomerContractData;
import com.victor.android.oa.model.Envelope;
import com.victor.android.oa.model.LoginUserData;
import com.victor.android.oa.model.params.CustomerContactParamsData;

/**
 * 退款创建流程的合同详情
 */

public class RefundContractDetailsActivity extends BaseToolBarActivity implements View.OnClickListener {

    /**
     * Extra keys the caller must fill; initView finishes the activity if either value is missing
     * or empty.
     */
    public static final String CUSTOMER_ID = "customerId";
    public static final String CONTRACT_ID = "contractId";

    @Bind(R.id.btn_create_refund)
    Button btnCreateRefund;

    @Bind(R.id.tv_contract_code)
    TextView tvContractCode;
    @Bind(R.id.tv_party_a)
    TextView tvPartyA;
    @Bind(R.id.tv_party_b)
    TextView tvPartyB;
    @Bind(R.id.tv_customer_mobile)
    TextView tvCustomerMobile;
    @Bind(R.id.tv_vp_name)
    TextView tvVpName;
    @Bind(R.id.tv_total_price)
    TextView tvTotalPrice;
    @Bind(R.id.tv_amount_price)
    TextView tvAmountPrice;
    @Bind(R.id.tv_refund_price)
    TextView tvRefundPrice;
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
    @Bind(R.id.tv_approve)
    TextView tvApprove;

    /**
     * Created only in initView's else branch, so it stays null when the screen closes for missing
     * ids; whenDestroy checks for that.
     */
    private CustomerContractDetailsRequest customerContractDetailsRequest;
    /**
     * Null until the details request succeeds; createRefund relies on this to ignore clicks made
     * before the data loads.
     */
    private CustomerContractData customerContractData;

    /**
     * The layout must be set before ButterKnife.bind, because binding looks up the views inside
     * it.
     */
    @Override
    public void onCreate() {
        setContentView(R.layout.activity_refund_contract_details);
        ButterKnife.bind(this);
    }

    @Override
    public void onPostCreate() {
        initView();
    }

    private void initView() {
        setToolTitle(getString(R.string.refund_contract));

        String contractId = getIntent().getExtras().getString(CONTRACT_ID);
        String customerId = getIntent().getExtras().getString(CUSTOMER_ID);
        //不存在合同 不存在客户id 不显示
        if (TextUtils.isEmpty(contractId) || TextUtils.isEmpty(customerId)){
            // Either id missing means there is nothing to load, so the screen closes without
            // sending a request or registering the click listener.
            finish();
        } else {
            //点击监听
            btnCreateRefund.setOnClickListener(this);

            customerContractDetailsRequest = new CustomerContractDetailsRequest(new DataCallback<Envelope<CustomerContractData>>() {
                @Override
                public void onSuccess(Envelope<CustomerContractData> object) {
                    // A delivered response can still report failure in its envelope; then only the
                    // server message is shown and the views keep their layout text.
                    if (object.isSuccess()) {
                        customerContractData = object.data;
                        initData();
                    } else {
                        makeToast(object.getMesage());
                    }
                }

                @Override
                public void onError(int code, String msg) {
                    makeToast(msg);
                }
            });
            // The request body combines the logged-in user's id with the customer and contract
            // ids, serialized to JSON by Gson.
            CustomerContactParamsData contactParamsData = new CustomerContactParamsData();
            contactParamsData.setUid(LoginUserData.getLoginUser().getId());
            contactParamsData.setCustomerId(customerId);
            contactParamsData.setId(contractId);
            String strJSON = new Gson().toJson(contactParamsData);
            customerContractDetailsRequest.setParams(strJSON);
            customerContractDetailsRequest.execute(this);
        }
    }

    private void initData() {
        //合同编号
        String text = getString(R.string.contract_code) + customerContractData.getCode();
        // The label string and the code are joined with no separator, so any spacing must be part
        // of the label resource.
        tvContractCode.setText(text);

        //甲方、乙方
        tvPartyA.setText(customerContractData.getPartyA());
        tvPartyB.setText(customerContractData.getPartyB());
        tvCustomerMobile.setText(customerContractData.getCustomerMobile());
        tvVpName.setText(customerContractData.getVpName());

        //价格
        tvTotalPrice.setText(MoneyUtils.formatYuan(customerContractData.getTotalPrice()));
        tvAmountPrice.setText(MoneyUtils.formatYuan(customerContractData.getAmountPrice()));
        tvRefundPrice.setText(MoneyUtils.addYuanSign(customerContractData.getRefundPrice()));

        //合同信息
        tvEndTime.setText(DateUtils.timestampToDate(customerContractData.getEndTime()));
        tvManager.setText(customerContractData.getSaleName());
        tvTeam.setText(customerContractData.getTeamName());
        tvCompany.setText(customerContractData.getCompanyName());
        tvContractStatus.setText(customerContractData.getSigningStatus());
        tvContractType.setText(customerContractData.getUserStatus());

        tvRemark.setText(customerContractData.getContractRemark());
        tvApprove.setText(customerContractData.getApprovalName());

        tvDeductiblePrice.setText(MoneyUtils.formatYuan(customerContractData.getDeductiblePrice()));

        //金额明细
        tvCustomerRemitPrice.setText(MoneyUtils.formatYuan(customerContractData.getAmountPrice()));

        //复训价格仅在非该用户状态时显示
        if (customerContractData.getUserStatus().equals(getString(R.string.new_status))) {
            // When the user status equals the new_status string, both the retraining price row and
            // its divider view are hidden; any other status shows them and fills the retraining
            // price with the currency sign.
            rlRetrainingPrice.setVisibility(View.GONE);
            viewRetraining.setVisibility(View.GONE);
        } else {
            rlRetrainingPrice.setVisibility(View.VISIBLE);
            viewRetraining.setVisibility(View.VISIBLE);
            tvRetrainingPrice.setText(MoneyUtils.addYuanSign(customerContractData.getRetrainingPrice()));
        }

        // Runs after all texts are set, since the adjustment depends on each field's current text.
        TextViewUtils.setGravityByLineCount(tvPartyA);
        TextViewUtils.setGravityByLineCount(tvPartyB);
        TextViewUtils.setGravityByLineCount(tvVpName);
        TextViewUtils.setGravityByLineCount(tvCompany);
        TextViewUtils.setGravityByLineCount(tvTeam);
    }

    /**
     * Guards against clicks before the details response has arrived; the button is live from
     * initView onward, but the contract id and code come only from customerContractData.
     */
    private void createRefund() {
        if (null == customerContractData) {
            return;
        }
        Intent intent = new Intent(this, RefundCreateActivity.class);
        // RefundCreateActivity closes itself if either of these extras is empty.
        intent.putExtra(RefundCreateActivity.CONTRACT_ID, customerContractData.getId());
        intent.putExtra(RefundCreateActivity.CONTRACT_CODE, customerContractData.getCode());
        // The request code lets onActivityResult recognise the return from RefundCreateActivity,
        // which sets RESULT_OK only after a refund is submitted successfully.
        startActivityForResult(intent, RefundCreateActivity.REQUEST_CODE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled returns leave this screen open so the user can start again.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case RefundCreateActivity.REQUEST_CODE:
                    //退款创建成功后直接finish
                    finish();
                    break;
            }
        }
    }

    @Override
    public void whenDestroy() {
        // Cancels the outstanding details request when the screen goes away; the null check covers
        // the early finish for missing ids.
        if (null != customerContractDetailsRequest) {
            customerContractDetailsRequest.cancel();
        }
    }

    @Override
    public void onClick(View v) {
        // Only the create-refund button is registered with this listener.
        switch (v.getId()) {
            //发起退款流程
            case R.id.btn_create_refund:
                createRefund();
                break;
        }
    }
}
