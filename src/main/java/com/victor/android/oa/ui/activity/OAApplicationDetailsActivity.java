package com.victor.android.oa.ui.activity;

import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;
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
import com.victor.android.oa.base.tools.DensityUtils;
import com.victor.android.oa.base.ui.BaseToolBarActivity;
import com.victor.android.oa.httprequest.OAApplyApplicationDetailRequest;
import com.victor.android.oa.httprequest.OAApprovalRefuseRequest;
import com.victor.android.oa.httprequest.OAApprovalRequest;
import com.victor.android.oa.model.Envelope;
import com.victor.android.oa.model.LoginUserData;
import com.victor.android.oa.model.OAApplicationDetailData;
import com.victor.android.oa.model.SortByKey;
import com.victor.android.oa.model.params.OAApplyDetailParamsData;
import com.victor.android.oa.model.params.OAApprovalParamsData;
import com.victor.android.oa.model.params.OAApprovalRevocationParamsData;
import com.victor.android.oa.ui.widget.dialog.NormalRemindDialog;

import java.util.Collections;

/**
 * OA申请详情
 */

public class OAApplicationDetailsActivity extends BaseToolBarActivity implements View.OnClickListener {
    /**
     * Intent extra keys read in initView. A caller must pass APPLICATION_ID, or the screen closes
     * at once.
     */
    public static final String IS_APPROVAL = "isApproval";
    public static final String APPLICATION_ID = "applicationId";
    public static final String APPROVAL_ALREADY = "approvalAlready";
    public static final String APPLICATION_NAME = "applicationName";
    public static final int REQUEST_CODE=6000;
    private static final String APPROVAL_AGREE = "2";//已通过
    private static final String APPROVAL_REMIND = "4";//已提醒审批
    private static final String APPROVAL_RECALL = "5";//撤回申请
    private static final String APPROVAL_REFUSED = "3";
    @Bind(R.id.btnRecall)
    Button btnRecall;
    @Bind(R.id.btnRemindApproval)
    Button btnRemindApproval;
    @Bind(R.id.btnRefused)
    Button btnRefused;
    @Bind(R.id.btnAgree)
    Button btnAgree;
    @Bind(R.id.llBtn)
    LinearLayout llBtn;
    @Bind(R.id.tvApplicationType)
    TextView tvApplicationType;
    @Bind(R.id.tvApplicationDetails)
    TextView tvApplicationDetails;
    @Bind(R.id.layoutApplication)
    LinearLayout layoutApplication;
    private String id;
    private String applicationName;
    private OAApplyApplicationDetailRequest oaApplyDetailRequest;
    private OAApplicationDetailData oaApplyDetailData;
    private OAApprovalRefuseRequest oaApprovalRefuseRequest;
    private OAApprovalRequest oaApprovalRequest;
    private boolean isApproval;//true 审批者查看，false 申请者查看
    private boolean approvalAlready;//true审核已显示
    private NormalRemindDialog normalRemindDialog;

    @Override
    public void onCreate() {
        setContentView(R.layout.activity_oa_application_details);
        ButterKnife.bind(this);
    }

    @Override
    public void onPostCreate() {
        initView();
    }

    private void initView() {
        // If no application id is passed, the screen finishes before any request is sent.
        id = getIntent().getExtras().getString(APPLICATION_ID);
        isApproval = getIntent().getExtras().getBoolean(IS_APPROVAL);
        applicationName = getIntent().getStringExtra(APPLICATION_NAME);
        approvalAlready = getIntent().getExtras().getBoolean(APPROVAL_ALREADY);
        if (TextUtils.isEmpty(id)) {
            finish();
        } else {
            if (TextUtils.isEmpty(applicationName)) {
                setToolTitle(getString(R.string.oa_application_ad));
            } else {
                // The title includes the application name only when the caller passed one.
                setToolTitle(getString(R.string.oa_application_details, applicationName));
            }
            btnRemindApproval.setOnClickListener(this);
            btnRefused.setOnClickListener(this);
            btnAgree.setOnClickListener(this);
            btnRecall.setOnClickListener(this);

            // All three setup steps below read oaApplyDetailData, so they run only after it is
            // assigned from a successful response.
            oaApplyDetailRequest = new OAApplyApplicationDetailRequest(new DataCallback<Envelope<OAApplicationDetailData>>() {
                @Override
                public void onSuccess(Envelope<OAApplicationDetailData> result) {
                    if (result.isSuccess()) {
                        oaApplyDetailData = result.data;
                        showApprovalButton();
                        setupApplicationView();
                        setupApprovalView();
                    } else {
                        makeToast(result.getMesage());
                    }
                }

                @Override
                public void onError(int errorCode, String errorMsg) {
                    makeToast(errorMsg);
                }
            });
            OAApplyDetailParamsData data = new OAApplyDetailParamsData();
            data.setId(id);
            String content = new Gson().toJson(data);
            oaApplyDetailRequest.setRequestParams(content);
            oaApplyDetailRequest.execute(this);
        }
    }

    private void setupApplicationView() {

        tvApplicationType.setText(oaApplyDetailData.getType());
        tvApplicationDetails.setText(oaApplyDetailData.getContent());
    }

    private void showApprovalButton() {
        // The button bar appears only when this screen was not opened with APPROVAL_ALREADY and
        // the data allows it. Approvers get agree and refuse, applicants get remind and recall.
        // Otherwise the whole bar is hidden.
        if (!approvalAlready && oaApplyDetailData.showApprovalButton()) {//判断是否显示同意、拒绝按钮
            llBtn.setVisibility(View.VISIBLE);
            if (isApproval) {
                btnRefused.setVisibility(View.VISIBLE);
                btnAgree.setVisibility(View.VISIBLE);
            } else {
                btnRemindApproval.setVisibility(View.VISIBLE);
                btnRecall.setVisibility(View.VISIBLE);
            }
        } else {
            llBtn.setVisibility(View.GONE);
        }
    }

    private void setupApprovalView() {
        // Clears old rows so a second call does not duplicate the list.
        layoutApplication.removeAllViews();
        //排序
        Collections.sort(oaApplyDetailData.getApproveList(), new SortByKey());
        for (int i = 0; i < oaApplyDetailData.getApproveList().size(); i++) {
            View view = getLayoutInflater().inflate(R.layout.item_oa_position_leave, null);
            ImageView ivStatus = ((ImageView) view.findViewById(R.id.ivStatus));
            final View vLine = (view.findViewById(R.id.vLine));
            TextView tvApproverNames = ((TextView) view.findViewById(R.id.tvApproverNames));
            TextView tvStatus = ((TextView) view.findViewById(R.id.tvStatus));
            TextView tvUpdateTime = ((TextView) view.findViewById(R.id.tvUpdateTime));
            final LinearLayout llItemBody = ((LinearLayout) view.findViewById(R.id.llItemBody));

            StringBuilder names = new StringBuilder();
            // Names are joined with "、" only between entries. Three names give "A、B、C"; an empty
            // list leaves the text blank.
            for (int j = 0; j < oaApplyDetailData.getApproveList().get(i).getNameList().size(); j++) {
                names.append(oaApplyDetailData.getApproveList().get(i).getNameList().get(j).getName());
                if (j + 1 < oaApplyDetailData.getApproveList().get(i).getNameList().size()) {
                    names.append("、");
                }
            }
            tvApproverNames.setText(names.toString());
            // The update time is set only when present, otherwise the layout's default text stays.
            if (!TextUtils.isEmpty(oaApplyDetailData.getApproveList().get(i).getUpdateTime())) {
                tvUpdateTime.setText(oaApplyDetailData.getApproveList().get(i).getUpdateTime());
            }
            // On the first row only, an order status of "4" shows the recall label instead of that
            // row's own status.
            if ((i == 0 & oaApplyDetailData.getOrderStatus().equals("4"))) {
                tvStatus.setText("撤回申请");
                tvStatus.setTextColor(ContextCompat.getColor(this, R.color.colorNormalTip));
            } else {
                tvStatus.setText(oaApplyDetailData.getApproveList().get(i).getStatus());
                tvStatus.setTextColor(ContextCompat.getColor(this, oaApplyDetailData.getApproveList().get(i).getStatusColor()));
            }

            if (oaApplyDetailData.getApproveList().get(i).getStatusImage()) {
                ivStatus.setImageResource(R.drawable.ic_red_point);
            } else {
                ivStatus.setImageResource(R.drawable.ic_grey_point);
            }
            // The line below a row is primary-coloured when the next row has its status image set,
            // and grey otherwise.
            if ((i + 1 < oaApplyDetailData.getApproveList().size()) && oaApplyDetailData.getApproveList().get(i + 1).getStatusImage()) {
                vLine.setBackgroundResource(R.color.colorPrimary);
            } else {
                vLine.setBackgroundResource(R.color.colorGreyE1);
            }
            // The last row has no row after it, so its line is hidden but still takes up space.
            if (i == oaApplyDetailData.getApproveList().size() - 1) {
                vLine.setVisibility(View.INVISIBLE);
            }
            //动态设置竖线高度
            llItemBody.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    // The listener removes itself on the first layout pass, so each row's height
                    // is adjusted only once.
                    llItemBody.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                    //获取控件的高度得到此时的line的layoutParams。
                    int height = llItemBody.getMeasuredHeight();
                    //设置line线的高度。
                    RelativeLayout.LayoutParams pl = (RelativeLayout.LayoutParams) vLine.getLayoutParams();
                    // A body under 50 in px2dip units gets a line of dip2px(50); a taller body
                    // keeps its measured height. If the helpers scale by a density of 2, a 60px
                    // body gives 30 < 50, so the line becomes 100px.
                    pl.height = DensityUtils.px2dip(OAApplicationDetailsActivity.this, height) < 50
                            ? DensityUtils.dip2px(OAApplicationDetailsActivity.this, 50.0F) : height;
                    vLine.setLayoutParams(pl);
                }
            });
            layoutApplication.addView(view);
        }
    }

    /**
     * Recall sends the logged-in user's id and this order id. On success it returns RESULT_OK and
     * closes.
     */
    private void toRecall() {
        oaApprovalRefuseRequest = new OAApprovalRefuseRequest(new DataCallback<Envelope>() {
            @Override
            public void onSuccess(Envelope result) {
                if (result.isSuccess()) {
                    setResult(RESULT_OK);
                    makeToast(getString(R.string.oa_approval_recall));
                    finish();
                } else {
                    makeToast(result.getMesage());
                }
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                makeToast(errorMsg);
            }
        });
        OAApprovalRevocationParamsData data = new OAApprovalRevocationParamsData();
        data.setUid(LoginUserData.getLoginUser().getId());
        data.setOrderId(id);
        String content = new Gson().toJson(data);
        oaApprovalRefuseRequest.setRequestParams(content);
        oaApprovalRefuseRequest.execute(this);
    }

    /**
     * Agree and refuse share this method and differ only in the status code and the toast text.
     * Success sets RESULT_OK before finishing so the caller receives it.
     */
    private void toApproval(String approvalStatus, final String str) {
        oaApprovalRequest = new OAApprovalRequest(new DataCallback<Envelope>() {
            @Override
            public void onSuccess(Envelope result) {
                if (result.isSuccess()) {
                    setResult(RESULT_OK);
                    makeToast(str);
                    finish();
                } else {
                    makeToast(result.getMesage());
                }
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                makeToast(errorMsg);
            }
        });
        OAApprovalParamsData data = new OAApprovalParamsData();
        data.setUid(LoginUserData.getLoginUser().getId());
        data.setType(approvalStatus);
        data.setOrderId(id);
        String content = new Gson().toJson(data);
        oaApprovalRequest.setRequestParams(content);
        oaApprovalRequest.execute(this);
    }

    /**
     * Reminding only shows a dialog. Pressing OK dismisses it and closes the screen without
     * setting a result.
     */
    private void toRemind() {
        normalRemindDialog = new NormalRemindDialog(OAApplicationDetailsActivity.this, new NormalRemindDialog.OnCustomDialogListener() {
            @Override
            public void onOkClick() {
                normalRemindDialog.dismiss();
                finish();
            }
        });
        normalRemindDialog.setTitle(getString(R.string.oa_approval_remind_title));
        normalRemindDialog.setTvMessage("");
        normalRemindDialog.setBtnOk(getString(R.string.sure));
        normalRemindDialog.show();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnRecall:
                toRecall();
                break;
            case R.id.btnRemindApproval:
                toRemind();
                break;
            case R.id.btnRefused:
                toApproval(OAApprovalRequest.ApprovalStatus.REFUSED.getCode(), getString(R.string.oa_approval_refused));
                break;
            case R.id.btnAgree:
                toApproval(OAApprovalRequest.ApprovalStatus.AGREE.getCode(), getString(R.string.oa_approval_agree));
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == RESULT_OK) {
            // An OK result for request code 8000 is passed on to this screen's caller, and the
            // screen closes.
            switch (requestCode) {
                case 8000:
                    setResult(RESULT_OK);
                    finish();
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void whenDestroy() {
        // Pending detail and approval requests are cancelled on destroy. Each field stays null
        // until its request is first created, hence the checks.
        if (oaApplyDetailRequest != null)
            oaApplyDetailRequest.cancel();
        if (oaApprovalRequest != null)
            oaApprovalRequest.cancel();
    }
}
