/*
 * Shows one customer's account figures and offers links to that customer's consumption records and
 * to a transfer screen. The customer arrives as a parcelable extra: initView reads it, closes the
 * screen when it is absent, and otherwise sets the title, the listeners and which controls are
 * visible. onPostCreate calls initData only when a customer was read. initData sends the customer
 * id as JSON through CustomerAccountRequest and fills the text views from the response. The
 * pending request is kept in a field so whenDestroy can cancel it.
 */
package com.victor.android.oa.ui.activity;

import android.content.Intent;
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
import com.victor.android.oa.base.ui.BaseToolBarActivity;
import com.victor.android.oa.httprequest.CustomerAccountRequest;
import com.victor.android.oa.model.CustomerAccountData;
import com.victor.android.oa.model.CustomerData;
import com.victor.android.oa.model.Envelope;
import com.victor.android.oa.model.LoginUserData;
import com.victor.android.oa.model.params.CustomerAccountParamData;

public class CustomerAccountDetailsActivity extends BaseToolBarActivity implements View.OnClickListener {

    /**
     * Extra key under which callers must put the parcelable CustomerData.
     */
    public static final String CUSTOMER_DATA = "customerData";

    /**
     * User status value that marks a join customer; such customers get no consumption row.
     */
    private static final String JOIN_STATUS = "4";

    @Bind(R.id.tvHavePayment)
    TextView tvHavePayment;
    @Bind(R.id.tvNeedPayment)
    TextView tvNeedPayment;
    @Bind(R.id.tvDelivered)
    TextView tvDelivered;
    @Bind(R.id.tvDatePayment)
    TextView tvDatePayment;
    @Bind(R.id.tvBalance)
    TextView tvBalance;
    @Bind(R.id.tvCustomerStatus)
    TextView tvCustomerStatus;
    @Bind(R.id.rlCustomerConsumption)
    RelativeLayout rlCustomerConsumption;
    @Bind(R.id.btnTransfer)
    Button btnTransfer;
    @Bind(R.id.tvRefundPrice)
    TextView tvRefundPrice;
    @Bind(R.id.tvUseBalance)
    TextView tvUseBalance;

    private CustomerAccountRequest customerAccountRequest;

    private CustomerData customerData;
    /**
     * Holds the account data from the last successful response.
     */
    private CustomerAccountData customerAccountData;

    @Override
    public void onCreate() {
        setContentView(R.layout.activity_customer_account_details);
        ButterKnife.bind(this);
    }

    @Override
    public void onPostCreate() {
        initView();
        // finish() inside initView does not stop this method, so this null check is what keeps
        // initData from running without a customer.
        if (customerData != null) {
            initData();
        }
    }

    private void initView() {
        customerData = getIntent().getExtras().getParcelable(CUSTOMER_DATA);
        if (customerData == null) {
            finish();
        } else {
            setToolTitle(customerData.getCustomerName() + getString(R.string.title_customer_account));
            rlCustomerConsumption.setOnClickListener(this);
            btnTransfer.setOnClickListener(this);
            if (customerData.getUserStatus().equals(JOIN_STATUS)){
                rlCustomerConsumption.setVisibility(View.GONE);
            }
            // Only super administrators and franchisees see the transfer button; for every other
            // role it is hidden, even though its listener is still set.
            switch (LoginUserData.getLoginUser().userStatus()){
                case SUPER_ADMINISTRATOR:
                case FRANCHISEE:
                    btnTransfer.setVisibility(View.VISIBLE);
                    break;
                default:
                    btnTransfer.setVisibility(View.GONE);
                    break;
            }
        }
    }

    private void initData() {
        customerAccountRequest = new CustomerAccountRequest(new DataCallback<Envelope<CustomerAccountData>>() {
            @Override
            public void onSuccess(Envelope<CustomerAccountData> netData) {
                if (netData.isSuccess()) {
                    customerAccountData = netData.data;
                    tvHavePayment.setText(MoneyUtils.addYuanSign(customerAccountData.getAmountPrice()));
                    // The outstanding amount is worked out by MoneyUtils.remainingAmount from the
                    // contract total, the amount already paid and the contract refund amount.
                    tvNeedPayment.setText(MoneyUtils.remainingAmount(customerAccountData.getTotalPrice(),
                            customerAccountData.getAmountPrice(),customerAccountData.getContractRefundAmount()));
                    tvDatePayment.setText(DateUtils.timestampToDate(customerAccountData.getHitTime()));
                    tvCustomerStatus.setText(customerAccountData.getCustomerStatus());
                    tvBalance.setText(MoneyUtils.addYuanSign(customerAccountData.getBalance()));
                    tvDelivered.setText(MoneyUtils.addYuanSign(customerAccountData.getConsumptionPrice()));
                    tvRefundPrice.setText(MoneyUtils.addYuanSign(customerAccountData.getRefundPrice()));
                    tvUseBalance.setText(MoneyUtils.addYuanSign(customerAccountData.getUseBalance()));
                } else {
                    // A query error code gets a fixed message about a missing id; any other
                    // failure shows the server's own message.
                    if (netData.status.code == Envelope.Status.CODE_QUERY_ERROR){
                        makeToast(getString(R.string.id_is_null_message));
                    }else {
                        makeToast(netData.getMesage());
                    }
                }
            }
            @Override
            public void onError(int errorCode, String errorMessage) {
                makeToast(errorMessage);
            }
        });

        // The request body carries only the customer id, serialized with Gson.
        CustomerAccountParamData params = new CustomerAccountParamData();
        params.setId(customerData.getId());
        String json = new Gson().toJson(params);
        customerAccountRequest.setParams(json);
        customerAccountRequest.execute(null);
    }

    /**
     * Opens the transfer screen with this customer as "customerAId" and "customerAName" and with
     * "transferEdit" set to false.
     */
    private void transferCustomer(){
        Intent intent = new Intent(this,TransferCustomerActivity.class);
        intent.putExtra("customerAId",customerData.getId());
        intent.putExtra("customerAName",customerData.getCustomerName());
        intent.putExtra("transferEdit",false);
        startActivity(intent);
    }

    /**
     * Cancels the account request only if initData created one; the field stays null when the
     * screen closed without a customer.
     */
    @Override
    public void whenDestroy() {
        if (customerAccountRequest != null) {
            customerAccountRequest.cancel();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Opens the consumption records for this customer, passing "isCustomerDetails" as true
            // along with the customer's id and name.
            case R.id.rlCustomerConsumption:
                Intent intent = new Intent(this, ConsumptionCustomerDetailsActivity.class);
                intent.putExtra("isCustomerDetails", true);
                intent.putExtra("customerId", customerData.getId());
                intent.putExtra("customerName", customerData.getCustomerName());
                startActivity(intent);
                break;
            case R.id.btnTransfer:
                transferCustomer();
                break;
            default:
                break;
        }
    }
}
