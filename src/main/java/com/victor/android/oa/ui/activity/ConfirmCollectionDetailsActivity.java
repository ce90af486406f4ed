package com.victor.android.oa.ui.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.victor.android.oa.R;
import com.victor.android.oa.base.network.DataCallback;
import com.victor.android.oa.base.tools.ImageUtils;
import com.victor.android.oa.base.tools.MoneyUtils;
import com.victor.android.oa.base.tools.TextViewUtils;
import com.victor.android.oa.base.ui.BaseToolBarActivity;
import com.victor.android.oa.httprequest.DealBaseRecordDetailsRequest;
import com.victor.android.oa.httprequest.DealBaseUpdateRequest;
import com.victor.android.oa.model.DealBaseRecordData;
import com.victor.android.oa.model.Envelope;
import com.victor.android.oa.model.params.DealBaseCreateParamsData;
import com.victor.android.oa.model.params.DealBaseRecordDetailsParamsData;
import com.victor.android.oa.ui.widget.dialog.CollectionAgreeDialog;
import com.victor.android.oa.ui.widget.dialog.RefusedDialog;

/**
 * Shows one collection record and lets the user refuse or agree to it. On a successful update, the
 * caller gets the list position and the amount back with RESULT_OK.
 */
public class ConfirmCollectionDetailsActivity extends BaseToolBarActivity implements View.OnClickListener {
    public static final String POSITION = "position";
    public final static String AMOUNT = "amount";
    public static final String COLLECTION_ID = "collectionId";
    public static final int REQUEST_CODE = 1510;
    /**
     * These two values are sent as the status of the update request. Only AGREE_STATUS adds the
     * extra success toast.
     */
    public static final String AGREE_STATUS = "3";
    public static final String REFUSE_STATUS = "2";

    @Bind(R.id.btn_refuse)
    Button btnRefuse;

    @Bind(R.id.btn_ok)
    Button btnOk;

    @Bind(R.id.ll_btn)
    LinearLayout llBtn;

    @Bind(R.id.tv_dealBaseCode)
    TextView tvDealBaseCode;

    @Bind(R.id.tv_partyA)
    TextView tvPartyA;

    @Bind(R.id.tv_partyB)
    TextView tvPartyB;

    @Bind(R.id.tv_partyBType)
    TextView tvPartyBType;

    @Bind(R.id.tv_project)
    TextView tvProject;

    @Bind(R.id.tv_projectAmount)
    TextView tvProjectAmount;

    @Bind(R.id.tv_bankNumber)
    TextView tvBankNumber;

    @Bind(R.id.iv_provePhoto)
    ImageView ivProvePhoto;

    @Bind(R.id.rl_provePhoto)
    RelativeLayout rlProvePhoto;

    @Bind(R.id.tv_submitRemark)
    TextView tvSubmitRemark;

    @Bind(R.id.rl_contractCode)
    RelativeLayout rlContractCode;

    @Bind(R.id.rl_submitRemark)
    RelativeLayout rlSubmitRemark;

    @Bind(R.id.view_submitRemark)
    View viewSubmitRemark;

    private DealBaseRecordDetailsRequest dealBaseRecordDetailsRequest;
    private DealBaseUpdateRequest dealBaseUpdateRequest;
    private DealBaseRecordData dealBaseRecordData;

    private RefusedDialog refusedDialog;
    private CollectionAgreeDialog collectionAgreeDialog;

    private String id;
    private int position;

    /**
     * Views must be bound here, before onPostCreate runs initView, which reads the buttons and
     * rows.
     */
    @Override
    public void onCreate() {
        setContentView(R.layout.activity_confirm_collection_details);
        ButterKnife.bind(this);
    }

    @Override
    public void onPostCreate() {
        initView();
    }

    /**
     * With no collection id (null or empty) the screen finishes without attaching listeners or
     * loading anything.
     */
    private void initView() {
        setToolTitle(getString(R.string.Collection_Details));
        if (TextUtils.isEmpty(getIntent().getExtras().getString(COLLECTION_ID))) {
            finish();
        } else {
            id = getIntent().getExtras().getString(COLLECTION_ID);
            position = getIntent().getExtras().getInt(POSITION);
            btnRefuse.setOnClickListener(this);
            btnOk.setOnClickListener(this);
            rlProvePhoto.setOnClickListener(this);
            rlContractCode.setOnClickListener(this);
            dealBaseRecordDetailsRequest = new DealBaseRecordDetailsRequest(
                    new DataCallback<Envelope<DealBaseRecordData>>() {
                        @Override
                        public void onSuccess(Envelope<DealBaseRecordData> data) {
                            // Only NEED_CONFIRM shows the refuse/agree row. Every other state,
                            // including unknown ones, hides it.
                            if (data.isSuccess()) {
                                // dealBaseRecordData is assigned only here. initData,
                                // updateCollection and the click handlers all read it.
                                dealBaseRecordData = data.data;
                                switch (dealBaseRecordData.confirmStatus()) {
                                    case NEED_CONFIRM:
                                        llBtn.setVisibility(View.VISIBLE);
                                        btnRefuse.setVisibility(View.VISIBLE);
                                        btnOk.setVisibility(View.VISIBLE);
                                        break;
                                    case HAVE_CONFIRM:
                                        llBtn.setVisibility(View.GONE);
                                        break;
                                    case REFUSED:
                                        llBtn.setVisibility(View.GONE);
                                        break;
                                    default:
                                        llBtn.setVisibility(View.GONE);
                                        break;
                                }
                                initData();
                            } else {
                                makeToast(data.getMesage());
                            }
                        }

                        @Override
                        public void onError(int errorCode, String message) {
                            makeToast(message);
                        }
                    });
            // The details request body is the JSON of a params object that has only the id set.
            DealBaseRecordDetailsParamsData data = new DealBaseRecordDetailsParamsData();
            data.setId(id);
            String postParams = new Gson().toJson(data);
            dealBaseRecordDetailsRequest.setParams(postParams);
            dealBaseRecordDetailsRequest.execute(this);
        }
    }

    /**
     * Fills the views from the loaded record. It must run after dealBaseRecordData is set.
     */
    private void initData() {
        tvDealBaseCode.setText(getString(R.string.confirmation_confirm_dealBaseCode, dealBaseRecordData.getReturnCode()));
        tvPartyA.setText(dealBaseRecordData.getCreateName());
        tvPartyB.setText(dealBaseRecordData.getCompanyName());
        tvPartyBType.setText(dealBaseRecordData.getPayType());
        tvProject.setText(dealBaseRecordData.getProjectName());
        tvProjectAmount.setText(MoneyUtils.addYuanSign(dealBaseRecordData.getProjectTotalPrice()));
        tvBankNumber.setText(dealBaseRecordData.getBankCode());
        // The remark row is made visible only when the status text equals the wait_submit string.
        // Otherwise it keeps its layout visibility.
        if (dealBaseRecordData.getStatus().equals(getString(R.string.wait_submit))) {
            rlSubmitRemark.setVisibility(View.VISIBLE);
            viewSubmitRemark.setVisibility(View.VISIBLE);
        }
        tvSubmitRemark.setText(dealBaseRecordData.getRemark());
        // Gravity depends on line count, so it is adjusted only after the text has been set.
        TextViewUtils.setGravityByLineCount(tvPartyA);
        TextViewUtils.setGravityByLineCount(tvPartyB);
        TextViewUtils.setGravityByLineCount(tvPartyBType);
        TextViewUtils.setGravityByLineCount(tvSubmitRemark);
        // A null or empty picture list hides the image. Otherwise only the first picture is shown
        // here.
        if (dealBaseRecordData.getPictures() == null || dealBaseRecordData.getPictures().size() == 0) {
            ivProvePhoto.setVisibility(View.GONE);
        } else {
            ivProvePhoto.setVisibility(View.VISIBLE);
            ImageUtils.getInstance().display(this, dealBaseRecordData.getPictures().get(0), ivProvePhoto);
        }
    }

    /**
     * Opens the contract code screen only when payUid is non-empty. A null or empty payUid makes
     * the tap do nothing.
     */
    private void contractCode() {
        if (dealBaseRecordData != null && !TextUtils.isEmpty(dealBaseRecordData.getPayUid())) {
            Intent intent = new Intent(this, DealBaseContractCodeActivity.class);
            intent.putExtra("contractCode", dealBaseRecordData.getContractCodes());
            intent.putExtra("payUid", dealBaseRecordData.getPayUid());
            startActivity(intent);
        }
    }

    /**
     * Sends the collection id and the new status. On success it returns position and amount and
     * closes. On failure it stays open and shows the server message.
     */
    private void updateCollection(final String status, String remark) {
        dealBaseUpdateRequest = new DealBaseUpdateRequest(
                new DataCallback<Envelope>() {
                    @Override
                    public void onSuccess(Envelope data) {
                        if (data.isSuccess()) {
                            if (status.equals(AGREE_STATUS)) {
                                makeToast(getString(R.string.update_success_add_tip));
                            }
                            Intent intent = new Intent();
                            intent.putExtra(POSITION, position);
                            intent.putExtra(AMOUNT, dealBaseRecordData.getProjectTotalPrice());
                            setResult(RESULT_OK, intent);
                            finish();
                        } else {
                            makeToast(data.getMesage());
                        }
                    }

                    @Override
                    public void onError(int errorCode, String message) {
                        makeToast(message);
                    }
                });
        DealBaseCreateParamsData data = new DealBaseCreateParamsData();
        data.setId(id);
        data.setStatus(status);
        // Remark is added only when non-empty, so agreeing (null remark) sends no remark field.
        if (!TextUtils.isEmpty(remark)) {
            data.setRemark(remark);
        }
        String postParams = new Gson().toJson(data);
        dealBaseUpdateRequest.setParams(postParams);
        dealBaseUpdateRequest.execute(this);
    }

    /**
     * Either request can be null: the details request is not created when the id was missing, and
     * the update request only exists after agree or refuse.
     */
    @Override
    public void whenDestroy() {
        if (dealBaseRecordDetailsRequest != null) {
            dealBaseRecordDetailsRequest.cancel();
        }
        if (dealBaseUpdateRequest != null) {
            dealBaseUpdateRequest.cancel();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_refuse:
                // The refusal reason typed in the dialog becomes the remark. The dialog is
                // dismissed right after the update starts.
                refusedDialog = new RefusedDialog(ConfirmCollectionDetailsActivity.this,
                        new RefusedDialog.OnCustomDialogListener() {
                            @Override
                            public void onReasonSubmitted(String data) {
                                updateCollection(REFUSE_STATUS, data);
                                refusedDialog.dismiss();
                            }
                        });
                refusedDialog.show();
                break;
            case R.id.btn_ok:
                // The agree dialog shows the total price. Positive only closes the dialog. Neutral
                // sends AGREE_STATUS and leaves the dialog open until the screen finishes.
                collectionAgreeDialog = new CollectionAgreeDialog(
                        ConfirmCollectionDetailsActivity.this, dealBaseRecordData.getProjectTotalPrice(),
                        new CollectionAgreeDialog.OnCustomDialogListener() {
                            @Override
                            public void onPositiveClick() {
                                collectionAgreeDialog.dismiss();
                            }

                            @Override
                            public void onNeutralClick() {
                                updateCollection(AGREE_STATUS, null);
                            }
                        });
                collectionAgreeDialog.show();
                break;
            case R.id.rl_provePhoto:
                // The photo viewer opens only when there is at least one picture. It gets the
                // whole list, not just the first.
                if (dealBaseRecordData != null && dealBaseRecordData.getPictures() != null
                        && dealBaseRecordData.getPictures().size() != 0) {
                    Intent intent = new Intent(this, ShowPhotoActivity.class);
                    intent.putExtra("title", getString(R.string.deal_base_check_imgs));
                    intent.putExtra("photoData", dealBaseRecordData.getPictures());
                    startActivity(intent);
                }
                break;
            case R.id.rl_contractCode:
                contractCode();
                break;
        }
    }
}
