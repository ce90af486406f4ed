/*
 * Confirms a transfer of money from customer A to customer B. initView reads both customers from
 * intent extras, closes the screen if either id is empty, and fetches A's transferable amount into
 * transferAmount and its label. submitTransfer checks the typed price against that amount and
 * sends the transfer with the logged-in user's id; success returns RESULT_OK and finishes. Both
 * requests are kept in fields so whenDestroy can cancel whichever exist.
 */
package com.victor.android.oa.ui.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.victor.android.oa.R;
import com.victor.android.oa.base.network.DataCallback;
import com.victor.android.oa.base.tools.MoneyUtils;
import com.victor.android.oa.base.ui.BaseToolBarActivity;
import com.victor.android.oa.httprequest.TransferAmountRequest;
import com.victor.android.oa.httprequest.UpdateTransferRequest;
import com.victor.android.oa.model.Envelope;
import com.victor.android.oa.model.LoginUserData;
import com.victor.android.oa.model.TransferAmountData;
import com.victor.android.oa.model.params.CustomerAccountParamData;
import com.victor.android.oa.model.params.TransferUpdateParamsData;

/**
 * 确认移交：显示客户A可移交的金额，输入移交金额后提交一条待审批的移交（无 id 的 Contract.Transfer.updateTransfer）
 */
public class TransferConfirmActivity extends BaseToolBarActivity implements View.OnClickListener {
    /**
     * Public request code for opening this screen; the screen sets RESULT_OK only after the server
     * accepts a submission.
     */
    public static final int REQUEST_CODE = 900;

    @Bind(R.id.tv_customer_a)
    TextView tvCustomerA;
    @Bind(R.id.tv_customer_b)
    TextView tvCustomerB;
    @Bind(R.id.tv_transfer_amount)
    TextView tvTransferAmount;
    @Bind(R.id.et_transfer_price)
    EditText etTransferPrice;
    @Bind(R.id.btn_submit)
    Button btnSubmit;

    /**
     * Source (A) and target (B) of the transfer, read once in initView; only the ids are checked,
     * and the names are shown and sent as they come.
     */
    private String customerAId;
    private String customerAName;
    private String customerBId;
    private String customerBName;
    /**
     * 可移交金额，加载前为 null
     */
    private String transferAmount;
    private TransferAmountRequest transferAmountRequest;
    /**
     * Each submit builds a new request and overwrites this field, so whenDestroy cancels only the
     * most recent one.
     */
    private UpdateTransferRequest updateTransferRequest;

    @Override
    public void onCreate() {
        setContentView(R.layout.activity_transfer_confirm);
        // Binding follows setContentView because the bound views exist only once the layout is
        // inflated.
        ButterKnife.bind(this);
    }

    @Override
    public void onPostCreate() {
        initView();
    }

    private void initView() {
        setToolTitle("确认移交");
        customerAId = getIntent().getExtras().getString(TransferCustomerActivity.CUSTOMER_A_ID);
        customerAName = getIntent().getExtras().getString(TransferCustomerActivity.CUSTOMER_A_NAME);
        customerBId = getIntent().getExtras().getString(TransferCustomerActivity.CUSTOMER_B_ID);
        customerBName = getIntent().getExtras().getString(TransferCustomerActivity.CUSTOMER_B_NAME);
        // Without both ids there is nothing to look up or send, so the screen closes; returning
        // here also leaves the button without a listener and starts no request.
        if (TextUtils.isEmpty(customerAId) || TextUtils.isEmpty(customerBId)) {
            finish();
            return;
        }
        tvCustomerA.setText(customerAName);
        tvCustomerB.setText(customerBName);
        btnSubmit.setOnClickListener(this);
        // Until this response arrives transferAmount is null, and submitTransfer treats that as an
        // available amount of 0 and refuses.
        getAmount();
    }

    private void getAmount() {
        transferAmountRequest = new TransferAmountRequest(new DataCallback<Envelope<TransferAmountData>>() {
            @Override
            public void onSuccess(Envelope<TransferAmountData> envelope) {
                if (envelope.isSuccess()) {
                    transferAmount = envelope.data.getAmount();
                    tvTransferAmount.setText(MoneyUtils.formatYuan(transferAmount));
                } else {
                    // On a failed envelope transferAmount keeps its old value, null on the first
                    // load, so submission stays blocked.
                    makeToast(envelope.getMesage());
                }
            }

            @Override
            public void onError(int code, String message) {
                makeToast(message);
            }
        });
        // The body is the JSON of a CustomerAccountParamData holding only customer A's id.
        CustomerAccountParamData paramData = new CustomerAccountParamData();
        paramData.setId(customerAId);
        transferAmountRequest.setParams(new Gson().toJson(paramData));
        transferAmountRequest.execute(this);
    }

    /**
     * 移交金额须大于 0，且不能大于可移交金额；可移交金额为 0 或未加载时不能移交
     */
    private void submitTransfer() {
        String transferPrice = etTransferPrice.getText().toString().trim();
        // Removing the dots first lets input such as "." or "" count as 0 instead of reaching
        // parseDouble; "12.5" parses to 12.5.
        double price = TextUtils.isEmpty(transferPrice.replace(".", "")) ? 0 : Double.parseDouble(transferPrice);
        if (price <= 0) {
            makeToast("请输入移交金额");
            return;
        }
        double amount = TextUtils.isEmpty(transferAmount) ? 0 : Double.parseDouble(transferAmount);
        // Equal amounts pass: with an available "100", a price of 100 is sent while 100.01 is
        // refused, and an available amount of 0 refuses every price.
        if (price > amount || amount <= 0) {
            makeToast(getString(R.string.toast_transfer_price, MoneyUtils.formatYuan(transferAmount)));
            return;
        }
        updateTransferRequest = new UpdateTransferRequest(new DataCallback<Envelope>() {
            @Override
            public void onSuccess(Envelope envelope) {
                if (envelope.isSuccess()) {
                    makeToast("移交已提交，等待审批");
                    setResult(RESULT_OK);
                    finish();
                } else {
                    // A refused submission keeps the screen open with the server's message, so the
                    // user can change the price and retry.
                    makeToast(envelope.getMesage());
                }
            }

            @Override
            public void onError(int code, String message) {
                makeToast(message);
            }
        });
        TransferUpdateParamsData paramsData = new TransferUpdateParamsData();
        paramsData.setUid(LoginUserData.getLoginUser().getId());
        paramsData.setOldCustomerId(customerAId);
        paramsData.setOldCustomerName(customerAName);
        paramsData.setNewCustomerId(customerBId);
        paramsData.setNewCustomerName(customerBName);
        // The trimmed text is sent, not the parsed double, so "12.50" goes out as typed.
        paramsData.setTransferPirce(transferPrice);
        updateTransferRequest.setParams(new Gson().toJson(paramsData));
        updateTransferRequest.execute(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_submit:
                submitTransfer();
                break;
        }
    }

    @Override
    public void whenDestroy() {
        // The null checks matter because initView can finish before getAmount runs, leaving both
        // fields null.
        if (transferAmountRequest != null) {
            transferAmountRequest.cancel();
        }
        if (updateTransferRequest != null) {
            updateTransferRequest.cancel();
        }
    }
}
