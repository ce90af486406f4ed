/*
 * Shows the details of one complaint together with the list of people it was assigned to. onCreate
 * inflates the layout and binds the views. initView, reached from onPostCreate, relies on those
 * bindings. It reads the complaint id and user type from the intent, sets row visibility, and
 * sends one details request whose remote method depends on the user type. A successful reply fills
 * the text views and inflates one row per assigned user into lyAssigned. A reply marked
 * unsuccessful, or an error, only shows a toast. whenDestroy cancels the request if it was
 * created.
 */
package com.victor.android.oa.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.victor.android.oa.R;
import com.victor.android.oa.base.network.DataCallback;
import com.victor.android.oa.base.ui.BaseToolBarActivity;
import com.victor.android.oa.httprequest.AddComplaintDetailsRequest;
import com.victor.android.oa.model.Envelope;
import com.victor.android.oa.model.LoginUserData;
import com.victor.android.oa.model.params.AddComplaintParamsData;

/**
 * 该Activity用户投诉详情【已指派】 详情界面
 */

public class ComplaintDetailsAssignedActivity extends BaseToolBarActivity {


    /**
     * Intent extra keys. Callers put the complaint id under ID and the user type under USER_TYPE.
     * The type decides both the remote method and whether the "my complaint" rows are shown.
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
    @Bind(R.id.sv)
    ScrollView sv;
    @Bind(R.id.ly_assigned)
    LinearLayout lyAssigned;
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

    /**
     * Both values are read from the intent in initView. userType must be present, because initView
     * and setView call equals on it.
     */
    private String id;
    private String userType;

    /**
     * Stays null until a reply marked successful arrives. It then holds the data that initData and
     * initAssignedView copy into the views.
     */
    private AddComplaintParamsData addComplaintParamsData;
    private AddComplaintDetailsRequest addComplaintDetailsRequest;
    /**
     * The name of the remote method sent with the request. It is chosen once in initView from
     * userType.
     */
    private String func;

    @Override
    public void onCreate() {
        setContentView(R.layout.activity_complaint_details_assigned);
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
        // getStringExtra returns null when the extra is absent. The equals calls below would then
        // throw, so callers must always supply USER_TYPE.
        userType = getIntent().getStringExtra(USER_TYPE);

        // Example: userType "1" selects "OA.Complain.getComplaninDetails". Any other value, such
        // as "2", selects "OA.InternalComplaints.getComplaninDetails".
        func = userType.equals("1") ? "OA.Complain.getComplaninDetails" : "OA.InternalComplaints.getComplaninDetails";

        // Visibility depends only on userType, so it is set before the request rather than when
        // the reply arrives.
        setView();
        getData();
    }


    private void setView() {
        // Only "2" switches rows. It shows the complaint-target row and the user-complaint block,
        // and hides the source row and viewProposer. Other values keep the layout's default
        // visibility.
        if (userType.equals("2")) {
            //展示“我的投诉”
            rlComplaintTo.setVisibility(View.VISIBLE);
            lyUserComplaint.setVisibility(View.VISIBLE);
            rlSource.setVisibility(View.GONE);
            viewProposer.setVisibility(View.GONE);
        }
    }

    private void getData() {
        // The request is kept in a field so that whenDestroy can cancel it. A reply with isSuccess
        // false shows the server's message and leaves addComplaintParamsData unchanged.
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

        // The request body is a new params object that carries only the logged-in user's uid and
        // the complaint id. Gson omits null fields by default, so the other fields are left out of
        // the JSON.
        AddComplaintParamsData addComplaintParams = new AddComplaintParamsData();
        addComplaintParams.setUid(LoginUserData.getLoginUser().getUid());
        addComplaintParams.setId(id);

        String addComplaint_info = new Gson().toJson(addComplaintParams);
        addComplaintDetailsRequest.setParams(addComplaint_info);
        addComplaintDetailsRequest.setFunc(func);
        addComplaintDetailsRequest.execute(this);
    }

    private void initData() {
        // Each text view gets one field of the reply. tvTreatmentState shows the managing
        // department and tvPersonnel shows the manager's name.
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

        // The assigned-user rows are built only after a successful reply, because they come from
        // the same data.
        initAssignedView();
    }

    /**
     * 初始化已指派详情
     */
    private void initAssignedView() {
        // Clears rows left by an earlier reply, so that a second call does not duplicate them.
        lyAssigned.removeAllViews();
        // One row is inflated per entry in getUsers(). An empty list leaves lyAssigned with no
        // rows.
        for (int i = 0; i < addComplaintParamsData.getUsers().size(); i++) {
            View assignedView = View.inflate(this, R.layout.assigned_details_item, null);
            TextView tvPerson = (TextView) assignedView.findViewById(R.id.tv_person);
            // This local tvStatus hides the field of the same name. It is the status view inside
            // the new row, not the screen's status view.
            TextView tvStatus = (TextView) assignedView.findViewById(R.id.tv_status);
            TextView tvInstruction = (TextView) assignedView.findViewById(R.id.tv_instruction);
            tvPerson.setText(addComplaintParamsData.getUsers().get(i).getUsername());
            tvStatus.setText(addComplaintParamsData.getUsers().get(i).getType_status());
            tvInstruction.setText(addComplaintParamsData.getUsers().get(i).getReply());
            lyAssigned.addView(assignedView);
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
}
