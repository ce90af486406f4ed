/*
 * Shows one contract fetched from the server and offers only the actions that the entry path and
 * the user's role allow. onCreate sets the layout and binds views. onPostCreate reads the intent
 * extras and starts the details request, whose success fills the text views, then lets
 * buttonControl pick buttons and setMenu the edit item. The options menu and the server reply can
 * arrive in either order, so setMenu runs from both and acts only once editMenu and
 * customerContractData are both set. Agree or refuse posts a new status and finishes with a
 * result, an edit refreshes the screen and the result, and whenDestroy cancels pending requests.
 */
package com.victor.android.oa.ui.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.victor.android.oa.R;
import com.victor.android.oa.base.network.DataCallback;
import com.victor.android.oa.base.tools.DateUtils;
import com.victor.android.oa.base.tools.MoneyUtils;
import com.victor.android.oa.base.ui.BaseToolBarActivity;
import com.victor.android.oa.httprequest.CustomerContractDetailsRequest;
import com.victor.android.oa.httprequest.UpdateContractDetailRequest;
import com.victor.android.oa.model.CustomerContractData;
import com.victor.android.oa.model.Envelope;
import com.victor.android.oa.model.LoginUserData;
import com.victor.android.oa.model.params.CustomerContactParamsData;
import com.victor.android.oa.model.params.UpdateContractParamsData;
import com.victor.android.oa.ui.widget.dialog.RefusedDialog;

/**
 * 合同详情：审批人同意/拒绝合同，销售编辑合同或为合同新建回款
 */
public class CustomerContractDetailsActivity extends BaseToolBarActivity implements View.OnClickListener {
    /**
     * Intent keys: CONTRACT_ID, CUSTOMER_ID, POSITION, CONTRACT_STATUS and ENTER_TYPE are read on
     * entry, while POSITION, STATUS, CONTRACT_STATUS and CONTRACT_DATA are written into results.
     */
    public static final String CONTRACT_ID = "contractId";
    public static final String CUSTOMER_ID = "customerId";
    public static final String POSITION = "position";
    public static final String CONTRACT_STATUS = "contractStatus";
    public static final String ENTER_TYPE = "enterType";
    public static final String STATUS = "status";
    public static final String CONTRACT_DATA = "contractData";
    public static final int REQUEST_CODE = 800;

    /**
     * Status codes sent as the new contract status by updateContract; only AGREE_STATUS also
     * triggers a success toast.
     */
    private static final String REFUSE_STATUS = "2";// 拒绝
    private static final String AGREE_STATUS = "3";// 同意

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
    @Bind(R.id.tv_retraining_price)
    TextView tvRetrainingPrice;
    @Bind(R.id.tv_end_time)
    TextView tvEndTime;
    @Bind(R.id.tv_manager)
    TextView tvManager;
    @Bind(R.id.tv_team)
    TextView tvTeam;
    @Bind(R.id.tv_contract_status)
    TextView tvContractStatus;
    @Bind(R.id.tv_contract_type)
    TextView tvContractType;
    @Bind(R.id.tv_remark)
    TextView tvRemark;
    @Bind(R.id.tv_approve)
    TextView tvApprove;
    @Bind(R.id.ll_btn)
    LinearLayout llBtn;
    @Bind(R.id.btn_refused)
    Button btnRefused;
    @Bind(R.id.btn_agree)
    Button btnAgree;
    @Bind(R.id.btn_create_remit)
    Button btnCreateRemit;
    @Bind(R.id.btn_create_complaint)
    Button btnCreateComplaint;

    /**
     * Required; initView closes the screen when it is empty.
     */
    private String contractId;
    private String customerId;
    /**
     * Returned unchanged in both kinds of result and not used otherwise here.
     */
    private int position;
    /**
     * Read from the caller and echoed back in the approval result; it is never shown or changed
     * here.
     */
    private String contractStatus;
    /**
     * Non-empty means another entry path: role buttons and the edit item are then suppressed, and
     * only "1" shows the complaint button.
     */
    private String enterType;
    /**
     * Null until the details request succeeds; replaced by the edited copy after a successful
     * edit.
     */
    private CustomerContractData customerContractData;
    private CustomerContractDetailsRequest customerContractDetailsRequest;
    private UpdateContractDetailRequest updateContractDetailRequest;
    private RefusedDialog refusedDialog;
    /**
     * Null until onCreateOptionsMenu runs; setMenu returns early while it is null.
     */
    private Menu editMenu;

    @Override
    public void onCreate() {
        setContentView(R.layout.activity_customer_contract_details);
        // Binding must follow setContentView, or findRequiredView would find no views and throw.
        ButterKnife.bind(this);
    }

    @Override
    public void onPostCreate() {
        initView();
    }

    private void initView() {
        setToolTitle("合同详情");
        // Missing string extras come back null, and a missing POSITION comes back as 0.
        contractId = getIntent().getExtras().getString(CONTRACT_ID);
        customerId = getIntent().getExtras().getString(CUSTOMER_ID);
        position = getIntent().getExtras().getInt(POSITION);
        contractStatus = getIntent().getExtras().getString(CONTRACT_STATUS);
        enterType = getIntent().getExtras().getString(ENTER_TYPE);
        // Without a contract id there is nothing to load, so the screen closes before any listener
        // is set or request made.
        if (TextUtils.isEmpty(contractId)) {
            finish();
            return;
        }
        btnRefused.setOnClickListener(this);
        btnAgree.setOnClickListener(this);
        btnCreateRemit.setOnClickListener(this);
        btnCreateComplaint.setOnClickListener(this);
        getData();
    }

    private void getData() {
        customerContractDetailsRequest = new CustomerContractDetailsRequest(new DataCallback<Envelope<CustomerContractData>>() {
            @Override
            public void onSuccess(Envelope<CustomerContractData> envelope) {
                // Data is stored before the three calls because each of them reads
                // customerContractData; a server-side failure only shows its message and leaves
                // the fields empty.
                if (envelope.isSuccess()) {
                    customerContractData = envelope.data;
                    initData();
                    buttonControl();
                    setMenu();
                } else {
                    makeToast(envelope.getMesage());
                }
            }

            @Override
            public void onError(int code, String message) {
                makeToast(message);
            }
        });
        CustomerContactParamsData paramsData = new CustomerContactParamsData();
        // The request body is this object serialized with Gson: the logged-in user's id, the
        // customer id and the contract id from the intent.
        paramsData.setUid(LoginUserData.getLoginUser().getId());
        paramsData.setCustomerId(customerId);
        paramsData.setId(contractId);
        customerContractDetailsRequest.setParams(new Gson().toJson(paramsData));
        customerContractDetailsRequest.execute(this);
    }

    private void initData() {
        // The code is shown after a label string, prices go through MoneyUtils.formatYuan and the
        // end time through DateUtils.timestampToDate.
        tvContractCode.setText(getString(R.string.contract_code) + customerContractData.getCode());
        tvPartyA.setText(customerContractData.getPartyA());
        tvPartyB.setText(customerContractData.getPartyB());
        tvCustomerMobile.setText(customerContractData.getCustomerMobile());
        tvVpName.setText(customerContractData.getVpName());
        tvTotalPrice.setText(MoneyUtils.formatYuan(customerContractData.getTotalPrice()));
        tvAmountPrice.setText(MoneyUtils.formatYuan(customerContractData.getAmountPrice()));
        tvRetrainingPrice.setText(MoneyUtils.formatYuan(customerContractData.getRetrainingPrice()));
        tvEndTime.setText(DateUtils.timestampToDate(customerContractData.getEndTime()));
        tvManager.setText(customerContractData.getSaleName());
        tvTeam.setText(customerContractData.getTeamName());
        // The signing status fills the status view and the user status fills the type view.
        tvContractStatus.setText(customerContractData.getSigningStatus());
        tvContractType.setText(customerContractData.getUserStatus());
        tvRemark.setText(customerContractData.getContractRemark());
        tvApprove.setText(customerContractData.getApprovalName());
    }

    /**
     * 从服务看板进入（enterType 非空）只查看，外部投诉进入（"1"）可为合同新建投诉。审批人（我的审批中可见合同审批的角色）审批未审批的合同；
     * 销售、股东（可新建回款的角色）为合同新建回款。
     */
    private void buttonControl() {
        // Everything is hidden first so a repeat call, as after an edit, starts blank and re-shows
        // only what still applies.
        llBtn.setVisibility(View.GONE);
        btnRefused.setVisibility(View.GONE);
        btnAgree.setVisibility(View.GONE);
        btnCreateRemit.setVisibility(View.GONE);
        btnCreateComplaint.setVisibility(View.GONE);
        if (!TextUtils.isEmpty(enterType)) {
            // 外部投诉（enterType "1"）从客户的合同新建投诉
            if (enterType.equals("1")) {
                llBtn.setVisibility(View.VISIBLE);
                btnCreateComplaint.setVisibility(View.VISIBLE);
            }
            // Any non-empty enterType ends here, so role buttons never appear on these entries; a
            // value other than "1" leaves no buttons at all.
            return;
        }
        // Approver roles see refuse and agree only while the contract is NEED_APPROVAL; SALE and
        // USERTYPEBOSS always see create remit, whatever the status; any other role sees nothing.
        switch (LoginUserData.getLoginUser().userStatus()) {
            case SUPER_ADMINISTRATOR:
            case APPROVAL:
            case USERTYPEMAINTENANCE:
                if (customerContractData.approvalStatus() == CustomerContractData.ApprovalStatus.NEED_APPROVAL) {
                    llBtn.setVisibility(View.VISIBLE);
                    btnRefused.setVisibility(View.VISIBLE);
                    btnAgree.setVisibility(View.VISIBLE);
                }
                break;
            case SALE:
            case USERTYPEBOSS:
                llBtn.setVisibility(View.VISIBLE);
                btnCreateRemit.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
    }

    /**
     * 编辑仅对销售、股东，且合同未审批或已拒绝时可见
     */
    private void setMenu() {
        // Both the data callback and onCreateOptionsMenu call this; whichever comes first returns
        // here, and the later call sets the real visibility.
        if (editMenu == null || customerContractData == null) {
            return;
        }
        boolean canEdit = false;
        if (TextUtils.isEmpty(enterType)) {
            switch (LoginUserData.getLoginUser().userStatus()) {
                case SALE:
                case USERTYPEBOSS:
                    switch (customerContractData.approvalStatus()) {
                        case NEED_APPROVAL:
                        case REFUSED:
                            canEdit = true;
                            break;
                        default:
                            break;
                    }
                    break;
                default:
                    break;
            }
        }
        // Example: a SALE user with empty enterType and a REFUSED contract gets the item shown;
        // the same user with enterType "1", or with a contract in any other status, gets it
        // hidden.
        editMenu.findItem(R.id.action_menu_edit).setVisible(canEdit);
    }

    /**
     * 审批：成功后把新状态和列表的 contractStatus 交回列表，列表据此更新或移除该行
     */
    private void updateContract(final String status, String remark) {
        updateContractDetailRequest = new UpdateContractDetailRequest(new DataCallback<Envelope>() {
            @Override
            public void onSuccess(Envelope envelope) {
                // On success a refusal closes without a toast; both outcomes return position, the
                // new status and the unchanged contractStatus, then finish.
                if (envelope.isSuccess()) {
                    if (status.equals(AGREE_STATUS)) {
                        makeToast(getString(R.string.txt_agree_success));
                    }
                    Intent intent = new Intent();
                    intent.putExtra(POSITION, position);
                    intent.putExtra(STATUS, status);
                    intent.putExtra(CONTRACT_STATUS, contractStatus);
                    setResult(RESULT_OK, intent);
                    finish();
                } else {
                    makeToast(envelope.getMesage());
                }
            }

            @Override
            public void onError(int code, String message) {
                makeToast(message);
            }
        });
        UpdateContractParamsData paramsData = new UpdateContractParamsData();
        // The id comes from the loaded contract, not the intent extra, so customerContractData
        // must already be set; remark is null for agree and the dialog's reason for refuse.
        paramsData.setId(customerContractData.getId());
        paramsData.setStatus(status);
        paramsData.setRemark(remark);
        updateContractDetailRequest.setParams(new Gson().toJson(paramsData));
        updateContractDetailRequest.execute(this);
    }

    private void editContract() {
        Intent intent = new Intent(this, CustomerContractEditActivity.class);
        // The whole contract goes as a Parcelable; onActivityResult expects the edited one back
        // under the same key.
        intent.putExtra(CustomerContractEditActivity.CONTRACT_DATA, customerContractData);
        startActivityForResult(intent, CustomerContractEditActivity.REQUEST_CODE);
    }

    private void createRemit() {
        Intent intent = new Intent(this, CreateRemitActivity.class);
        // The customer id is taken from the loaded contract rather than the customerId extra; no
        // result is awaited, so this screen is not reloaded afterwards.
        intent.putExtra(CreateRemitActivity.CUSTOMER_ID, customerContractData.getCustomerId());
        intent.putExtra(CreateRemitActivity.CONTRACT_DATA, customerContractData);
        startActivity(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only an OK result from the edit screen is handled; a cancelled edit leaves the screen as
        // it was.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case CustomerContractEditActivity.REQUEST_CODE:
                    // 编辑后的合同替换当前显示，并交回列表替换该行
                    customerContractData = data.getExtras().getParcelable(CustomerContractEditActivity.CONTRACT_DATA);
                    // The same three steps as after loading, since a changed status can change
                    // which buttons and whether the edit item show.
                    initData();
                    buttonControl();
                    setMenu();
                    Intent intent = new Intent();
                    intent.putExtra(POSITION, position);
                    intent.putExtra(CONTRACT_DATA, customerContractData);
                    // The result is set without finishing; the caller gets it when the user
                    // leaves, unless a later approval replaces it with its own result.
                    setResult(RESULT_OK, intent);
                    break;
            }
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_edit, menu);
        editMenu = menu;
        // Hidden right after inflating so it stays hidden until setMenu decides; if the data is
        // already loaded, setMenu corrects it at once.
        editMenu.findItem(R.id.action_menu_edit).setVisible(false);
        setMenu();
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                break;
            case R.id.action_menu_edit:
                editContract();
                break;
        }
        // Both handled items still fall through to super, whose value is returned.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_agree:
                // Agree is sent straight away with no remark.
                updateContract(AGREE_STATUS, null);
                break;
            case R.id.btn_refused:
                // Refuse needs a reason: the dialog calls back with it, the update is sent, then
                // the dialog is dismissed through the kept field.
                refusedDialog = new RefusedDialog(this, new RefusedDialog.OnCustomDialogListener() {
                    @Override
                    public void onReasonSubmitted(String reason) {
                        updateContract(REFUSE_STATUS, reason);
                        refusedDialog.dismiss();
                    }
                });
                refusedDialog.show();
                break;
            case R.id.btn_create_remit:
                createRemit();
                break;
            case R.id.btn_create_complaint:
                // The complaint screen receives the entry type and the contract id from this
                // screen's intent extras.
                startActivity(new Intent(this, AddComplaintActivity.class).putExtra(AddComplaintActivity.ENTER_TYPE, enterType)
                        .putExtra(AddComplaintActivity.CONTRACT_ID, contractId));
                break;
        }
    }

    @Override
    public void whenDestroy() {
        // Either request may never have been created, for example when the screen closed for lack
        // of an id, hence the null checks.
        if (customerContractDetailsRequest != null) {
            customerContractDetailsRequest.cancel();
        }
        if (updateContractDetailRequest != null) {
            updateContractDetailRequest.cancel();
        }
    }
}
