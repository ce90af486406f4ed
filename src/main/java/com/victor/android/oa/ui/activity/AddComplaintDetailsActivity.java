/*
 * Loads one complaint by id and lets the signed-in user act on it in one of three ways decided by
 * userStatus: process or assign it while seeing earlier assignees, view it read-only, or send a
 * reply as an assignee. initView reads the id and userType extras, picks the remote function
 * names, sets defaults and calls getData. Its success callback stores the response, and initData
 * fills the text views and chooses the panels. Department, handler and assignee pickers are
 * separate activities whose results arrive in onActivityResult and feed what doSubmit sends.
 * Submit runs doAssignedSubmit when userStatus is "2" and doSubmit otherwise; a successful reply
 * to either sets RESULT_OK and finishes.
 */
package com.victor.android.oa.ui.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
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
import com.victor.android.oa.httprequest.ComplaintDetailAddRequest;
import com.victor.android.oa.httprequest.ComplaintDetailAssignedRequest;
import com.victor.android.oa.model.Envelope;
import com.victor.android.oa.model.LoginUserData;
import com.victor.android.oa.model.OAServicePersonData;
import com.victor.android.oa.model.params.AddComplaintParamsData;
import com.victor.android.oa.model.params.ComplaintUsersParamsData;

import java.util.ArrayList;

/**
 * 投诉详情处理界面：userType 为 1 时为客户投诉，其他为内部投诉。
 */

public class AddComplaintDetailsActivity extends BaseToolBarActivity
        implements RadioGroup.OnCheckedChangeListener {
    public static final int REQUEST_CODE = 200;
    /**
     * These are intent extra keys read in initView. USER_TYPE must be present: equals is called on
     * its value directly, so a missing extra throws NullPointerException before anything loads.
     */
    public static final String ID = "id";
    public static final String USER_TYPE = "userType";

    /**
     * Request objects are kept in fields so whenDestroy can cancel them. Each one stays null until
     * its own method has run.
     */
    private AddComplaintDetailsRequest addComplaintDetailsRequest;
    /**
     * Holds the complaint detail from the last successful getData and is null until then. initData
     * and initAssignedView read it, and both run only from that success path.
     */
    private AddComplaintParamsData addComplaintParamsData;
    private ComplaintDetailAssignedRequest complaintDetailAssignedRequest;
    private ComplaintDetailAddRequest complaintDetailAddRequest;

    /**
     * selectServiceList goes to the assignee picker as the current selection and is replaced by
     * the picker's result. selectUserList is rebuilt from it as name/uid pairs and is what
     * doSubmit sends when checkStatus is "3".
     */
    private ArrayList<OAServicePersonData> selectServiceList;
    private ArrayList<ComplaintUsersParamsData> selectUserList;

    /**
     * manageUid and userDepartmentId come from picker results; manageUid is reset to empty
     * whenever the department changes. userStatus decides both the layout and the submit path. The
     * three func names are chosen once from userType.
     */
    private String manageUid, userDepartmentId, userType, id, userStatus, func, funcDetails, funcAssigned;

    @Bind(R.id.btn_submit)
    Button btnSubmit;
    @Bind(R.id.btn_clear)
    Button btnClear;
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
    @Bind(R.id.tv_contact_phone)
    TextView tvContactPhone;
    @Bind(R.id.tv_rush)
    TextView tvRush;
    @Bind(R.id.tv_remark)
    TextView tvRemark;
    @Bind(R.id.et_treatment_state_detail)
    EditText etTreatmentStateDetail;
    @Bind(R.id.sv)
    ScrollView sv;
    @Bind(R.id.ly_personnel)
    LinearLayout lyPersonnel;
    @Bind(R.id.rl_personnel)
    RelativeLayout rlPersonnel;
    @Bind(R.id.rb_completed)
    RadioButton rbCompleted;
    @Bind(R.id.rb_assigned)
    RadioButton rbAssigned;
    @Bind(R.id.rg_status)
    RadioGroup rgStatus;
    @Bind(R.id.rl_treatment_state_detail)
    RelativeLayout rlTreatmentStateDetail;
    @Bind(R.id.tv_department)
    TextView tvDepartment;
    @Bind(R.id.rl_department)
    RelativeLayout rlDepartment;
    @Bind(R.id.tv_handling_person)
    TextView tvHandlingPerson;
    @Bind(R.id.tv_treatment_state)
    TextView tvTreatmentState;
    @Bind(R.id.tv_personnel)
    TextView tvPersonnel;
    @Bind(R.id.tv_details)
    TextView tvDetails;
    @Bind(R.id.rl_handling_person)
    RelativeLayout rlHandlingPerson;
    @Bind(R.id.tv_complainant)
    TextView tvComplainant;
    @Bind(R.id.ly_unOperation)
    LinearLayout lyUnOperation;
    @Bind(R.id.ly_operation)
    LinearLayout lyOperation;
    @Bind(R.id.view0)
    View view0;
    @Bind(R.id.view1)
    View view1;
    @Bind(R.id.view2)
    View view2;
    @Bind(R.id.ly_assigned)
    LinearLayout lyAssigned;
    @Bind(R.id.view3)
    View view3;
    @Bind(R.id.tv_complaint_to)
    TextView tvComplaintTo;
    @Bind(R.id.rl_complaint_to)
    RelativeLayout rlComplaintTo;
    @Bind(R.id.tv_department_details)
    TextView tvDepartmentDetails;
    @Bind(R.id.tv_name)
    TextView tvName;
    @Bind(R.id.ly_user_complaint)
    LinearLayout lyUserComplaint;
    @Bind(R.id.rl_source)
    RelativeLayout rlSource;
    @Bind(R.id.view_proposer)
    View viewProposer;
    @Bind(R.id.view_personnel)
    View viewPersonnel;
    /**
     * Either "1" (process) or "3" (assign), set in initView and onCheckedChanged. It is sent as
     * dataStatus and decides whether assignees are required and sent.
     */
    private String checkStatus;
    /**
     * Each loop pass in onActivityResult assigns a fresh object here, so entries already added to
     * selectUserList are never overwritten.
     */
    private ComplaintUsersParamsData userData;

    @Override
    public void onCreate() {
        // The layout must be set before ButterKnife.bind, because binding looks up every required
        // view in it and throws on the first one it cannot find.
        setContentView(R.layout.activity_add_complaint_details);
        ButterKnife.bind(this);
    }

    @Override
    public void onPostCreate() {
        initView();
    }

    private void initView() {
        id = getIntent().getStringExtra(ID);
        userType = getIntent().getStringExtra(USER_TYPE);

        // All three names follow one rule: "1" selects the customer variant and any other value
        // the internal one. For example, userType "2" fetches details with
        // OA.InternalComplaints.getComplaninDetails.
        func = userType.equals("1") ? "OA.Complain.getComplaninDetails" :
                "OA.InternalComplaints.getComplaninDetails";
        funcAssigned = userType.equals("1") ? "OA.Complain.setManageAssistant" :
                "OA.InternalComplaints.setManageAssistant";
        funcDetails = userType.equals("1") ? "OA.Complain.setManageComplain" :
                "OA.InternalComplaints.setManageComplain";

        // Only "2" shows the complaint-to and user rows and hides the source row. A value such as
        // "3" still uses the internal functions but keeps the customer layout.
        if (userType.equals("2")) {
            rlComplaintTo.setVisibility(View.VISIBLE);
            lyUserComplaint.setVisibility(View.VISIBLE);
            rlSource.setVisibility(View.GONE);
            viewProposer.setVisibility(View.GONE);
        }

        setToolTitle(getString(R.string.approval));

        selectServiceList = new ArrayList<>();
        selectUserList = new ArrayList<>();

        // checkStatus is set directly below rather than through this listener. The hidden
        // personnel row matches the process option that "1" stands for.
        rgStatus.setOnCheckedChangeListener(this);

        rlPersonnel.setVisibility(View.GONE);
        viewPersonnel.setVisibility(View.GONE);
        checkStatus = "1";

        getData();
    }

    private void getData() {
        // When the envelope reports success, the response replaces the field and initData redraws.
        // A failed envelope or a transport error only shows a toast and leaves the layout
        // unfilled.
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
            public void onError(int code, String description) {
                makeToast(description);
            }
        });
        // This local shadows the field of the same name. It carries only uid and id as the JSON
        // request body; the field itself is set only from the response.
        AddComplaintParamsData addComplaintParamsData = new AddComplaintParamsData();
        addComplaintParamsData.setUid(LoginUserData.getLoginUser().getUid());
        addComplaintParamsData.setId(id);
        String data = new Gson().toJson(addComplaintParamsData);
        addComplaintDetailsRequest.setParams(data);
        addComplaintDetailsRequest.setFunc(func);
        addComplaintDetailsRequest.execute(this);
    }

    private void initData() {
        // A login user whose status value is "1" always gets the process-or-assign layout ("0"),
        // whatever the server says. Every other user follows the userStatus returned for this
        // complaint.
        if (LoginUserData.getLoginUser().userStatus().getValue().equals("1")) {
            userStatus = "0";
        } else {
            userStatus = addComplaintParamsData.getUserStatus();
        }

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

        // A switch on a null String throws NullPointerException. A value matching none of the
        // cases leaves the panels as the layout declares them. Example: "2" keeps the operation
        // panel but reduces it to one relabelled option with no department or handler rows, which
        // fits doAssignedSubmit sending only the reply.
        switch (userStatus) {
            case "0":
                view0.setVisibility(View.VISIBLE);
                view1.setVisibility(View.GONE);
                lyUnOperation.setVisibility(View.GONE);
                lyOperation.setVisibility(View.VISIBLE);
                initAssignedView();
                break;
            case "1":
                view0.setVisibility(View.GONE);
                view1.setVisibility(View.VISIBLE);
                lyUnOperation.setVisibility(View.VISIBLE);
                lyOperation.setVisibility(View.GONE);
                break;
            case "2":
                rbCompleted.setText("处理");
                rbAssigned.setVisibility(View.GONE);
                rlDepartment.setVisibility(View.GONE);
                rlHandlingPerson.setVisibility(View.GONE);

                view0.setVisibility(View.VISIBLE);
                view1.setVisibility(View.GONE);
                view2.setVisibility(View.GONE);
                view3.setVisibility(View.GONE);

                lyUnOperation.setVisibility(View.GONE);
                lyOperation.setVisibility(View.VISIBLE);
                break;
        }
    }

    private void initAssignedView() {
        // The container is cleared first so a repeated load cannot stack duplicate rows. One row
        // is inflated per entry of getUsers. The locals tvName and tvStatus shadow the bound
        // fields and refer to views inside the row.
        lyAssigned.removeAllViews();
        for (int i = 0; i < addComplaintParamsData.getUsers().size(); i++) {
            View itemView = View.inflate(AddComplaintDetailsActivity.this, R.layout.item_add_complaint_assigned_details, null);
            TextView tvName = (TextView) itemView.findViewById(R.id.tv_assigned_name);
            TextView tvStatus = (TextView) itemView.findViewById(R.id.tv_status);
            TextView tvReply = (TextView) itemView.findViewById(R.id.tv_details);

            tvName.setText(addComplaintParamsData.getUsers().get(i).getUsername());
            tvStatus.setText(addComplaintParamsData.getUsers().get(i).getType_status());
            tvReply.setText(addComplaintParamsData.getUsers().get(i).getReply());
            lyAssigned.addView(itemView);
        }
    }

    private void doSubmit() {
        // Checks stop at the first failure: department, then handler, then at least one assignee,
        // which is required only when checkStatus is "3". Example: with both pickers filled,
        // checkStatus "3" and nobody selected, a toast shows and no request is sent; with "1" the
        // empty list passes.
        if (TextUtils.isEmpty(tvDepartment.getText().toString())) {
            makeToast("请选择处理部门");
        } else if (TextUtils.isEmpty(tvHandlingPerson.getText().toString())) {
            makeToast("请选择处理人员");
        } else if (selectUserList.size() == 0 & checkStatus.equals("3")) {
            makeToast("请选择分配人员");
        } else {
            complaintDetailAddRequest = new ComplaintDetailAddRequest(new DataCallback<Envelope>() {
                @Override
                public void onSuccess(Envelope data) {
                    if (data.isSuccess()) {
                        setResult(RESULT_OK);
                        AddComplaintDetailsActivity.this.finish();
                    } else {
                        makeToast(data.getMesage());
                    }
                }

                @Override
                public void onError(int code, String description) {
                    makeToast(description);
                }
            });
            // The department is sent as its shown name rather than userDepartmentId. The handler
            // is sent as both manageUid and the shown name. The reply text is sent in both modes;
            // in assign mode its row is hidden, so it carries whatever was typed before switching.
            AddComplaintParamsData addComplaintParamsData = new AddComplaintParamsData();
            addComplaintParamsData.setUid(LoginUserData.getLoginUser().getUid());
            addComplaintParamsData.setId(id);
            addComplaintParamsData.setManageDepartment(tvDepartment.getText().toString());
            addComplaintParamsData.setManageUid(manageUid);
            addComplaintParamsData.setManageName(tvHandlingPerson.getText().toString());
            addComplaintParamsData.setDataStatus(checkStatus);
            addComplaintParamsData.setReplyTxt(etTreatmentStateDetail.getText().toString());
            // Assignees are attached only in assign mode, so a list left from an earlier assign
            // selection is not sent after switching back to process.
            if (checkStatus.equals("3")) {
                addComplaintParamsData.setUsers(selectUserList);
            }

            String data = new Gson().toJson(addComplaintParamsData);
            complaintDetailAddRequest.setParams(data);
            complaintDetailAddRequest.setFunc(funcDetails);
            complaintDetailAddRequest.execute(this);
        }
    }

    private void doAssignedSubmit() {
        // This path runs no checks. The body carries only uid, id, typeStatus "1" and the reply
        // text, which may be empty, and is sent to funcAssigned.
        complaintDetailAssignedRequest = new ComplaintDetailAssignedRequest(new DataCallback<Envelope>() {
            @Override
            public void onSuccess(Envelope data) {
                if (data.isSuccess()) {
                    setResult(RESULT_OK);
                    AddComplaintDetailsActivity.this.finish();
                } else {
                    makeToast(data.getMesage());
                }
            }

            @Override
            public void onError(int code, String description) {
                makeToast(description);
            }
        });
        AddComplaintParamsData addComplaintParamsData = new AddComplaintParamsData();
        addComplaintParamsData.setUid(LoginUserData.getLoginUser().getUid());
        addComplaintParamsData.setId(id);
        addComplaintParamsData.setTypeStatus("1");
        addComplaintParamsData.setReply(etTreatmentStateDetail.getText().toString());
        String data = new Gson().toJson(addComplaintParamsData);
        complaintDetailAssignedRequest.setParams(data);
        complaintDetailAssignedRequest.setFunc(funcAssigned);
        complaintDetailAssignedRequest.execute(this);
    }

    @Override
    public void whenDestroy() {
        // Each request field is null-checked because it exists only once its path has run; a
        // screen closed without submitting holds just the detail request.
        if (addComplaintDetailsRequest != null) {
            addComplaintDetailsRequest.cancel();
        }
        if (complaintDetailAddRequest != null) {
            complaintDetailAddRequest.cancel();
        }
        if (complaintDetailAssignedRequest != null) {
            complaintDetailAssignedRequest.cancel();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled picker is ignored. For RESULT_OK, getExtras() is dereferenced without a
        // check, so every picker result must carry extras.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // manageUid always takes resultId, but the shown handler name changes only when
                // both title and name are non-empty. Otherwise the previous name stays beside the
                // new id.
                case NormalListSearchActivity.REQUEST_CODE: /**处理人员*/
                    String resultData = data.getExtras().getString("resultData");
                    String normalTitle = data.getExtras().getString("normalTitle");
                    manageUid = data.getExtras().getString("resultId");
                    if (!TextUtils.isEmpty(normalTitle) && !TextUtils.isEmpty(resultData)) {
                        tvHandlingPerson.setText(resultData);
                    }
                    break;
                case UserDepartmentActivity.REQUEST_CODE:/**处理部门*/
                    // Changing department clears both the handler id and the shown name, so
                    // doSubmit stops until a handler is picked again.
                    String resultName = data.getExtras().getString("resultName");
                    userDepartmentId = data.getExtras().getString("resultId");
                    tvDepartment.setText(resultName);
                    manageUid = "";
                    tvHandlingPerson.setText("");
                    break;
                case OABusinessServicePersonActivity.REQUEST_CODE: /**分配人员（可多选）*/
                    // The picker's list replaces the previous selection outright, and both the
                    // rows and selectUserList are rebuilt from it. Because selectUserList was just
                    // cleared, add(i, userData) simply appends in the picker's order.
                    selectServiceList = data.getExtras().getParcelableArrayList("selectPerson");
                    lyPersonnel.removeAllViews();
                    selectUserList.clear();
                    for (int i = 0; i < selectServiceList.size(); i++) {
                        View view = View.inflate(AddComplaintDetailsActivity.this, R.layout.item_select_details, null);
                        TextView personName = (TextView) view.findViewById(R.id.tv_personnel);
                        personName.setText(selectServiceList.get(i).getName());
                        lyPersonnel.addView(view);
                        userData = new ComplaintUsersParamsData();
                        userData.setUsername(selectServiceList.get(i).getName());
                        userData.setUid(selectServiceList.get(i).getUid());
                        selectUserList.add(i, userData);
                    }
                    break;
            }
        }
    }

    /***
     * 选择分配人员（可多选）
     */
    private void setServicePerson() {
        // The current selection is sent under "selectPerson", the same key the result is read from
        // in onActivityResult.
        Intent intent = new Intent(this, OABusinessServicePersonActivity.class);
        intent.putExtra("selectPerson", selectServiceList);
        intent.putExtra("is_Service", "1");
        intent.putExtra("title", "分配人员");
        startActivityForResult(intent, OABusinessServicePersonActivity.REQUEST_CODE);
    }

    /**
     * hasAll travels under the key "hasPage", and departmentId is passed as given.
     * onActivityResult handles only NormalListSearchActivity.REQUEST_CODE as the handler result.
     */
    private void setHandlingPerson(String title, String requestFunc, int requestCode, String hasAll, String departmentId) {
        Intent intent = new Intent(AddComplaintDetailsActivity.this, NormalListSearchActivity.class);
        intent.putExtra("normalTitle", title);
        intent.putExtra("requestFunc", requestFunc);
        intent.putExtra("hasPage", hasAll);
        intent.putExtra("departmentId", departmentId);
        startActivityForResult(intent, requestCode);
    }

    @OnClick({R.id.btn_submit, R.id.btn_clear, R.id.rl_personnel, R.id.rl_department, R.id.rl_handling_person})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_submit:
                // userStatus is null until the detail loads, so a tap before then takes the
                // doSubmit path.
                if ("2".equals(userStatus)) {
                    doAssignedSubmit();
                } else {
                    doSubmit();
                }
                break;
            case R.id.rl_personnel: /**分配人员（可多选）*/
                setServicePerson();
                break;
            case R.id.ll_department: /**处理部门*/
                createDepartment();
                break;
            case R.id.rl_handling_person: /**处理人员*/
                // The handler list is requested with userDepartmentId. The emptiness check reads
                // the shown department name, which is set together with that id.
                if (TextUtils.isEmpty(tvDepartment.getText().toString())) {
                    makeToast("请先选择处理部门");
                } else {
                    setHandlingPerson(getString(R.string.handling_staff), "OA.Template.getUsers", NormalListSearchActivity.REQUEST_CODE, "0", userDepartmentId);
                }
                break;
            case R.id.btn_clear:
                doClear();
                break;
        }
    }

    /**
     * Clears only the listed text views and the reply input. Reason, remark, status, department,
     * handler and all picker state keep their values.
     */
    private void doClear() {
        tvSource.setText("");
        tvTypeName.setText("");
        tvSubclass.setText("");
        tvCallback.setText("");
        tvEmergency.setText("");
        tvContact.setText("");
        tvContactPhone.setText("");
        tvRush.setText("");
        etTreatmentStateDetail.setText("");
    }

    private void createDepartment() {
        Intent intent = new Intent(this, UserDepartmentActivity.class);
        intent.putExtra("", "处理部门");
        startActivityForResult(intent, UserDepartmentActivity.REQUEST_CODE);
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int i) {
        // Two separate checks on the checked id: process shows the reply row and hides the
        // assignee row, and assign does the opposite. Any other id, including -1 when the group is
        // cleared, changes nothing.
        if (rbCompleted.getId() == i) {
            rlPersonnel.setVisibility(View.GONE);
            viewPersonnel.setVisibility(View.GONE);
            rlTreatmentStateDetail.setVisibility(View.VISIBLE);
            checkStatus = "1";
        }
        if (rbAssigned.getId() == i) {
            rlPersonnel.setVisibility(View.VISIBLE);
            viewPersonnel.setVisibility(View.VISIBLE);
            rlTreatmentStateDetail.setVisibility(View.GONE);
            checkStatus = "3";
        }
    }
}
