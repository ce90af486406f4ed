/*
 * Shows one deal-base record's details, fetched by the id passed in the intent, and offers four
 * actions: remind for confirmation, delete, view the photo and open the contract codes. onCreate
 * sets the layout and binds views, then onPostCreate runs initView. initView reads the extras and
 * sends the detail request. Its callback stores the record, picks which buttons show from the
 * record's confirm status, and then fills the fields through initData. The click handlers read the
 * stored record or id. A successful delete hands the received list position back to the caller as
 * the result. whenDestroy cancels whichever requests were created.
 */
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
import com.victor.android.oa.httprequest.PushMessageRequest;
import com.victor.android.oa.model.DealBaseRecordData;
import com.victor.android.oa.model.Envelope;
import com.victor.android.oa.model.params.DealBaseCreateParamsData;
import com.victor.android.oa.model.params.DealBaseRecordDetailsParamsData;
import com.victor.android.oa.model.params.PushMessageParamsData;
import com.victor.android.oa.ui.widget.dialog.NormalRemindDialog;

public class DealBaseRecordDetailsActivity extends BaseToolBarActivity implements View.OnClickListener {

    /**
     * Status value sent by deleteDealBase in the update request to mark the record as deleted.
     */
    private static final String STATUS_DELETE = "0";

    public static final int REQUEST_CODE = 1510;
    /**
     * Intent extra keys. POSITION is read on entry and used again as the key of the result extra,
     * so the caller gets back the same value it sent.
     */
    public static final String DEAL_BASE_ID = "dealBaseId";
    public static final String POSITION = "position";

    @Bind(R.id.btn_check_remind)
    Button btnCheckRemind;
    @Bind(R.id.btn_delete)
    Button btnDelete;
    @Bind(R.id.ll_btn)
    LinearLayout llBtn;
    @Bind(R.id.tv_deal_base_code)
    TextView tvDealBaseCode;
    @Bind(R.id.tv_party_a)
    TextView tvPartyA;
    @Bind(R.id.tv_party_b)
    TextView tvPartyB;
    @Bind(R.id.tv_party_b_type)
    TextView tvPartyBType;
    @Bind(R.id.tv_project)
    TextView tvProject;
    @Bind(R.id.tv_project_amount)
    TextView tvProjectAmount;
    @Bind(R.id.tv_bank_number)
    TextView tvBankNumber;
    @Bind(R.id.iv_prove_photo)
    ImageView ivProvePhoto;
    @Bind(R.id.rl_prove_photo)
    RelativeLayout rlProvePhoto;
    @Bind(R.id.tv_submit_remark)
    TextView tvSubmitRemark;
    @Bind(R.id.rl_contract_code)
    RelativeLayout rlContractCode;

    //数据
    private String id;
    /**
     * List position of the record in the opening screen; it is not used here except to echo it
     * back after a delete.
     */
    private int position;
    /**
     * Null until the detail request succeeds. The photo and contract-code clicks check for that
     * before using it.
     */
    private DealBaseRecordData dealBaseRecordData;

    //请求及弹框
    private DealBaseRecordDetailsRequest dealBaseRecordDetailsRequest;
    /**
     * Requests and the dialog are held in fields so whenDestroy can cancel them. Each click builds
     * a new request and replaces the previous reference.
     */
    private PushMessageRequest pushMessageRequest;
    private DealBaseUpdateRequest dealBaseUpdateRequest;
    private NormalRemindDialog normalRemindDialog;

    /**
     * The layout must be set before ButterKnife.bind, because binding looks the views up in it.
     */
    @Override
    public void onCreate() {
        setContentView(R.layout.activity_deal_base_record_details);
        ButterKnife.bind(this);
    }

    /**
     * initView runs here, after onCreate has bound the views, so the bound fields are filled when
     * it registers listeners.
     */
    @Override
    public void onPostCreate() {
        initView();
    }

    private void initView() {
        setToolTitle(getString(R.string.deal_base_details));

        id = getIntent().getExtras().getString(DEAL_BASE_ID);
        // getInt returns 0 when the position extra is absent.
        position = getIntent().getExtras().getInt(POSITION);

        // A null or empty id closes the screen without sending any request or registering any
        // listener.
        if (TextUtils.isEmpty(id)) finish();
        else {
            btnCheckRemind.setOnClickListener(this);
            btnDelete.setOnClickListener(this);
            rlProvePhoto.setOnClickListener(this);
            rlContractCode.setOnClickListener(this);

            dealBaseRecordDetailsRequest = new DealBaseRecordDetailsRequest(new DataCallback<Envelope<DealBaseRecordData>>() {
                @Override
                public void onSuccess(Envelope<DealBaseRecordData> dealBaseRecordDataEnvelope) {
                    if (dealBaseRecordDataEnvelope.isSuccess()) {
                        dealBaseRecordData = dealBaseRecordDataEnvelope.data;
                        // Picks the buttons from the confirm status. NEED_CONFIRM shows the remind
                        // button, and HAVE_CONFIRM shows it disabled with the "checked" text.
                        // REFUSED shows the delete button. Any other status hides the whole button
                        // row. Only the visibility of the button named in each case is changed, so
                        // the other keeps its layout state.
                        switch (dealBaseRecordData.confirmStatus()) {
                            case NEED_CONFIRM:
                                llBtn.setVisibility(View.VISIBLE);
                                btnCheckRemind.setVisibility(View.VISIBLE);
                                break;
                            case HAVE_CONFIRM:
                                llBtn.setVisibility(View.VISIBLE);
                                btnCheckRemind.setVisibility(View.VISIBLE);
                                btnCheckRemind.setEnabled(false);
                                btnCheckRemind.setText(getString(R.string.checked));
                                break;
                            case REFUSED:
                                llBtn.setVisibility(View.VISIBLE);
                                btnDelete.setVisibility(View.VISIBLE);
                                break;
                            default:
                                llBtn.setVisibility(View.GONE);
                                break;
                        }
                        // Runs only after the record is stored, because initData reads every field
                        // from dealBaseRecordData.
                        initData();
                    } else
                        makeToast(dealBaseRecordDataEnvelope.getMesage());
                }

                @Override
                public void onError(int errorCode, String message) {
                    makeToast(message);
                }
            });
            // The record id is serialized to JSON with Gson and sent as the request params, with
            // this activity passed to execute.
            DealBaseRecordDetailsParamsData dealBaseRecordDetailsParamsData = new DealBaseRecordDetailsParamsData();
            dealBaseRecordDetailsParamsData.setId(id);
            String params = new Gson().toJson(dealBaseRecordDetailsParamsData);
            dealBaseRecordDetailsRequest.setParams(params);
            dealBaseRecordDetailsRequest.execute(this);
        }
    }

    /**
     * Copies the loaded record into the views. The project total goes through
     * MoneyUtils.addYuanSign. The gravity helper is called after setText, so it works on the new
     * text.
     */
    private void initData() {
        tvDealBaseCode.setText(getString(R.string.unit_deal_base_code, dealBaseRecordData.getReturnCode()));
        tvPartyA.setText(dealBaseRecordData.getCreateName());
        tvPartyB.setText(dealBaseRecordData.getCompanyName());
        tvPartyBType.setText(dealBaseRecordData.getPayType());
        tvProject.setText(dealBaseRecordData.getProjectName());
        tvProjectAmount.setText(MoneyUtils.addYuanSign(dealBaseRecordData.getProjectTotalPrice()));
        tvBankNumber.setText(dealBaseRecordData.getBankCode());
        tvSubmitRemark.setText(dealBaseRecordData.getRemark());
        TextViewUtils.setGravityByLineCount(tvPartyA);
        TextViewUtils.setGravityByLineCount(tvPartyB);
        TextViewUtils.setGravityByLineCount(tvPartyBType);
        TextViewUtils.setGravityByLineCount(tvSubmitRemark);

        TextViewUtils.setGravityByLineCount(tvSubmitRemark);

        //合同图片
        if (dealBaseRecordData.getPictures() == null || dealBaseRecordData.getPictures().size() == 0)
            ivProvePhoto.setVisibility(View.GONE);
        else {
            ivProvePhoto.setVisibility(View.VISIBLE);
            ImageUtils.getInstance().display(this, dealBaseRecordData.getPictures().get(0), ivProvePhoto);
        }
    }

    //点击提醒确认
    private void checkRemind() {
        // Sends a push message tied to the record's payer uid and record id, typed with the
        // DEAL_BASE push code. When the server accepts it, a one-button dialog tells the user the
        // reminder was sent. The dialog is kept in a field so its own OK listener can dismiss it.
        pushMessageRequest = new PushMessageRequest(new DataCallback<Envelope>() {
            @Override
            public void onSuccess(Envelope envelope) {
                if (envelope.isSuccess()) {
                    normalRemindDialog = new NormalRemindDialog(DealBaseRecordDetailsActivity.this, new NormalRemindDialog.OnCustomDialogListener() {
                        @Override
                        public void onOkClick() {
                            normalRemindDialog.dismiss();
                        }
                    });
                    normalRemindDialog.setTitle(getString(R.string.hint));
                    normalRemindDialog.setTvMessage(getString(R.string.deal_base_remind_info));
                    normalRemindDialog.setBtnOk(getString(R.string.ok));
                    normalRemindDialog.show();
                } else
                    makeToast(envelope.getMesage());
            }

            @Override
            public void onError(int errorCode, String message) {
                makeToast(message);
            }
        });
        PushMessageParamsData pushMessageParamsData = new PushMessageParamsData();
        // Reads dealBaseRecordData, so this relies on the detail request having succeeded before
        // the remind button is pressed.
        pushMessageParamsData.setPayUid(dealBaseRecordData.getPayUid());
        pushMessageParamsData.setRebateId(dealBaseRecordData.getId());
        pushMessageParamsData.setStatus(PushMessageRequest.PushType.DEAL_BASE.getCode());
        String params = new Gson().toJson(pushMessageParamsData);
        pushMessageRequest.setPayload(params);
        pushMessageRequest.execute(this);
    }

    //确认单删除
    private void deleteDealBase() {
        // Asks the server to mark the record deleted. On success it returns RESULT_OK with the
        // received position so the opening screen can drop that row, then closes. A failure only
        // shows a toast and leaves the screen open.
        dealBaseUpdateRequest = new DealBaseUpdateRequest(new DataCallback<Envelope>() {
            @Override
            public void onSuccess(Envelope envelope) {

                if (envelope.isSuccess()) {
                    makeToast(getString(R.string.delete_success));
                    Intent intent = new Intent();
                    intent.putExtra(POSITION, position);
                    setResult(RESULT_OK, intent);
                    finish();
                } else
                    makeToast(envelope.getMesage());
            }

            @Override
            public void onError(int errorCode, String message) {
                makeToast(message);
            }
        });
        // The delete reuses the create params type, filled with only the id and the delete status.
        DealBaseCreateParamsData dealBaseCreateParamsData = new DealBaseCreateParamsData();
        dealBaseCreateParamsData.setId(id);
        dealBaseCreateParamsData.setStatus(STATUS_DELETE);
        String params = new Gson().toJson(dealBaseCreateParamsData);
        dealBaseUpdateRequest.setParams(params);
        dealBaseUpdateRequest.execute(this);
    }

    //合同编号
    private void contractCode() {
        // Opens the contract-code screen only once the record is loaded and has a non-empty payer
        // uid. It passes along the record's contract codes and that uid.
        if (dealBaseRecordData != null && !TextUtils.isEmpty(dealBaseRecordData.getPayUid())) {
            Intent intent = new Intent(this, DealBaseContractCodeActivity.class);
            intent.putExtra("contractCode", dealBaseRecordData.getContractCodes());
            intent.putExtra("payUid", dealBaseRecordData.getPayUid());
            startActivity(intent);
        }
    }

    @Override
    public void whenDestroy() {
        // Each request field is null until its action has been used once, so only the requests
        // that were actually created are cancelled.
        if (null != dealBaseRecordDetailsRequest) dealBaseRecordDetailsRequest.cancel();
        if (null != pushMessageRequest) pushMessageRequest.cancel();
        if (null != dealBaseUpdateRequest) dealBaseUpdateRequest.cancel();
    }

    @Override
    public void onClick(View v) {
        // Dispatches clicks by view id. Only the four views given this listener in initView reach
        // here.
        switch (v.getId()) {
            case R.id.btn_check_remind:
                checkRemind();
                break;
            case R.id.btn_delete:
                deleteDealBase();
                break;
            case R.id.rl_prove_photo:
                // Uses the same test as initData's photo visibility and opens the photo viewer
                // with the whole picture list, not only the first picture.
                if (dealBaseRecordData != null && dealBaseRecordData.getPictures() != null && dealBaseRecordData.getPictures().size() != 0) {
                    Intent intent = new Intent(this, ShowPhotoActivity.class);
                    intent.putExtra("title", getString(R.string.contract_photo));
                    intent.putExtra("photoData", dealBaseRecordData.getPictures());
                    startActivity(intent);
                }
                break;
            case R.id.rl_contract_code:
                contractCode();
                break;
        }
    }
}
