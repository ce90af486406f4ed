/*
 * Screen for editing one refund's price and remark. It reads the contract, refund, price and
 * remark from the launching intent, then asks the server for the largest refund allowed on the
 * contract. Only after that answer does it fill the two inputs, clamping the preset price. A
 * watcher on the price box keeps later typing within bounds using the fetched maximum. The done
 * menu item validates both inputs and sends the update; on success the entered price goes back to
 * the caller as a result and the screen closes. Both requests are cancelled when the screen is
 * destroyed.
 */
package com.victor.android.oa.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.victor.android.oa.R;
import com.victor.android.oa.base.network.DataCallback;
import com.victor.android.oa.base.tools.MoneyUtils;
import com.victor.android.oa.base.ui.BaseToolBarActivity;
import com.victor.android.oa.httprequest.RefundMaxPriceRequest;
import com.victor.android.oa.httprequest.RefundUpdateRequest;
import com.victor.android.oa.model.Envelope;
import com.victor.android.oa.model.RefundMaxPriceData;
import com.victor.android.oa.model.params.RefundMaxPriceParamsData;
import com.victor.android.oa.model.params.RefundUpdateParamsData;

public class RefundEditActivity extends BaseToolBarActivity {
    @Bind(R.id.et_refund_remark)
    EditText etRefundRemark;
    @Bind(R.id.et_refund_price)
    EditText etRefundPrice;
    @Bind(R.id.tv_refund_price_title)
    TextView tvRefundPriceTitle;
    @Bind(R.id.tv_price_max)
    TextView tvPriceMax;
    /**
     * Intent extra keys. Without contract id, refund id and price strings the screen closes at
     * start.
     */
    public static final String CONTRACT_ID = "contractId";
    public static final int REQUEST_CODE = 880;
    public static final String REFUND_ID = "refundId";
    /**
     * This key carries both the incoming preset price and the price returned in the result intent.
     */
    public static final String REFUND_PRICE = "refundPrice";
    public static final String REFUND_REMARK = "refundRemark";
    private RefundMaxPriceRequest refundMaxPriceRequest;
    private RefundUpdateRequest refundUpdateRequest;
    private String contractId;
    private String refundId;
    /**
     * Stays null until the maximum-price request succeeds; the price watcher skips the upper bound
     * while it is null.
     */
    private RefundMaxPriceData refundMaxPriceData;

    @Override
    public void onCreate() {
        setContentView(R.layout.activity_refund_update);
        ButterKnife.bind(this);
    }

    @Override
    public void onPostCreate() {
        initView();
    }

    private void initView() {
        // getExtras() is dereferenced directly, so the screen must be started with extras.
        contractId = getIntent().getExtras().getString(CONTRACT_ID);
        refundId = getIntent().getExtras().getString(REFUND_ID);
        final String refundPrice = getIntent().getExtras().getString(REFUND_PRICE);
        final String refundRemark = getIntent().getExtras().getString(REFUND_REMARK);

        // The remark may be empty, but a missing contract id, refund id or preset price closes the
        // screen without any request.
        if(!TextUtils.isEmpty(contractId) && !TextUtils.isEmpty(refundId) && !TextUtils.isEmpty(refundPrice)) {
            setToolTitle(getString(R.string.title_refund_edit));


            // The inputs are filled only in this callback, so the fields stay blank until the
            // maximum arrives. A failure of either kind toasts the message and closes the screen.
            refundMaxPriceRequest = new RefundMaxPriceRequest(new DataCallback<Envelope<RefundMaxPriceData>>() {
                @Override
                public void onSuccess(Envelope<RefundMaxPriceData> envelope) {
                    if(envelope.isSuccess()) {
                        refundMaxPriceData = envelope.data;
                        tvPriceMax.setText(getString(R.string.refund_update_max_price, MoneyUtils.addYuanSign(refundMaxPriceData.getPrice())));
                        etRefundRemark.setText(refundRemark);
                        // The preset price may not exceed the current maximum
                        if (Double.parseDouble(refundPrice) > Double.parseDouble(refundMaxPriceData.getPrice())) {
                            // For example, a preset of 500 with a maximum of 300 shows 300.
                            etRefundPrice.setText(refundMaxPriceData.getPrice());
                        } else {
                            etRefundPrice.setText(refundPrice);
                        }

                    } else {
                        makeToast(envelope.getMesage());
                        finish();
                    }
                }

                @Override
                public void onError(int code, String message) {
                    makeToast(message);
                    finish();
                }
            });
            RefundMaxPriceParamsData refundMaxPriceParamsData = new RefundMaxPriceParamsData();
            refundMaxPriceParamsData.setContractId(contractId);
            // The contract id is sent as a JSON body built by Gson from the params object.
            String params = new Gson().toJson(refundMaxPriceParamsData);
            refundMaxPriceRequest.setParams(params);
            refundMaxPriceRequest.execute(this);


            // Registered right after the request starts, so early edits are bounded only by the
            // decimal and leading-zero rules until refundMaxPriceData is set.
            etRefundPrice.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                // Keeps the price at two decimals, at most the maximum price and without leading zeros
                @Override
                public void afterTextChanged(Editable s) {
                    String temp = s.toString();
                    // A leading dot clears the box. That setText call re-enters this watcher with
                    // empty text, and temp is cleared so the rest of this pass does nothing.
                    if (s.toString().startsWith(".")) {
                        temp = "";
                        etRefundPrice.setText("");
                    }

                    int posDot = temp.indexOf(".");
                    if (posDot >= 0) {
                        // Deletes digits past the second decimal in place. For "12.345", posDot is
                        // 2 and 6 - 2 - 1 = 3 > 2, so characters from index 5 on are deleted,
                        // leaving "12.34".
                        if (posDot > 0 && temp.length() - posDot - 1 > 2) {
                            s = s.delete(posDot + 3, temp.length());
                            temp = s.toString();
                        }
                    }

                    // Replacing the text with the maximum also moves the cursor to its end; typing
                    // 350 against a maximum of 300 shows 300.
                    if (refundMaxPriceData != null && !TextUtils.isEmpty(temp) && Double.parseDouble(temp) > Double.parseDouble(refundMaxPriceData.getPrice())) {
                        temp = refundMaxPriceData.getPrice();
                        etRefundPrice.setText(temp);
                        etRefundPrice.setSelection(temp.length());
                    }

                    // A leading zero before more integer digits collapses to a single 0: "05"
                    // becomes "0", while "0.5" is kept because it contains a dot.
                    if (temp.startsWith("0") && temp.length() > 1 && !temp.contains(".")) {
                        etRefundPrice.setText("0");
                        etRefundPrice.setSelection(1);
                    }
                }
            });
        } else {
            finish();
        }
    }

    /**
     * Runs from the done menu item. An empty or non-positive price, or an empty remark, is
     * rejected with a toast before any request is built.
     */
    private void editRefund() {
        if(TextUtils.isEmpty(etRefundPrice.getText().toString()) || Double.parseDouble(etRefundPrice.getText().toString()) <= 0 ) {
            makeToast(getString(R.string.refund_refuse_empty_price));
            return;
        }
        if(TextUtils.isEmpty(etRefundRemark.getText().toString())) {
            makeToast(getString(R.string.refund_list_empty_pass_remark));
            return;
        }
        // Only a success envelope closes the screen. A CODE_ERROR status shows a fixed failure
        // text, and any other status shows the server message; both leave the inputs in place for
        // another try.
        refundUpdateRequest = new RefundUpdateRequest(new DataCallback<Envelope>() {
            @Override
            public void onSuccess(Envelope envelope) {
                if(envelope.isSuccess()) {
                    makeToast(getString(R.string.refund_edit_success));
                    Intent intent = new Intent();
                    // The result carries the price as it currently stands in the box.
                    intent.putExtra(REFUND_PRICE, etRefundPrice.getText().toString());
                    setResult(Activity.RESULT_OK, intent);
                    finish();
                } else if(envelope.status.code == Envelope.Status.CODE_ERROR) {
                    makeToast(getString(R.string.refund_edit_failed));
                } else {
                    makeToast(envelope.getMesage());
                }
            }

            @Override
            public void onError(int code, String message) {
                makeToast(message);
            }
        });

        // The id, contract id, remark and price are serialized by Gson into the request body.
        RefundUpdateParamsData params = new RefundUpdateParamsData();
        params.setId(refundId);
        params.setContractId(contractId);
        params.setApprovalRemark(etRefundRemark.getText().toString());
        params.setSingleRefundPrice(etRefundPrice.getText().toString());

        String paramsString = new Gson().toJson(params);
        refundUpdateRequest.setParams(paramsString);
        refundUpdateRequest.execute(this);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Uses the contract update menu, whose action_update_done item triggers editRefund.
        getMenuInflater().inflate(R.menu.menu_contract_update, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch(item.getItemId()) {
            case R.id.action_update_done:
                editRefund();
                break;
            case android.R.id.home:
                onBackPressed();
                break;
            default:
                break;
        }
        // The super call runs after the switch for every item, handled or not.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void whenDestroy() {
        if(refundMaxPriceRequest != null)
            refundMaxPriceRequest.cancel();
        if(refundUpdateRequest != null)
            refundUpdateRequest.cancel();
    }
}
