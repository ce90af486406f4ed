/*
 * Shows a screen of approval categories, each row opening a list screen and carrying a badge with
 * its pending count. onCreate sets the layout and binds the views. onPostCreate wires click
 * handling and shows only the rows allowed for the logged-in user's role. Each onResume sends a
 * pending-count request, and its callback updates the seven badges. onClick routes a row tap to
 * the matching screen, and the last request created is kept so whenDestroy can cancel it.
 */
package com.victor.android.oa.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.victor.android.oa.R;
import com.victor.android.oa.base.network.DataCallback;
import com.victor.android.oa.base.ui.BaseToolBarActivity;
import com.victor.android.oa.httprequest.GetPendingRequest;
import com.victor.android.oa.model.Envelope;
import com.victor.android.oa.model.GetPendingData;
import com.victor.android.oa.model.LoginUserData;
import com.victor.android.oa.model.params.GetPendingParamsData;

/**
 * Acts as the single click listener for all seven rows, dispatching on the view id in onClick.
 */
public class MyApprovalActivity extends BaseToolBarActivity implements View.OnClickListener {

    /**
     * Each badge text view shows the pending count for one category and pairs with the row layout
     * of the same prefix below. ButterKnife fills both in onCreate.
     */
    @Bind(R.id.contract_approved_badge)
    TextView contractApprovedBadge;
    @Bind(R.id.remit_approved_badge)
    TextView remitApprovedBadge;
    @Bind(R.id.refund_approved_badge)
    TextView refundApprovedBadge;
    @Bind(R.id.join_approved_badge)
    TextView joinApprovedBadge;
    @Bind(R.id.commission_approved_badge)
    TextView commissionApprovedBadge;
    @Bind(R.id.rebates_approved_badge)
    TextView rebatesApprovedBadge;
    @Bind(R.id.rl_contract_approved)
    RelativeLayout rlContractApproved;
    @Bind(R.id.rl_remit_approved)
    RelativeLayout rlRemitApproved;
    @Bind(R.id.rl_refund_approved)
    RelativeLayout rlRefundApproved;
    @Bind(R.id.rl_join_approved)
    RelativeLayout rlJoinApproved;
    @Bind(R.id.rl_commission_approved)
    RelativeLayout rlCommissionApproved;
    @Bind(R.id.rl_rebates_approved)
    RelativeLayout rlRebatesApproved;
    @Bind(R.id.transfer_approved_badge)
    TextView transferApprovedBadge;
    @Bind(R.id.rl_transfer_approved)
    RelativeLayout rlTransferApproved;
    /**
     * Holds only the most recent request: each onResume replaces it, and whenDestroy cancels
     * whatever it points to at teardown.
     */
    private GetPendingRequest getPendingRequest;

    @Override
    public void onPostCreate() {
        // initView dereferences the bound row fields, so it depends on ButterKnife.bind in
        // onCreate having already run.
        initView();

    }

    @Override
    public void onCreate() {
        setContentView(R.layout.activity_my_approval);
        // Binding must follow setContentView, because the views are looked up in the layout that
        // was just inflated.
        ButterKnife.bind(this);
    }

    /**
     * Registers this activity as the click listener for every row, then sets row visibility from
     * the login user's role. GONE removes a row from the layout entirely instead of leaving a
     * blank gap.
     */
    private void initView() {
        setToolTitle(getString(R.string.text_my_approved));
        rlContractApproved.setOnClickListener(this);
        rlRemitApproved.setOnClickListener(this);
        rlRefundApproved.setOnClickListener(this);
        rlJoinApproved.setOnClickListener(this);
        rlCommissionApproved.setOnClickListener(this);
        rlRebatesApproved.setOnClickListener(this);
        rlTransferApproved.setOnClickListener(this);

        // Each branch sets all seven rows explicitly, so the result never depends on the layout's
        // default visibility. The join and rebates rows are GONE in every branch, including
        // default.
        switch (LoginUserData.getLoginUser().userStatus()) {
            // Example: a super administrator sees the contract, remit, refund and commission rows,
            // while a financial user sees only remit.
            case SUPER_ADMINISTRATOR:
                rlContractApproved.setVisibility(View.VISIBLE);
                rlRemitApproved.setVisibility(View.VISIBLE);
                rlRefundApproved.setVisibility(View.VISIBLE);
                rlCommissionApproved.setVisibility(View.VISIBLE);
                rlRebatesApproved.setVisibility(View.GONE);
                rlJoinApproved.setVisibility(View.GONE);
                rlTransferApproved.setVisibility(View.GONE);
                break;
            case ADMIN_MANAGER:
                rlContractApproved.setVisibility(View.GONE);
                rlRemitApproved.setVisibility(View.GONE);
                rlRefundApproved.setVisibility(View.GONE);
                rlCommissionApproved.setVisibility(View.GONE);
                rlRebatesApproved.setVisibility(View.GONE);
                rlJoinApproved.setVisibility(View.GONE);
                rlTransferApproved.setVisibility(View.VISIBLE);
                break;
            case FINANCIAL:
                rlContractApproved.setVisibility(View.GONE);
                rlRemitApproved.setVisibility(View.VISIBLE);
                rlRefundApproved.setVisibility(View.GONE);
                rlCommissionApproved.setVisibility(View.GONE);
                rlJoinApproved.setVisibility(View.GONE);
                rlRebatesApproved.setVisibility(View.GONE);
                rlTransferApproved.setVisibility(View.GONE);
                break;
            case FRANCHISEE:
                rlContractApproved.setVisibility(View.GONE);
                rlRemitApproved.setVisibility(View.GONE);
                rlRefundApproved.setVisibility(View.GONE);
                rlCommissionApproved.setVisibility(View.VISIBLE);
                rlJoinApproved.setVisibility(View.GONE);
                rlRebatesApproved.setVisibility(View.GONE);
                rlTransferApproved.setVisibility(View.GONE);
                break;
            case APPROVAL:
                rlContractApproved.setVisibility(View.VISIBLE);
                rlRemitApproved.setVisibility(View.GONE);
                rlRefundApproved.setVisibility(View.VISIBLE);
                rlCommissionApproved.setVisibility(View.VISIBLE);
                rlJoinApproved.setVisibility(View.GONE);
                rlRebatesApproved.setVisibility(View.GONE);
                rlTransferApproved.setVisibility(View.GONE);
                break;
            case USERTYPEMAINTENANCE:
                rlContractApproved.setVisibility(View.VISIBLE);
                rlRemitApproved.setVisibility(View.GONE);
                rlRefundApproved.setVisibility(View.GONE);
                rlCommissionApproved.setVisibility(View.GONE);
                rlJoinApproved.setVisibility(View.GONE);
                rlRebatesApproved.setVisibility(View.GONE);
                rlTransferApproved.setVisibility(View.GONE);
                break;
            // Any role not listed above gets no visible rows.
            default:
                rlContractApproved.setVisibility(View.GONE);
                rlRemitApproved.setVisibility(View.GONE);
                rlRefundApproved.setVisibility(View.GONE);
                rlCommissionApproved.setVisibility(View.GONE);
                rlJoinApproved.setVisibility(View.GONE);
                rlRebatesApproved.setVisibility(View.GONE);
                rlTransferApproved.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Builds a fresh request on each call, with a callback that updates the badges, then sends the
     * user id as JSON.
     */
    private void getPendingData() {
        getPendingRequest = new GetPendingRequest(new DataCallback<Envelope<GetPendingData>>() {
            @Override
            public void onSuccess(Envelope<GetPendingData> envelope) {
                // A response not marked successful leaves every badge as it was.
                if (envelope.isSuccess()) {
                    GetPendingData data = envelope.data;
                    // Counts arrive as strings and are parsed only to decide visibility; the
                    // original string is what the badge shows. Example: "3" shows the badge with
                    // the text 3, and "0" hides it. A null or non-numeric string makes
                    // Integer.parseInt throw, and the badges after it are not updated.
                    if (Integer.parseInt(data.getSumContract()) > 0) {
                        contractApprovedBadge.setVisibility(View.VISIBLE);
                        contractApprovedBadge.setText(data.getSumContract());
                    } else {
                        contractApprovedBadge.setVisibility(View.GONE);
                    }
                    // The remit badge is driven by the sumRecord count.
                    if (Integer.parseInt(data.getSumRecord()) > 0) {
                        remitApprovedBadge.setVisibility(View.VISIBLE);
                        remitApprovedBadge.setText(data.getSumRecord());
                    } else {
                        remitApprovedBadge.setVisibility(View.GONE);
                    }
                    // The join badge reads getSumApproval, not a join-specific count.
                    if (Integer.parseInt(data.getSumApproval()) > 0) {
                        joinApprovedBadge.setVisibility(View.VISIBLE);
                        joinApprovedBadge.setText(data.getSumApproval());
                    } else {
                        joinApprovedBadge.setVisibility(View.GONE);
                    }
                    if (Integer.parseInt(data.getSumCommission()) > 0) {
                        commissionApprovedBadge.setVisibility(View.VISIBLE);
                        commissionApprovedBadge.setText(data.getSumCommission());
                    } else {
                        commissionApprovedBadge.setVisibility(View.GONE);
                    }
                    if (Integer.parseInt(data.getSumRebates()) > 0) {
                        rebatesApprovedBadge.setVisibility(View.VISIBLE);
                        rebatesApprovedBadge.setText(data.getSumRebates());
                    } else {
                        rebatesApprovedBadge.setVisibility(View.GONE);
                    }
                    // The refund count comes from getRefund, the one getter here without the Sum
                    // prefix.
                    if (Integer.parseInt(data.getRefund()) > 0) {
                        refundApprovedBadge.setVisibility(View.VISIBLE);
                        refundApprovedBadge.setText(data.getRefund());
                    } else {
                        refundApprovedBadge.setVisibility(View.GONE);
                    }
                    if (Integer.parseInt(data.getSumTransfer()) > 0) {
                        transferApprovedBadge.setVisibility(View.VISIBLE);
                        transferApprovedBadge.setText(data.getSumTransfer());
                    } else {
                        transferApprovedBadge.setVisibility(View.GONE);
                    }
                }
            }

            // Failures are ignored, so the badges keep whatever the last successful response set.
            @Override
            public void onError(int errorCode, String errorMsg) {

            }
        });
        // The only parameter is the logged-in user's id, serialized to JSON by Gson.
        GetPendingParamsData paramsData = new GetPendingParamsData();
        paramsData.setUid(LoginUserData.getLoginUser().getId());
        String json = new Gson().toJson(paramsData);
        getPendingRequest.setParams(json);
        // Parameters are set before execute so that the sent request carries them.
        getPendingRequest.execute(null);
    }

    /**
     * Unlike the other list screens, the join screen is opened without a needApproved extra.
     */
    private void joinApproved() {
        Intent intent = new Intent(this, JoinApprovalActivity.class);
        startActivity(intent);
    }

    /**
     * Passes needApproved as true, the same boolean extra the rebates, refund and transfer screens
     * receive.
     */
    private void commissionApproved() {
        Intent intent = new Intent(this, CommissionListActivity.class);
        intent.putExtra("needApproved", true);
        startActivity(intent);
    }

    private void rebatesApproved() {
        Intent intent = new Intent(this, RebatesListActivity.class);
        intent.putExtra("needApproved", true);
        startActivity(intent);
    }

    private void refundApproved() {
        Intent intent = new Intent(this, RefundListActivity.class);
        intent.putExtra("needApproved", true);
        startActivity(intent);
    }

    private void transferApproved() {
        Intent intent = new Intent(this, TransferListActivity.class);
        intent.putExtra("needApproved", true);
        startActivity(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fetching here, not in onCreate, refreshes the badge counts each time the screen returns
        // to the foreground, such as after coming back from a list screen.
        getPendingData();
    }

    @Override
    public void whenDestroy() {
        // The request exists only after the first onResume, so it may still be null here.
        if (getPendingRequest != null) {
            getPendingRequest.cancel();
        }
    }

    @Override
    public void onClick(View view) {
        // Contract and remit intents are built inline, and the other rows go through helper
        // methods.
        switch (view.getId()) {
            case R.id.rl_contract_approved:
                Intent intent = new Intent(this, CustomerAssociatedContractActivity.class);
                // An empty customerId and enterType are passed, plus contractStatus "1". The remit
                // list below gets the same customerId and status but no enterType.
                intent.putExtra("customerId", "");
                intent.putExtra("contractStatus", "1");
                intent.putExtra("enterType", "");
                startActivity(intent);
                break;
            case R.id.rl_remit_approved:
                Intent intent2 = new Intent(this, RemitRecordListActivity.class);
                intent2.putExtra("customerId", "");
                intent2.putExtra("contractStatus", "1");
                startActivity(intent2);
                break;
            case R.id.rl_refund_approved:
                refundApproved();
                break;
            case R.id.rl_join_approved:
                joinApproved();
                break;
            case R.id.rl_commission_approved:
                commissionApproved();
                break;
            case R.id.rl_rebates_approved:
                rebatesApproved();
                break;
            case R.id.rl_transfer_approved:
                transferApproved();
                break;
            // Ids of other views do nothing; only the seven rows are registered with this
            // listener.
            default:
                break;
        }
    }
}
