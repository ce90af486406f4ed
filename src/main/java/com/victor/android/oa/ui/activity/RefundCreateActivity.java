/*
 * Lets the user enter a refund amount and remark for one contract and submits them. initView reads
 * the contract id and code from the intent, titles the screen with the code, and asks the server
 * for the maximum refundable amount, closing the screen if that request fails. A TextWatcher keeps
 * the amount field to a decimal with at most two fraction digits and no more than that maximum.
 * createRefund validates the amount and remark and sends a RefundUpdateRequest; on success it sets
 * RESULT_OK and finishes, which RefundContractDetailsActivity uses to close as well.
 */
package com.victor.android.oa.ui.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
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
import com.victor.android.oa.httprequest.RefundMaxPriceRequest;
import com.victor.android.oa.httprequest.RefundUpdateRequest;
import com.victor.android.oa.model.Envelope;
import com.victor.android.oa.model.LoginUserData;
import com.victor.android.oa.model.RefundMaxPriceData;
import com.victor.android.oa.model.params.RefundMaxPriceParamsData;
import com.victor.android.oa.model.params.RefundUpdateParamsData;

/**
 * 创建退款
 */

public class RefundCreateActivity extends BaseToolBarActivity implements View.OnClickListener {

    public static final String CONTRACT_CODE = "contractCode";
    public static final String CONTRACT_ID = "contractId";
    /**
     * Request code RefundContractDetailsActivity passes to startActivityForResult and matches in
     * onActivityResult.
     */
    public static final int REQUEST_CODE = 250;
    @Bind(R.id.et_refund_remark)
    EditText etRefundRemark;
    @Bind(R.id.et_refund_price)
    EditText etRefundPrice;
    @Bind(R.id.tv_price_max)
    TextView tvPriceMax;
    @Bind(R.id.btn_refund)
    Button btnRefund;

    /**
     * Kept from the intent so createRefund can send it with the refund.
     */
    private String contractId;
    private RefundMaxPriceRequest refundMaxPriceRequest;
    /**
     * Null until the maximum-price request succeeds; until then the watcher does not cap the
     * amount.
     */
    private RefundMaxPriceData refundMaxPriceData;

    private RefundUpdateRequest refundUpdateRequest;

    @Override
    public void onCreate() {
        setContentView(R.layout.activity_refund_create);
        ButterKnife.bind(this);
    }

    @Override
    public void onPostCreate() {
        initView();
    }

    private void initView() {
        contractId = getIntent().getExtras().getString(CONTRACT_ID);
        String contractCode = getIntent().getExtras().getString(CONTRACT_CODE);
        // Without both extras there is no contract to refund, so the screen closes before any
        // request is made.
        if (TextUtils.isEmpty(contractId) || TextUtils.isEmpty(contractCode)) {
            finish();
        } else {
            setToolTitle(getString(R.string.refund_create_title, contractCode));

            btnRefund.setOnClickListener(this);

            refundMaxPriceRequest = new RefundMaxPriceRequest(new DataCallback<Envelope<RefundMaxPriceData>>() {
                @Override
                public void onSuccess(Envelope<RefundMaxPriceData> object) {
                    // On success the limit is stored for the watcher and shown in the label; any
                    // failure closes the screen, since the amount cannot be checked without it.
                    if (object.isSuccess()) {
                        refundMaxPriceData = object.data;
                        tvPriceMax.setText(getString(R.string.refund_contract_max_price, MoneyUtils.addYuanSign(refundMaxPriceData.getPrice())));
                    } else {
                        makeToast(object.getMesage());
                        finish();
                    }
                }

                @Override
                public void onError(int code, String msg) {
                    makeToast(msg);
                    finish();
                }
            });
            RefundMaxPriceParamsData refundMaxPriceParamsData = new RefundMaxPriceParamsData();
            refundMaxPriceParamsData.setContractId(contractId);
            String strJSON = new Gson().toJson(refundMaxPriceParamsData);
            refundMaxPriceRequest.setParams(strJSON);
            refundMaxPriceRequest.execute(this);

            etRefundPrice.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Each setText or delete below edits this same field and triggers this method
                    // again with the new text, so the rules run once more on the corrected value.
                    String strPrice = s.toString();
                    /**
                     * 第一位不可以输入.
                     */
                    if (s.toString().startsWith(".")) {
                        // A leading point is cleared, e.g. ".5" becomes empty.
                        strPrice = "";
                        etRefundPrice.setText("");
                    }
                    /**
                     * 输入小数点后只能保留两位
                     */
                    if (strPrice.contains(".")) {
                        // Extra fraction digits are cut off in place: for "12.345" the point is at
                        // 2 and three digits follow, so delete(5, 6) leaves "12.34".
                        int pointersIndex = strPrice.indexOf(".");
                        if (pointersIndex > 0 && (strPrice.length() - pointersIndex - 1) > 2) {
                            strPrice = s.delete(pointersIndex + 3, strPrice.length()).toString();
                        }
                    }
                    /**
                     * 最高金额不可超过当前退款最大金额
                     */
                    if (!TextUtils.isEmpty(strPrice) && null != refundMaxPriceData && Double.parseDouble(strPrice) > Double.parseDouble(refundMaxPriceData.getPrice())) {
                        // Typing above the limit replaces the text with the limit itself, e.g.
                        // "600" against a maximum of "500.00" becomes "500.00" with the cursor at
                        // the end; both strings go through Double.parseDouble, so the server price
                        // must be numeric.
                        strPrice = refundMaxPriceData.getPrice();
                        etRefundPrice.setText(strPrice);
                        etRefundPrice.setSelection(strPrice.length());
                    }
                    /**
                     * 首位不能为0，除非小于1
                     */
                    if (strPrice.startsWith("0") && strPrice.length() > 1 && !strPrice.contains(".")) {
                        // Leading zeros without a point collapse to "0", e.g. "05" becomes "0",
                        // while "0.5" is kept because it contains a point.
                        etRefundPrice.setText("0");
                        etRefundPrice.setSelection(1);
                    }
                }
            });
        }
    }

    /**
     * An empty field and zero amounts such as "0" or "0.00" are rejected first, and only then is
     * the remark checked; the network request is built only when both pass.
     */
    private void createRefund() {
        /**
         * 检测金额 与备注是否为空
         */
        if (TextUtils.isEmpty(etRefundPrice.getText().toString()) ||
                Double.parseDouble(etRefundPrice.getText().toString()) <= 0) {
            makeToast(getString(R.string.refund_price_null));
        } else {
            if (TextUtils.isEmpty(etRefundRemark.getText().toString())) {
                makeToast(getString(R.string.refund_remark_must));
            } else {
                //退款
                refundUpdateRequest = new RefundUpdateRequest(new DataCallback<Envelope>() {
                    @Override
                    public void onSuccess(Envelope object) {
                        // A server-side failure only shows the message and keeps the form open for
                        // another try.
                        if (object.isSuccess()) {
                            makeToast(getString(R.string.submit_success));
                            // RESULT_OK is set before finish so the details screen receives it and
                            // closes too.
                            setResult(RESULT_OK);
                            finish();
                        } else {
                            makeToast(object.getMesage());
                        }
                    }

                    @Override
                    public void onError(int code, String msg) {
                        makeToast(msg);
                    }
                });
                // The body carries the contract id, the logged-in user's uid and pid, the remark
                // and the amount as it stands in the field.
                RefundUpdateParamsData refundUpdateParamsData = new RefundUpdateParamsData();
                refundUpdateParamsData.setContractId(contractId);
                refundUpdateParamsData.setUid(LoginUserData.getLoginUser().getId());
                refundUpdateParamsData.setPid(LoginUserData.getLoginUser().getPid());
                refundUpdateParamsData.setApprovalRemark(etRefundRemark.getText().toString());
                refundUpdateParamsData.setSingleRefundPrice(etRefundPrice.getText().toString());
                String strJSON = new Gson().toJson(refundUpdateParamsData);
                refundUpdateRequest.setParams(strJSON);
                refundUpdateRequest.execute(this);
            }
        }
    }

    @Override
    public void whenDestroy() {
        // Either request may still be null: the max-price request when the screen closed for
        // missing extras, the update request when nothing was submitted.
        if (null != refundMaxPriceRequest) {
            refundMaxPriceRequest.cancel();
        }

        if (null != refundUpdateRequest) {
            refundUpdateRequest.cancel();
        }
    }

    @Override
    public void onClick(View v) {
        // Only the refund button is registered with this listener.
        switch (v.getId()) {
            case R.id.btn_refund:
                createRefund();
                break;
        }
    }
}
