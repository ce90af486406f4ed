/*
 * Shows the details of one finished complaint, including its reply text, and offers a button that
 * starts a new complaint for the same contract. onCreate inflates the layout and binds the views.
 * initView, reached from onPostCreate, reads the id and user type from the intent, derives
 * enterType and the remote method name, sets row visibility and sends the details request. A
 * successful reply is stored and copied into the text views. A reply marked unsuccessful, or an
 * error, only shows a toast. The restart button uses the stored reply and does nothing until one
 * has arrived. whenDestroy cancels the request if it was created.
 */
package com.victor.android.oa.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.victor.android.oa.R;
import com.victor.android.oa.base.network.DataCallback;
import com.victor.android.oa.base.ui.BaseToolBarActivity;
import com.victor.android.oa.httprequest.AddComplaintDetailsRequest;
import com.victor.android.oa.model.Envelope;
import com.victor.android.oa.model.LoginUserData;
import com.victor.android.oa.model.params.AddComplaintParamsData;

/**
 * 该Activity用户投诉列表【已完成】详情界面
 */

public class ComplaintDetailsCompletedActivity extends BaseToolBarActivity {

    /**
     * Intent extra keys for the complaint id and the user type. USER_TYPE must be present, because
     * initView and setView call equals on it.
     */
    public static final String ID = "id";
    public static final String USER_TYPE = "userType";
    @Bind(R.id.tv_source)
    TextView tvSource;
    @Bind(R.id.tv_typeName)
    TextView tvTypeName;
    @Bind(R.id.tv_subclass)
    TextView tvSubclass;
    @Bind(R.id.tv_reason)
    TextView tvReason;
    @Bind(R.id.tv_callback)
    TextView tvCallback;
    @Bind(R.id.tv_emergency)
    TextView tvEmergency;
    @Bind(R.id.tv_status)
    TextView tvStatus;
    @Bind(R.id.tv_contact)
    TextView tvContact;
    @Bind(R.id.tv_contactPhone)
    TextView tvContactPhone;
    @Bind(R.id.tv_rush)
    TextView tvRush;
    @Bind(R.id.tv_remark)
    TextView tvRemark;
    @Bind(R.id.tv_treatmentState)
    TextView tvTreatmentState;
    @Bind(R.id.tv_personnel)
    TextView tvPersonnel;
    @Bind(R.id.tv_details)
    TextView tvDetails;
    @Bind(R.id.sv)
    ScrollView sv;
    @Bind(R.id.btn_restart)
    Button btnRestart;
    @Bind(R.id.tv_complainant)
    TextView tvComplainant;
    @Bind(R.id.tv_complaintTo)
    TextView tvComplaintTo;
    @Bind(R.id.rl_complaintTo)
    RelativeLayout rlComplaintTo;
    @Bind(R.id.tv_departmentDetails)
    TextView tvDepartmentDetails;
    @Bind(R.id.tv_name)
    TextView tvName;
    @Bind(R.id.ly_userComplaint)
    LinearLayout lyUserComplaint;
    @Bind(R.id.rl_source)
    RelativeLayout rlSource;
    @Bind(R.id.view_proposer)
    View viewProposer;

    private String id;
    private String userType;
    /**
     * Passed on to AddComplaintActivity by onViewClicked. It is "1" only when userType is "1".
     */
    private String enterType;

    /**
     * Null until a reply marked successful arrives. onViewClicked checks this to decide whether
     * the button has anything to act on.
     */
    private AddComplaintParamsData addComplaintParamsData;
    private AddComplaintDetailsRequest addComplaintDetailsRequest;
    private String func;

    @Override
    public void onCreate() {
        setContentView(R.layout.activity_complaint_details_completed);
        // bind has to follow setContentView, because it finds the annotated views in the layout
        // that was just set.
        ButterKnife.bind(this);
    }

    @Override
    public void onPostCreate() {
        initView();
    }

    private void initView() {
        //让sv顶部显示
        sv.smoothScrollBy(0, 0);

        setToolTitle(getString(R.string.complaint_details));

        id = getIntent().getStringExtra(ID);
        userType = getIntent().getStringExtra(USER_TYPE);

        // Example: userType "1" gives enterType "1" and the "OA.Complain" method. userType "2"
        // gives "0" and the "OA.InternalComplaints" method.
        enterType = userType.equals("1") ? "1" : "0";
        func = userType.equals("1") ? "OA.Complain.getComplaninDetails" : "OA.InternalComplaints.getComplaninDetails";

        // Visibility depends only on userType, so it is set before the request.
        setView();
        getData();
    }


    private void setView() {
        // Only "2" shows the complaint-target row and the user-complaint block, and hides the
        // source row and viewProposer. Other values keep the layout's defaults.
        if (userType.equals("2")) {
            //展示“我的投诉”
            rlComplaintTo.setVisibility(View.VISIBLE);
            lyUserComplaint.setVisibility(View.VISIBLE);
            rlSource.setVisibility(View.GONE);
            viewProposer.setVisibility(View.GONE);
        }
    }

    /**
     * The null check covers the case where the screen is destroyed before getData created the
     * request.
     */
    @Override
    public void whenDestroy() {
        if (addComplaintDetailsRequest != null) {
            addComplaintDetailsRequest.cancel();
        }
    }

    private void getData() {
        // The request is kept in a field so that whenDestroy can cancel it. A reply with isSuccess
        // false shows the server's message and leaves the stored data as it was.
        addComplaintDetailsRequest = new AddComplaintDetailsRequest(new DataCallback<Envelope<AddComplaintParamsData>>() {
            @Override
            public void onSuccess(Envelope<AddComplaintParamsData> data) {
                if (data.isSuccess()) {
                    addComplaintParamsData = data.data;

                    initData();
                } else {
                    makeToast(data.getMesage());
                }
            }

            @Override
            public void onError(int code, String msg) {
                makeToast(msg);
            }
        });

        // The body carries only the logged-in user's uid and the complaint id. Gson omits the
        // other fields because they are null by default.
        AddComplaintParamsData addComplaintParams = new AddComplaintParamsData();
        addComplaintParams.setUid(LoginUserData.getLoginUser().getUid());
        addComplaintParams.setId(id);

        String addComplaint_info = new Gson().toJson(addComplaintParams);
        addComplaintDetailsRequest.setParams(addComplaint_info);
        addComplaintDetailsRequest.setFunc(func);
        addComplaintDetailsRequest.execute(this);
    }

    private void initData() {
        // Copies the reply field by field. tvTreatmentState shows the managing department and
        // tvPersonnel shows the manager's name.
        tvDepartmentDetails.setText(addComplaintParamsData.getDepartmentName());
        tvName.setText(addComplaintParamsData.getUserName());
        tvComplainant.setText(addComplaintParamsData.getCreatorName());
        tvSource.setText(addComplaintParamsData.getSource());
        tvTypeName.setText(addComplaintParamsData.getType());
        tvSubclass.setText(addComplaintParamsData.getSubclass());
        tvReason.setText(addComplaintParamsData.getContents());
        tvCallback.setText(addComplaintParamsData.getFeedback());
        tvEmergency.setText(addComplaintParamsData.getIsUrgent());
        tvStatus.setText(addComplaintParamsData.getDataStatus());
        tvContact.setText(addComplaintParamsData.getLinkman());
        tvContactPhone.setText(addComplaintParamsData.getPhone());
        tvRush.setText(addComplaintParamsData.getCustomerUrge());
        tvRemark.setText(addComplaintParamsData.getRemark());
        tvTreatmentState.setText(addComplaintParamsData.getManageDepartment());
        tvPersonnel.setText(addComplaintParamsData.getManageName());

        // Unlike the assigned screen, this one shows the reply text and builds no list of assigned
        // users.
        tvDetails.setText(addComplaintParamsData.getReplyTxt());
    }

    /**
     * Wired through the binder's debounced listener. It returns without doing anything while no
     * successful reply has been stored. Otherwise it passes the reply's contract id and enterType
     * to AddComplaintActivity.
     */
    @OnClick(R.id.btn_restart)
    public void onViewClicked() {
        if (addComplaintParamsData == null) {
            return;
        }
        startActivity(new Intent(this, AddComplaintActivity.class)
                .putExtra("contractId", addComplaintParamsData.getContractId())
                .putExtra("enterType", enterType));

        // Closing this screen after starting the new one means Back does not return to the
        // completed details.
        finish();
    }
}
