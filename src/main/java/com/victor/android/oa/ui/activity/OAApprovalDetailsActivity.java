/*
 * Base screen for the details and approval of one OA application. onCreate binds the shared
 * layout. onPostCreate then reads the id, name and role extras, sets the title and runs the detail
 * request that requestDetails builds. The request's DetailsCallback passes the answer to show,
 * which adds rows with addField and then calls showApproval to set up the buttons and the step
 * list. The buttons send an approval or a recall, or show a remind dialog, all for the same id.
 */
package com.victor.android.oa.ui.activity;

import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.victor.android.oa.R;
import com.victor.android.oa.base.network.BaseRequest;
import com.victor.android.oa.base.network.DataCallback;
import com.victor.android.oa.base.ui.BaseToolBarActivity;
import com.victor.android.oa.httprequest.OAApplyDetailRequest;
import com.victor.android.oa.httprequest.OAApprovalRefuseRequest;
import com.victor.android.oa.httprequest.OAApprovalRequest;
import com.victor.android.oa.model.Envelope;
import com.victor.android.oa.model.LoginUserData;
import com.victor.android.oa.model.OAApplyDetailApproveData;
import com.victor.android.oa.model.OAApplyDetailData;
import com.victor.android.oa.model.OABusinessLocationData;
import com.victor.android.oa.model.SortByKey;
import com.victor.android.oa.model.params.OAApplyDetailParamsData;
import com.victor.android.oa.model.params.OAApprovalParamsData;
import com.victor.android.oa.model.params.OAApprovalRevocationParamsData;
import com.victor.android.oa.ui.widget.dialog.NormalRemindDialog;

import java.util.ArrayList;
import java.util.Collections;

/**
 * 审批详情（请假、出差、开课出差、加班、受教、报销、差旅报销）: the fields of one application (OA.Template.getOrderDetails), its
 * approval steps, and agree / refuse (OA.Template.setApproval) for the approver or remind / recall (OA.Template.revocation)
 * for the applicant, as OAApplicationDetailsActivity does for operation applications. The subclasses name the extras their
 * callers pass and the fields they show. Agree, refuse and recall return RESULT_OK.
 */
public abstract class OAApprovalDetailsActivity extends BaseToolBarActivity implements View.OnClickListener {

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
    @Bind(R.id.llDetails)
    LinearLayout llDetails;
    @Bind(R.id.layoutApplication)
    LinearLayout layoutApplication;

    /**
     * Application id read from the extra named by idKey(). It is sent as the detail request's id
     * and as the orderId of agree, refuse and recall.
     */
    private String id;
    private boolean isApproval;//true 审批者查看，false 申请者查看
    private boolean approvalAlready;//true 已审批的，不显示按钮
    /**
     * Whatever request requestDetails returned; this screen only runs it and cancels it.
     */
    private BaseRequest detailRequest;
    private OAApprovalRequest oaApprovalRequest;
    private OAApprovalRefuseRequest oaApprovalRefuseRequest;
    private NormalRemindDialog normalRemindDialog;

    /**
     * Extra key of the application id.
     */
    protected abstract String idKey();

    /**
     * Title with the applicant's name (a format string with one %1$s); without a name the title is oa_d_title.
     */
    protected abstract int titleRes();

    /**
     * Extra key of the applicant's name.
     */
    protected String nameKey() {
        return "name";
    }

    /**
     * Loads the details; the default reads them as OAApplyDetailData.
     */
    protected BaseRequest requestDetails(String params) {
        // Subclasses that keep this request override showFields. Those that replace it must call
        // showApproval in their own show, because the buttons and steps are set up only there.
        OAApplyDetailRequest request = new OAApplyDetailRequest(new DetailsCallback<OAApplyDetailData>() {
            @Override
            void show(OAApplyDetailData data) {
                showFields(data);
                showApproval(data.getOrderStatus(), data.getApproveList());
            }
        });
        request.setRequestParams(params);
        return request;
    }

    /**
     * Empty by default, so a subclass that keeps the default request without overriding this shows
     * only the approval part.
     */
    protected void showFields(OAApplyDetailData data) {
    }

    @Override
    public void onCreate() {
        setContentView(R.layout.activity_oa_approval_details);
        ButterKnife.bind(this);
    }

    @Override
    public void onPostCreate() {
        // Runs after onCreate has bound the views, so the buttons exist when their listeners are
        // set below. Missing extras give a null id and name and false flags.
        id = getIntent().getStringExtra(idKey());
        String name = getIntent().getStringExtra(nameKey());
        isApproval = getIntent().getBooleanExtra("isApproval", false);
        approvalAlready = getIntent().getBooleanExtra("approvalAlready", false);
        setToolTitle(TextUtils.isEmpty(name) ? getString(R.string.oa_d_title) : getString(titleRes(), name));
        btnRecall.setOnClickListener(this);
        btnRemindApproval.setOnClickListener(this);
        btnRefused.setOnClickListener(this);
        btnAgree.setOnClickListener(this);

        OAApplyDetailParamsData data = new OAApplyDetailParamsData();
        data.setId(id);
        // The id is wrapped in OAApplyDetailParamsData and turned into JSON by Gson; every
        // subclass's request gets this same string.
        detailRequest = requestDetails(new Gson().toJson(data));
        detailRequest.execute(this);
    }

    /**
     * Adds one "label: value" row to the details.
     */
    protected void addField(int label, String value) {
        // The row is inflated against llDetails but not attached, so it keeps the container's
        // layout params. Rows appear in call order, so the order of the addField calls is the
        // order on screen.
        View view = getLayoutInflater().inflate(R.layout.item_oa_approval_field, llDetails, false);
        ((TextView) view.findViewById(R.id.tvFieldName)).setText(label);
        ((TextView) view.findViewById(R.id.tvFieldValue)).setText(value);
        llDetails.addView(view);
    }

    /**
     * Province, city and district of a place.
     */
    protected static String location(OABusinessLocationData data) {
        // A null place gives an empty string, so callers can pass a place that may be missing
        // straight to addField.
        if (data == null) {
            return "";
        }
        StringBuilder builder = new StringBuilder();
        // Non-empty parts are joined with no separator: province "A", city "B" and an empty
        // district give "AB".
        for (String part : new String[]{data.getProvince(), data.getCity(), data.getDistrict()}) {
            if (!TextUtils.isEmpty(part)) {
                builder.append(part);
            }
        }
        return builder.toString();
    }

    /**
     * The buttons (as OAApplicationDetailsActivity: only while the order is untreated "0" or waiting "1", and not opened from
     * the already-approved list) and the approval steps, ordered by key.
     */
    protected void showApproval(String orderStatus, ArrayList<OAApplyDetailApproveData> approveList) {
        // For example, approvalAlready false, status "1" and isApproval true show refuse and
        // agree. Status "2", or approvalAlready true, hides the whole bar for either role.
        if (!approvalAlready && ("0".equals(orderStatus) || "1".equals(orderStatus))) {
            llBtn.setVisibility(View.VISIBLE);
            btnRefused.setVisibility(isApproval ? View.VISIBLE : View.GONE);
            btnAgree.setVisibility(isApproval ? View.VISIBLE : View.GONE);
            btnRemindApproval.setVisibility(isApproval ? View.GONE : View.VISIBLE);
            btnRecall.setVisibility(isApproval ? View.GONE : View.VISIBLE);
        } else {
            llBtn.setVisibility(View.GONE);
        }
        // Clearing first means that calling this again replaces the steps instead of adding them
        // twice.
        layoutApplication.removeAllViews();
        if (approveList == null) {
            return;
        }
        // The list passed in is sorted in place by SortByKey before the rows are built.
        Collections.sort(approveList, new SortByKey());
        for (int i = 0; i < approveList.size(); i++) {
            OAApplyDetailApproveData step = approveList.get(i);
            View view = getLayoutInflater().inflate(R.layout.item_oa_position_leave, null);
            StringBuilder names = new StringBuilder();
            // The names of one step are joined with "、": A, B and C give "A、B、C". A null name list
            // leaves the text empty.
            for (int j = 0; step.getNameList() != null && j < step.getNameList().size(); j++) {
                names.append(step.getNameList().get(j).getName());
                if (j + 1 < step.getNameList().size()) {
                    names.append("、");
                }
            }
            ((TextView) view.findViewById(R.id.tvApproverNames)).setText(names.toString());
            // Without an update time, the row's text view keeps whatever the layout gives it.
            if (!TextUtils.isEmpty(step.getUpdateTime())) {
                ((TextView) view.findViewById(R.id.tvUpdateTime)).setText(step.getUpdateTime());
            }
            TextView tvStatus = (TextView) view.findViewById(R.id.tvStatus);
            tvStatus.setText(step.getStatus());
            // getStatusColor has to be a color resource id, because ContextCompat.getColor
            // resolves it against this context.
            tvStatus.setTextColor(ContextCompat.getColor(this, step.getStatusColor()));
            ((ImageView) view.findViewById(R.id.ivStatus)).setImageResource(step.getStatusImage()
                    ? R.drawable.ic_red_point : R.drawable.ic_grey_point);
            View vLine = view.findViewById(R.id.vLine);
            // The line under step i takes the primary color only when step i+1 has its status
            // image flag set. For example, flags true, true, false give a primary line under the
            // first step, a grey one under the second and none shown under the third.
            vLine.setBackgroundResource(i + 1 < approveList.size() && approveList.get(i + 1).getStatusImage()
                    ? R.color.colorPrimary : R.color.colorGreyE1);
            // INVISIBLE hides the last step's line but keeps its space in the row.
            if (i == approveList.size() - 1) {
                vLine.setVisibility(View.INVISIBLE);
            }
            layoutApplication.addView(view);
        }
    }

    /**
     * Agree ("2") or refuse ("3") as the logged-in approver.
     */
    private void toApproval(String approvalStatus, final String str) {
        // On success the result is set before finish, so the caller receives RESULT_OK. A failed
        // answer keeps the screen open and shows the server's message.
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
        // Sends the logged-in user's id, the status code as type and the application id as
        // orderId.
        OAApprovalParamsData data = new OAApprovalParamsData();
        data.setUid(LoginUserData.getLoginUser().getId());
        data.setType(approvalStatus);
        data.setOrderId(id);
        oaApprovalRequest.setRequestParams(new Gson().toJson(data));
        oaApprovalRequest.execute(this);
    }

    private void toRecall() {
        // Handles the answer the same way as toApproval, with a fixed recall toast.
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
        // Unlike toApproval, this sends no type, only the user and the order.
        OAApprovalRevocationParamsData data = new OAApprovalRevocationParamsData();
        data.setUid(LoginUserData.getLoginUser().getId());
        data.setOrderId(id);
        oaApprovalRefuseRequest.setRequestParams(new Gson().toJson(data));
        oaApprovalRefuseRequest.execute(this);
    }

    private void toRemind() {
        // OK dismisses the dialog and closes the screen without setting a result, so a remind
        // never returns RESULT_OK.
        normalRemindDialog = new NormalRemindDialog(this, new NormalRemindDialog.OnCustomDialogListener() {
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
        // Only the four buttons registered in onPostCreate send clicks here; any other id is
        // ignored.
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
    public void whenDestroy() {
        // The approval and recall requests stay null until their button is first used, hence each
        // null check before cancelling.
        if (detailRequest != null)
            detailRequest.cancel();
        if (oaApprovalRequest != null)
            oaApprovalRequest.cancel();
        if (oaApprovalRefuseRequest != null)
            oaApprovalRefuseRequest.cancel();
    }

    /**
     * Answer of a detail request: shows the data, or the server's message.
     */
    abstract class DetailsCallback<T> implements DataCallback<Envelope<T>> {

        /**
         * Receives result.data of a successful answer; implementations add their rows and then
         * call showApproval.
         */
        abstract void show(T data);

        @Override
        public void onSuccess(Envelope<T> result) {
            // Answers that are not successful never reach show; the user only sees the server's
            // message.
            if (result.isSuccess()) {
                show(result.data);
            } else {
                makeToast(result.getMesage());
            }
        }

        @Override
        public void onError(int errorCode, String errorMsg) {
            makeToast(errorMsg);
        }
    }
}
