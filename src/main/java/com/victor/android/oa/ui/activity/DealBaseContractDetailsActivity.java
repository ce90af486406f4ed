/*
 * Fetches one deal-base contract from the server and fills a details screen with its fields.
 * onCreate binds the views. onPostCreate's initView reads the uid and either the contract code or
 * the contract id from the intent, serialises them with Gson and starts the request. The success
 * callback stores the returned contract and calls initData, which fills the views. whenDestroy
 * cancels the request if one was created.
 */
package com.victor.android.oa.ui.activity;

import android.text.TextUtils;
import android.view.View;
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
import com.victor.android.oa.httprequest.DealBaseContractDetailsRequest;
import com.victor.android.oa.model.DealBaseContractData;
import com.victor.android.oa.model.Envelope;
import com.victor.android.oa.model.params.DealBaseContractDetailsParamsData;

public class DealBaseContractDetailsActivity extends BaseToolBarActivity {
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
    @Bind(R.id.tv_retraining_price)
    TextView tvRetrainingPrice;
    @Bind(R.id.rl_retraining_price)
    RelativeLayout rlRetrainingPrice;
    @Bind(R.id.view_retraining)
    View viewRetraining;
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
    @Bind(R.id.tv_deal_base_ratio)
    TextView tvDealBaseRatio;
    @Bind(R.id.tv_deal_base_amount)
    TextView tvDealBaseAmount;
    @Bind(R.id.tv_approve)
    TextView tvApprove;
    /**
     * Extra keys for the starting intent. CONTRACT_CODE maps to "contract", not to the
     * "contractCode" key used by the code-list screen, so callers must use these constants.
     */
    public static final String CONTRACT_ID = "contractId";
    public static final String UID = "uid";
    public static final String CONTRACT_CODE = "contract";
    /**
     * Kept in a field so whenDestroy can cancel a request that is still running.
     */
    private DealBaseContractDetailsRequest dealBaseContractDetailsRequest;
    /**
     * Set only in the success callback. initData reads it and so must not run before a successful
     * response.
     */
    private DealBaseContractData dealBaseContractData;

    @Override
    public void onCreate() {
        setContentView(R.layout.act_deal_base_contract_details);
        ButterKnife.bind(this);
    }

    @Override
    public void onPostCreate() {
        initView();
    }

    @Override
    public void whenDestroy() {
        // The request is null if initView never ran, so the check avoids cancelling a request that
        // was never made.
        if (dealBaseContractDetailsRequest != null) {
            dealBaseContractDetailsRequest.cancel();
        }
    }

    private void initView() {
        setToolTitle(getString(R.string.base_contract_details));
        String contractId = getIntent().getExtras().getString(CONTRACT_ID);
        String uid = getIntent().getExtras().getString(UID);
        String contractCode = getIntent().getExtras().getString(CONTRACT_CODE);
        dealBaseContractDetailsRequest = new DealBaseContractDetailsRequest(new DataCallback<Envelope<DealBaseContractData>>() {
            @Override
            public void onSuccess(Envelope<DealBaseContractData> data) {
                // A response can arrive and still report failure. In that case the server's
                // message is shown and the views stay empty.
                if (data.isSuccess()) {
                    dealBaseContractData = data.data;
                    initData();
                } else {
                    // getMesage is the envelope's accessor name as it stands.
                    makeToast(data.getMesage());
                }
            }

            @Override
            public void onError(int errorCode, String errorMessage) {
                // Transport-level failures show only the message text. The error code is not used.
                makeToast(errorMessage);
            }
        });
        DealBaseContractDetailsParamsData dealBaseContractDetailsParamsData = new DealBaseContractDetailsParamsData();
        // uid is always sent. Exactly one of id or code is set, depending on the branch below.
        dealBaseContractDetailsParamsData.setUid(uid);
        // Look up by code when one was passed, otherwise by id
        if (TextUtils.isEmpty(contractCode)) {
            dealBaseContractDetailsParamsData.setId(contractId);
        } else {
            dealBaseContractDetailsParamsData.setCode(contractCode);
        }
        // With Gson's default settings, null fields are left out of the JSON, so only the chosen
        // lookup key, id or code, goes into the request body.
        Gson gson = new Gson();
        String params = gson.toJson(dealBaseContractDetailsParamsData);
        dealBaseContractDetailsRequest.setParams(params);
        dealBaseContractDetailsRequest.execute(this);
    }

    private void initData() {
        String contractCode = dealBaseContractData.getCode();
        // The code displayed comes from the server response, not from the intent extra, so it
        // shows the stored contract code even when the lookup was by id.
        tvContractCode.setText(contractCode);
        tvPartyA.setText(dealBaseContractData.getPartyA());
        tvPartyB.setText(dealBaseContractData.getPartyB());
        tvCustomerMobile.setText(dealBaseContractData.getMobile());
        tvVpName.setText(dealBaseContractData.getProductName());
        // The total and amount prices go through formatYuan. The refund, retraining and return
        // amounts go through addYuanSign instead.
        tvTotalPrice.setText(MoneyUtils.formatYuan(dealBaseContractData.getTotalPrice()));
        tvAmountPrice.setText(MoneyUtils.formatYuan(dealBaseContractData.getAmountPrice()));
        tvRefundPrice.setText(MoneyUtils.addYuanSign(dealBaseContractData.getRefundPrice()));
        // getEndTime is converted as a timestamp to a date string before it is shown.
        tvEndTime.setText(DateUtils.timestampToDate(dealBaseContractData.getEndTime()));
        tvManager.setText(dealBaseContractData.getSaleName());
        tvTeam.setText(dealBaseContractData.getTeamName());
        tvCompany.setText(dealBaseContractData.getCompanyName());
        tvContractStatus.setText(dealBaseContractData.getSigningStatus());
        // The contract-type view shows getUserStatus, the same value the branch below tests.
        tvContractType.setText(dealBaseContractData.getUserStatus());
        // The user status is compared with the localized new_customer string. When they match, the
        // retraining row and its separator view are both hidden. Any other status shows both views
        // and fills in the refresher price.
        if (dealBaseContractData.getUserStatus().equals(getString(R.string.new_customer))) {
            rlRetrainingPrice.setVisibility(View.GONE);
            viewRetraining.setVisibility(View.GONE);
        } else {
            rlRetrainingPrice.setVisibility(View.VISIBLE);
            viewRetraining.setVisibility(View.VISIBLE);
            tvRetrainingPrice.setText(MoneyUtils.addYuanSign(dealBaseContractData.getRefresherPrice()));
        }
        tvDealBaseRatio.setText(dealBaseContractData.getReturnRatio());
        tvDealBaseAmount.setText(MoneyUtils.addYuanSign(dealBaseContractData.getReturnAmount()));
        // Runs after all setText calls on these five views, so each one is set up with its final
        // text.
        TextViewUtils.setGravityByLineCount(tvPartyA);
        TextViewUtils.setGravityByLineCount(tvPartyB);
        TextViewUtils.setGravityByLineCount(tvVpName);
        TextViewUtils.setGravityByLineCount(tvCompany);
        TextViewUtils.setGravityByLineCount(tvTeam);
    }
}
