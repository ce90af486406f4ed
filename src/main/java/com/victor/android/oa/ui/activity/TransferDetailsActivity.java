/*
 * Shows one transfer fetched from the server by its id and, depending on the caller's mode, offers
 * approve and refuse buttons or an edit menu item. initView reads the intent extras and starts the
 * detail request. On success the data is stored in transferData, and initData, buttonControl and
 * setMenu redraw the screen from it. Approving or refusing sends an update request and finishes
 * with a result for the caller's row. An edit instead replaces transferData, redraws and sets a
 * result without closing. whenDestroy cancels whichever requests were created.
 */
package com.victor.android.oa.ui.activity;

import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.victor.android.oa.R;
import com.victor.android.oa.base.network.DataCallback;
import com.victor.android.oa.base.tools.ImageUtils;
import com.victor.android.oa.base.tools.MoneyUtils;
import com.victor.android.oa.base.ui.BaseToolBarActivity;
import com.victor.android.oa.httprequest.TransferDetailsRequest;
import com.victor.android.oa.httprequest.UpdateTransferRequest;
import com.victor.android.oa.model.Envelope;
import com.victor.android.oa.model.LoginUserData;
import com.victor.android.oa.model.TransferData;
import com.victor.android.oa.model.params.TransferDetailsParamsData;
import com.victor.android.oa.model.params.TransferUpdateParamsData;
import com.victor.android.oa.ui.widget.dialog.RefusedDialog;

/**
 * 移交详情：审批列表（needApproved）中同意/拒绝未审批的移交；普通列表中编辑未审批或已拒绝的移交
 */
public class TransferDetailsActivity extends BaseToolBarActivity implements View.OnClickListener {
    /**
     * POSITION, TRANSFER_ID and NEED_APPROVED are read from the starting intent. POSITION, STATUS,
     * NEED_APPROVED and BALANCE are written into the approval result.
     */
    public static final String POSITION = "position";
    public static final String TRANSFER_ID = "transferId";
    public static final String NEED_APPROVED = "needApproved";
    public static final String STATUS = "status";
    public static final String BALANCE = "balance";
    public static final int REQUEST_CODE = 1000;

    /**
     * These two codes are the only statuses this screen sends in an update. The chosen one is also
     * echoed back in the STATUS extra.
     */
    private static final String REFUSE_STATUS = "2";// 拒绝
    private static final String AGREE_STATUS = "3";// 同意

    @Bind(R.id.tv_transfer_code)
    TextView tvTransferCode;
    @Bind(R.id.tv_old_customer)
    TextView tvOldCustomer;
    @Bind(R.id.tv_new_customer)
    TextView tvNewCustomer;
    @Bind(R.id.tv_transfer_price)
    TextView tvTransferPrice;
    @Bind(R.id.tv_balance)
    TextView tvBalance;
    @Bind(R.id.tv_create_time)
    TextView tvCreateTime;
    @Bind(R.id.tv_status)
    TextView tvStatus;
    @Bind(R.id.iv_prove_photo)
    ImageView ivProvePhoto;
    @Bind(R.id.ll_btn)
    LinearLayout llBtn;
    @Bind(R.id.btn_refused)
    Button btnRefused;
    @Bind(R.id.btn_agree)
    Button btnAgree;

    /**
     * This is the row index in the caller's list. It is only passed back in results so the caller
     * can find the row.
     */
    private int position;
    private String transferId;
    private boolean needApproved;
    /**
     * This stays null until the detail request succeeds. An accepted edit result replaces it.
     */
    private TransferData transferData;
    private TransferDetailsRequest transferDetailsRequest;
    private UpdateTransferRequest updateTransferRequest;
    private RefusedDialog refusedDialog;
    /**
     * This stays null until onCreateOptionsMenu runs, and setMenu does nothing while it is null.
     */
    private Menu editMenu;

    @Override
    public void onCreate() {
        setContentView(R.layout.activity_transfer_details);
        ButterKnife.bind(this);
    }

    @Override
    public void onPostCreate() {
        initView();
    }

    private void initView() {
        // The starting intent must carry extras. Without the flag, getBoolean falls back to false
        // and the screen opens in edit mode.
        needApproved = getIntent().getExtras().getBoolean(NEED_APPROVED, false);
        if (needApproved) {
            setToolTitle("移交审批");
        } else {
            setToolTitle("移交详情");
        }
        // If the extra is absent, getInt yields 0.
        position = getIntent().getExtras().getInt(POSITION);
        transferId = getIntent().getExtras().getString(TRANSFER_ID);
        // isEmpty covers both null and "". With no id there is nothing to fetch, so the screen
        // closes before any listener is set or request started.
        if (TextUtils.isEmpty(transferId)) {
            finish();
            return;
        }
        btnRefused.setOnClickListener(this);
        btnAgree.setOnClickListener(this);
        ivProvePhoto.setOnClickListener(this);
        getData();
    }

    private void getData() {
        // The request is kept in a field so whenDestroy can cancel it. A reply that is not a
        // success only shows the server message and leaves the screen empty.
        transferDetailsRequest = new TransferDetailsRequest(new DataCallback<Envelope<TransferData>>() {
            @Override
            public void onSuccess(Envelope<TransferData> envelope) {
                if (envelope.isSuccess()) {
                    transferData = envelope.data;
                    initData();
                    buttonControl();
                    // Needed here as well as in onCreateOptionsMenu, because the menu may already
                    // exist when the data arrives.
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
        TransferDetailsParamsData paramsData = new TransferDetailsParamsData();
        // The request body is the JSON of the logged-in user's id and the transfer id.
        paramsData.setUid(LoginUserData.getLoginUser().getId());
        paramsData.setId(transferId);
        transferDetailsRequest.setParams(new Gson().toJson(paramsData));
        transferDetailsRequest.execute(this);
    }

    /**
     * initData runs again after an edit, so every view state must be set on both branches.
     */
    private void initData() {
        tvTransferCode.setText("移交编号：" + transferData.getTransferCode());
        tvOldCustomer.setText(transferData.getOldCustomerName());
        tvNewCustomer.setText(transferData.getNewCustomerName());
        tvTransferPrice.setText(MoneyUtils.addYuanSign(transferData.getTransferPrice()));
        tvBalance.setText(MoneyUtils.addYuanSign(transferData.getBalance()));
        tvCreateTime.setText(transferData.getCreateTime());
        tvStatus.setText(transferData.getStatus());
        // getStatusColor gives a colour resource id, which ContextCompat resolves to a colour
        // value.
        tvStatus.setTextColor(ContextCompat.getColor(this, transferData.getStatusColor()));
        // Only the first picture is shown as the thumbnail, while showPhoto passes the whole list.
        // A null or empty list hides the image, so it cannot be clicked.
        if (transferData.getTransferPicture() != null && transferData.getTransferPicture().size() != 0) {
            ivProvePhoto.setVisibility(View.VISIBLE);
            ImageUtils.getInstance().display(this, transferData.getTransferPicture().get(0), ivProvePhoto);
        } else {
            // Hiding it matters on a rerun, when an edit has removed the pictures.
            ivProvePhoto.setVisibility(View.GONE);
        }
    }

    /**
     * 审批列表中未审批的移交才有同意/拒绝
     */
    private void buttonControl() {
        // Example: with status NEED_APPROVAL, the buttons show when the screen is opened from the
        // approval list and stay hidden when it is opened from the normal list.
        if (needApproved && transferData.approvalStatus() == TransferData.ApprovalStatus.NEED_APPROVAL) {
            llBtn.setVisibility(View.VISIBLE);
            btnRefused.setVisibility(View.VISIBLE);
            btnAgree.setVisibility(View.VISIBLE);
        } else {
            llBtn.setVisibility(View.GONE);
        }
    }

    /**
     * 编辑仅在普通列表中，且移交未审批或已拒绝时可见
     */
    private void setMenu() {
        // This is called from the data callback, from the menu creation and after an edit.
        // Whichever of the first two comes second finds both parts ready.
        if (editMenu == null || transferData == null) {
            return;
        }
        boolean canEdit = false;
        // Approval mode never shows the edit item, whatever the status.
        if (!needApproved) {
            switch (transferData.approvalStatus()) {
                case NEED_APPROVAL:
                case REFUSED:
                    canEdit = true;
                    break;
                default:
                    break;
            }
        }
        editMenu.findItem(R.id.action_menu_edit).setVisible(canEdit);
    }

    /**
     * 审批：成功后把新状态和余额交回列表，审批列表据此移除该行
     */
    private void updateTransfer(final String status, String remark) {
        // status is final so the callback can read it when the reply comes.
        updateTransferRequest = new UpdateTransferRequest(new DataCallback<Envelope>() {
            @Override
            public void onSuccess(Envelope envelope) {
                if (envelope.isSuccess()) {
                    // Only an approval shows a toast. A refusal finishes silently.
                    if (status.equals(AGREE_STATUS)) {
                        makeToast(getString(R.string.txt_agree_success));
                    }
                    Intent intent = new Intent();
                    intent.putExtra(POSITION, position);
                    intent.putExtra(STATUS, status);
                    intent.putExtra(NEED_APPROVED, needApproved);
                    // The balance sent back is the one loaded with the details. It is not read
                    // again after the update.
                    intent.putExtra(BALANCE, transferData.getBalance());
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
        TransferUpdateParamsData paramsData = new TransferUpdateParamsData();
        // remark is null for an approval and holds the typed reason for a refusal.
        paramsData.setId(transferData.getId());
        paramsData.setStatus(status);
        paramsData.setRemark(remark);
        updateTransferRequest.setParams(new Gson().toJson(paramsData));
        updateTransferRequest.execute(this);
    }

    private void editTransfer() {
        Intent intent = new Intent(this, TransferEditActivity.class);
        // The whole transfer goes to the editor as a parcelable, and the edited copy returns under
        // the same key.
        intent.putExtra(TransferEditActivity.TRANSFER_DATA, transferData);
        startActivityForResult(intent, TransferEditActivity.REQUEST_CODE);
    }

    private void showPhoto() {
        Intent intent = new Intent(this, ShowPhotoActivity.class);
        intent.putExtra(ShowPhotoActivity.TITLE, getString(R.string.prove_photo));
        // Reached only from the thumbnail, which is visible only when the list is non-empty.
        intent.putStringArrayListExtra(ShowPhotoActivity.PHOTO_DATA, transferData.getTransferPicture());
        startActivity(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only an OK result from the editor is handled. A cancelled edit leaves the screen and the
        // pending result unchanged.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case TransferEditActivity.REQUEST_CODE:
                    // 编辑后的移交替换当前显示，并交回列表替换该行
                    transferData = data.getExtras().getParcelable(TransferEditActivity.TRANSFER_DATA);
                    initData();
                    buttonControl();
                    setMenu();
                    Intent intent = new Intent();
                    intent.putExtra(POSITION, position);
                    intent.putExtra(TransferEditActivity.TRANSFER_DATA, transferData);
                    // The screen stays open, and the caller receives this result whenever the
                    // activity finishes.
                    setResult(RESULT_OK, intent);
                    break;
            }
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_edit, menu);
        editMenu = menu;
        // The item is hidden first so it never shows before the data decides. setMenu then reveals
        // it if the details are already loaded.
        editMenu.findItem(R.id.action_menu_edit).setVisible(false);
        setMenu();
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // Both handled cases still fall through to the super call below.
            case android.R.id.home:
                onBackPressed();
                break;
            case R.id.action_menu_edit:
                editTransfer();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_agree:
                // Approval is sent at once, with no confirmation.
                updateTransfer(AGREE_STATUS, null);
                break;
            case R.id.btn_refused:
                // A refusal needs a reason. The update goes out only when the dialog submits, and
                // the dialog is dismissed right after the request starts, before its reply.
                refusedDialog = new RefusedDialog(this, new RefusedDialog.OnCustomDialogListener() {
                    @Override
                    public void onReasonSubmitted(String reason) {
                        updateTransfer(REFUSE_STATUS, reason);
                        refusedDialog.dismiss();
                    }
                });
                refusedDialog.show();
                break;
            case R.id.iv_prove_photo:
                showPhoto();
                break;
        }
    }

    @Override
    public void whenDestroy() {
        // Either request may never have been created. For example, the screen finishes early on an
        // empty id, or no approval was sent.
        if (transferDetailsRequest != null) {
            transferDetailsRequest.cancel();
        }
        if (updateTransferRequest != null) {
            updateTransferRequest.cancel();
        }
    }
}
