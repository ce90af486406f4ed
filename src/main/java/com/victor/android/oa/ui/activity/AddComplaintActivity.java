/*
 * Lets a user fill in and submit a complaint form. Each row opens a picker or edit screen with
 * startActivityForResult. onActivityResult writes the returned text into that row's TextView and,
 * for list pickers, keeps the returned position string in an id field that doSubmit sends later.
 * The enterType extra read in initView decides which rows are shown and required, the userType
 * sent, and which func name the request uses. doSubmit validates the displayed texts in a fixed
 * order, serializes the parameters with Gson and runs AddComplaintRequest. On success its callback
 * opens the complaint list and closes this screen; on failure it re-enables submit.
 */
package com.victor.android.oa.ui.activity;

import android.content.Intent;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.EditText;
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
import com.victor.android.oa.httprequest.AddComplaintRequest;
import com.victor.android.oa.model.Envelope;
import com.victor.android.oa.model.LoginUserData;
import com.victor.android.oa.model.NormalListData;
import com.victor.android.oa.model.params.AddComplaintParamsData;

import java.util.ArrayList;

/**
 * 新增投诉
 */
public class AddComplaintActivity extends BaseToolBarActivity {


    @Bind(R.id.btn_submit)
    Button btnSubmit;
    @Bind(R.id.btn_clear)
    Button btnClear;
    @Bind(R.id.tv_source)
    TextView tvSource;
    @Bind(R.id.rl_source)
    RelativeLayout rlSource;
    @Bind(R.id.tv_type_name)
    TextView tvTypeName;
    @Bind(R.id.rl_type)
    RelativeLayout rlType;
    @Bind(R.id.tv_subclass)
    TextView tvSubclass;
    @Bind(R.id.rl_subclass)
    RelativeLayout rlSubclass;
    @Bind(R.id.et_reason)
    EditText etReason;
    @Bind(R.id.tv_callback)
    TextView tvCallback;
    @Bind(R.id.rl_callback)
    RelativeLayout rlCallback;
    @Bind(R.id.tv_emergency)
    TextView tvEmergency;
    @Bind(R.id.rl_emergency)
    RelativeLayout rlEmergency;
    @Bind(R.id.tv_contact)
    TextView tvContact;
    @Bind(R.id.rl_contact)
    RelativeLayout rlContact;
    @Bind(R.id.tv_contact_phone)
    TextView tvContactPhone;
    @Bind(R.id.rl_contact_phone)
    RelativeLayout rlContactPhone;
    @Bind(R.id.tv_rush)
    TextView tvRush;
    @Bind(R.id.rl_rush)
    RelativeLayout rlRush;
    @Bind(R.id.et_remark)
    EditText etRemark;
    @Bind(R.id.sv)
    ScrollView sv;
    @Bind(R.id.rl_complaint_to)
    RelativeLayout rlComplaintTo;
    @Bind(R.id.ly_user_complaint)
    LinearLayout lyUserComplaint;
    @Bind(R.id.tv_department)
    TextView tvDepartment;
    @Bind(R.id.tv_name)
    TextView tvName;
    /**
     * 提报人
     */
    @Bind(R.id.view_proposer)
    View viewProposer;
    /**
     * contractId comes from the CONTRACT_ID extra and is sent unchanged. getStringExtra gives null
     * when the caller did not pass it.
     */
    private String contractId;
    /**
     * This id and the ones below it hold the resultPosition strings returned by the list pickers.
     * Each is set only in onActivityResult and stays null until its row is picked.
     */
    private String sourceId;
    private String typeId;
    private String subclassId;
    private String callBackId;
    private String emergencyId;
    private String rushId;
    private AddComplaintRequest addComplaintRequest;
    /**
     * enterType selects the mode: "0" shows the department and name rows, and "1" requires a
     * source. initView replaces this empty default with the intent extra.
     */
    private String enterType = "";
    /**
     * userDepartmentId starts as "0" and is replaced by the chosen department id. doSubmit sends
     * it as departmentId whether or not a department was picked.
     */
    private String userDepartmentId = "0";
    /**
     * userId is set when a name is picked and is cleared whenever a different department is
     * chosen.
     */
    private String userId = "";
    private String userType = "";
    private String func = "";
    /**
     * bScroll gates the global layout listener. It turns true when etRemark gains focus and false
     * when an edit screen is launched.
     */
    private boolean bScroll;

    /**
     * These are the intent extra keys callers use to pass the mode and the contract id to this
     * screen.
     */
    public static final String ENTER_TYPE = "enterType";
    public static final String CONTRACT_ID = "contractId";

    @Override
    public void onCreate() {
        // The layout must be set before ButterKnife.bind, because the binder looks up every
        // required view in it.
        setContentView(R.layout.activity_add_complaint);
        ButterKnife.bind(this);
    }

    @Override
    public void onPostCreate() {
        // initView runs from the post-create hook, after binding, because it uses sv, etRemark and
        // the row views.
        initView();
    }

    private void initView() {
        sv.smoothScrollBy(0, 0);
        contractId = getIntent().getStringExtra(CONTRACT_ID);
        enterType = getIntent().getStringExtra(ENTER_TYPE);
        // For example, enterType "1" gives userType "1" and the OA.Complain func. Any other value,
        // such as "0", gives userType "2" and the OA.InternalComplaints func.
        userType = enterType.equals("1") ? "1" : "2";


        func = enterType.equals("1") ? "OA.Complain.setComplanin"
                : "OA.InternalComplaints.setComplanin";
        // Row visibility depends on enterType, so it is applied only after enterType has been
        // read.
        setVisibleView();
        setToolTitle(getString(R.string.title_add_complaint));
        // This runs after each layout pass of the scroll view's tree, and it does nothing unless
        // bScroll is on. It first records the current scroll offset. It then measures how much of
        // the root view lies below the window's visible display frame, which shrinks when
        // something such as the soft keyboard covers the bottom of the window.
        sv.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (bScroll) {
                    int scrollY = sv.getScrollY();
                    Rect rect = new Rect();
                    sv.getWindowVisibleDisplayFrame(rect);
                    int rootInvisibleHeight = sv.getRootView().getHeight() - rect.bottom;
                    // When more than 100 pixels are hidden below the visible frame, the focused
                    // view is scrolled into sight. Otherwise the scroll offset read at the start
                    // of this pass is reapplied.
                    if (rootInvisibleHeight > 100) {
                        int[] location = new int[2];
                        View currentFocusedView = getCurrentFocus();
                        if (currentFocusedView != null) {
                            currentFocusedView.getLocationInWindow(location);
                            // i is how far the focused view's bottom lies below the visible frame.
                            // Example: the view's top is at 1500 in the window, its height is 100
                            // and rect.bottom is 1400. That gives i = 200, so sv scrolls by
                            // etRemark's measured height plus 200.
                            int i = (location[1] + currentFocusedView.getHeight()) - rect.bottom;
                            if (rect.bottom < location[1] + currentFocusedView.getHeight()) {
                                sv.smoothScrollBy(0, etRemark.getMeasuredHeight() + i);
                            }
                        }
                    } else {
                        sv.scrollTo(0, scrollY);
                    }
                }
            }
        });
        // Only the remark field turns the adjustment on. Losing focus does not reset bScroll; only
        // addedEditData does.
        etRemark.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    bScroll = true;
                }
            }
        });
    }

    private void setVisibleView() {
        // Mode "0" shows the complaint-target and user rows and hides the source row and the
        // proposer view. Other modes keep the layout's default visibility.
        if (enterType.equals("0")) {
            rlComplaintTo.setVisibility(View.VISIBLE);
            lyUserComplaint.setVisibility(View.VISIBLE);
            rlSource.setVisibility(View.GONE);
            viewProposer.setVisibility(View.GONE);
        }
    }

    /**
     * Opens the free-text edit screen prefilled with the row's current value, and the text comes
     * back in the customerResult extra under requestCoded. bScroll is switched off first, so
     * layout passes while that screen is in front or on return do not scroll sv until etRemark
     * gains focus again.
     */
    private void addedEditData(String title, String hint, String data, int requestCoded) {
        bScroll = false;
        Intent intent = new Intent(this, CustomerAddedEditActivity.class);
        intent.putExtra("customerTitle", title);
        intent.putExtra("customerEditHint", hint);
        intent.putExtra("customerEditData", data);
        startActivityForResult(intent, requestCoded);
    }


    private void doSubmit() {
        // The checks stop at the first empty field and show a single toast. Department and name
        // are required only in mode "0", and the source only in mode "1". Every field from type
        // onward is required in all modes. The checks read displayed texts, not the stored ids.
        if (TextUtils.isEmpty(tvDepartment.getText().toString()) && enterType.equals("0")) {
            makeToast("请选择部门");
        } else if (TextUtils.isEmpty(tvName.getText().toString()) && enterType.equals("0")) {
            makeToast("请选择姓名");
        } else if (TextUtils.isEmpty(tvSource.getText().toString()) && enterType.equals("1")) {
            makeToast("请选择投诉来源");
        } else if (TextUtils.isEmpty(tvTypeName.getText().toString())) {
            makeToast("请选择投诉类型");
        } else if (TextUtils.isEmpty(tvSubclass.getText().toString())) {
            makeToast("请选择子类");
        } else if (TextUtils.isEmpty(etReason.getText().toString())) {
            makeToast("请填写投诉详情");
        } else if (TextUtils.isEmpty(tvCallback.getText().toString())) {
            makeToast("请选择投诉反馈");
        } else if (TextUtils.isEmpty(tvEmergency.getText().toString())) {
            makeToast("请选择是否紧急");
        } else if (TextUtils.isEmpty(tvContact.getText().toString())) {
            makeToast("请填写投诉联系人");
        } else if (TextUtils.isEmpty(tvContactPhone.getText().toString())) {
            makeToast("请填写投诉联系人手机号");
        } else if (TextUtils.isEmpty(tvRush.getText().toString())) {
            makeToast("请选择投诉催/反馈");
        } else {
            // The callback runs when the request completes. A successful envelope opens the
            // complaint list with the same userType and enterType, then finishes this screen. A
            // failed envelope or an error re-enables submit and toasts the server or error
            // message.
            addComplaintRequest = new AddComplaintRequest(new DataCallback<Envelope<NormalListData>>() {
                @Override
                public void onSuccess(Envelope<NormalListData> response) {
                    if (response.isSuccess()) {
                        startActivity(new Intent(AddComplaintActivity.this, ComplaintListActivity.class).
                                putExtra("userType", userType).putExtra("enterType", enterType));
                        makeToast(getString(R.string.add_complaint_success));
                        finish();

                    } else {
                        btnSubmit.setEnabled(true);
                        makeToast(response.getMesage());
                    }
                }

                @Override
                public void onError(int errorCode, String errorMsg) {
                    btnSubmit.setEnabled(true);
                    makeToast(errorMsg);
                }
            });

            // Picker-backed fields take the stored ids, while contact, phone, department name and
            // user name take the displayed text. Unless a department and a name were picked,
            // departmentId is "0" and userId is empty.
            AddComplaintParamsData data = new AddComplaintParamsData();
            data.setUid(LoginUserData.getLoginUser().getUid());
            data.setContractId(contractId);
            data.setSource(sourceId);
            data.setType(typeId);
            data.setSubclass(subclassId);
            data.setContents(etReason.getText().toString());
            data.setFeedback(callBackId);
            data.setIsUrgent(emergencyId);
            data.setCustomerUrge(rushId);
            data.setRemark(etRemark.getText().toString());
            data.setLinkman(tvContact.getText().toString());
            data.setPhone(tvContactPhone.getText().toString());
            data.setUserType(userType);
            data.setDepartmentId(userDepartmentId);
            data.setDepartmentName(tvDepartment.getText().toString());
            data.setUserId(userId);
            data.setUserName(tvName.getText().toString());
            // The whole parameter object becomes one JSON string, which is handed to the request
            // together with the func chosen in initView.
            String json = new Gson().toJson(data);
            addComplaintRequest.setParams(json);
            addComplaintRequest.setFunc(func);
            // Submit is disabled before execute, so another tap cannot send the form while the
            // request is pending. Only the failure paths in the callback enable it again.
            btnSubmit.setEnabled(false);
            addComplaintRequest.execute(this);
        }
    }

    @Override
    public void whenDestroy() {
        // addComplaintRequest stays null until doSubmit passes validation. Otherwise, cancel is
        // called on the request that doSubmit created.
        if (addComplaintRequest != null) {
            addComplaintRequest.cancel();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled returns leave the form unchanged. Each case must use the request code its
        // launcher passed: createType uses 111, createSubclass 113, the contact edit 1000 and the
        // phone edit 1006.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                /**
                 * 投诉来源
                 */
                case NormalSelectListActivity.SOURCE_REQUEST_CODE:
                    // List pickers return the chosen label as resultData and its position as
                    // resultPosition. The label is shown in the row, and the position string is
                    // kept as the id sent on submit.
                    String resultSource = data.getExtras().getString("resultData");
                    tvSource.setText(resultSource);
                    sourceId = data.getExtras().getString("resultPosition");
                    break;
                /**
                 * 投诉类型
                 */
                case 111:
                    String resultType = data.getExtras().getString("resultData");
                    tvTypeName.setText(resultType);
                    typeId = data.getExtras().getString("resultPosition");
                    break;
                /**
                 * 投诉子类
                 */
                case 113:
                    String resultSubclass = data.getExtras().getString("resultData");
                    tvSubclass.setText(resultSubclass);
                    subclassId = data.getExtras().getString("resultPosition");
                    break;
                /**
                 * 投诉反馈
                 */
                case NormalSelectListActivity.CALLBACK_REQUEST_CODE:
                    String resultCallBack = data.getExtras().getString("resultData");
                    tvCallback.setText(resultCallBack);
                    callBackId = data.getExtras().getString("resultPosition");
                    break;
                /**
                 * 是否紧急
                 */
                case NormalSelectListActivity.EMERGENCY_REQUEST_CODE:
                    String resultEmergency = data.getExtras().getString("resultData");
                    tvEmergency.setText(resultEmergency);
                    // The emergency position is remapped before storing: "1" becomes "0" and "2"
                    // becomes "1". Any other position leaves emergencyId unchanged.
                    switch (data.getExtras().getString("resultPosition")) {
                        case "1":
                            emergencyId = "0";
                            break;
                        case "2":
                            emergencyId = "1";
                            break;
                    }
                    break;
                /**
                 * 投诉联系人
                 */
                case 1000:
                    // Edit screens return only text. It is kept in the TextView, which doSubmit
                    // reads directly.
                    String resultContact = data.getExtras().getString("customerResult");
                    tvContact.setText(resultContact);
                    break;
                /**
                 * 联系人手机
                 */
                case 1006:
                    String resultPhone = data.getExtras().getString("customerResult");
                    tvContactPhone.setText(resultPhone);
                    break;
                /**
                 * 投诉催/反馈
                 */
                case NormalSelectListActivity.RUSH_REQUEST_CODE:
                    String resultRush = data.getExtras().getString("resultData");
                    tvRush.setText(resultRush);
                    rushId = data.getExtras().getString("resultPosition");
                    break;
                /**
                 * 选择部门
                 */
                case UserDepartmentActivity.REQUEST_CODE:
                    String departmentName = data.getExtras().getString("resultName");
                    String newDepartmentId = data.getExtras().getString("resultId");
                    // A different department id clears the chosen person, so a name picked under
                    // an earlier department is not submitted with the new one. Picking the same
                    // department again keeps the name.
                    if (!TextUtils.equals(userDepartmentId, newDepartmentId)) {
                        userId = "";
                        tvName.setText("");
                    }
                    userDepartmentId = newDepartmentId;
                    tvDepartment.setText(departmentName);
                    break;
                /**
                 * 选择姓名
                 */
                case NormalListSearchActivity.REQUEST_CODE:
                    String dataName = data.getExtras().getString("resultData");
                    // The picked person's id and displayed name are stored together, and userId is
                    // sent as the userId parameter.
                    userId = data.getExtras().getString("resultId");
                    tvName.setText(dataName);
                    break;
            }

        }
    }

    /**
     * 创建来源
     */
    private void createSource() {
        // Each create method builds its option list, passes it as dataList, and starts the shared
        // list picker with its own request code.
        ArrayList<String> list = new ArrayList<>();
        list.add("电话");
        list.add("现场");
        list.add("其他");
        Intent intent = new Intent(AddComplaintActivity.this, NormalSelectListActivity.class);
        intent.putExtra("dataList", list);
        intent.putExtra("toolTitle", getString(R.string.text_complaint_create_title_source));
        startActivityForResult(intent, NormalSelectListActivity.SOURCE_REQUEST_CODE);
    }

    /**
     * 创建类型
     */
    private void createType() {
        ArrayList<String> list = new ArrayList<>();
        list.add("合伙人投诉");
        list.add("课程投诉");
        list.add("工作人员投诉");
        list.add("其他");
        Intent intent = new Intent(AddComplaintActivity.this, NormalSelectListActivity.class);
        intent.putExtra("dataList", list);
        intent.putExtra("toolTitle", getString(R.string.text_complaint_create_title_type));
        // 111 must match the type case in onActivityResult, or the picked type is never stored.
        startActivityForResult(intent, 111);
    }

    /**
     * 创建子类
     */
    private void createSubclass() {
        ArrayList<String> list = new ArrayList<>();
        list.add("返款");
        list.add("退款");
        list.add("转款");
        list.add("归属");
        Intent intent = new Intent(AddComplaintActivity.this, NormalSelectListActivity.class);
        intent.putExtra("dataList", list);
        intent.putExtra("toolTitle", getString(R.string.text_complaint_create_title_subclass));
        // 113 must stay in step with the subclass case in onActivityResult.
        startActivityForResult(intent, 113);
    }

    /**
     * 创建投诉反馈
     */
    private void createCallback() {
        ArrayList<String> list = new ArrayList<>();
        list.add("需要");
        list.add("不需要");
        Intent intent = new Intent(AddComplaintActivity.this, NormalSelectListActivity.class);
        intent.putExtra("dataList", list);
        intent.putExtra("toolTitle", getString(R.string.text_complaint_create_callback));
        startActivityForResult(intent, NormalSelectListActivity.CALLBACK_REQUEST_CODE);
    }

    /**
     * 选择是否紧急
     */
    private void createEmergency() {
        // The options are listed as no, then yes. onActivityResult remaps the returned position
        // before storing it in emergencyId.
        ArrayList<String> list = new ArrayList<>();
        list.add("否");
        list.add("是");
        Intent intent = new Intent(AddComplaintActivity.this, NormalSelectListActivity.class);
        intent.putExtra("dataList", list);
        intent.putExtra("toolTitle", getString(R.string.text_complaint_create_emergency));
        startActivityForResult(intent, NormalSelectListActivity.EMERGENCY_REQUEST_CODE);
    }

    /**
     * 创建投诉催/反馈
     */
    private void createRush() {
        ArrayList<String> list = new ArrayList<>();
        list.add("客户催");
        list.add("主管催");
        list.add("客户反馈");
        Intent intent = new Intent(AddComplaintActivity.this, NormalSelectListActivity.class);
        intent.putExtra("dataList", list);
        intent.putExtra("toolTitle", getString(R.string.text_complaint_create_emergency_rush));
        startActivityForResult(intent, NormalSelectListActivity.RUSH_REQUEST_CODE);
    }

    @OnClick({R.id.btn_submit, R.id.btn_clear, R.id.rl_source, R.id.rl_type, R.id.rl_subclass, R.id.rl_callback, R.id.rl_emergency, R.id.rl_contact, R.id.rl_contact_phone, R.id.rl_rush, R.id.ll_department, R.id.ll_name, R.id.rl_name})
    public void onViewClicked(View view) {
        // Every bound click lands here and is routed by view id. Ids without a case fall through
        // and do nothing.
        switch (view.getId()) {
            case R.id.btn_submit:
                doSubmit();
                break;
            case R.id.btn_clear:
                doClear();
                break;
            case R.id.rl_source:
                createSource();
                break;
            case R.id.rl_type:
                createType();
                break;
            case R.id.rl_subclass:
                createSubclass();
                break;
            case R.id.rl_callback:
                createCallback();
                break;
            case R.id.rl_emergency:
                createEmergency();
                break;
            case R.id.rl_contact:
                // The contact and phone rows open the same edit screen, with different titles and
                // hints and with request codes 1000 and 1006.
                addedEditData(getString(R.string.text_customer_edit_title_contact), getString(R.string.text_complaint_edit_hint_contact),
                        tvContact.getText().toString(), 1000);
                break;
            case R.id.rl_contact_phone:
                addedEditData(getString(R.string.text_complaint_edit_title_phone), getString(R.string.text_complaint_edit_hint_phone),
                        tvContactPhone.getText().toString(), 1006);
                break;
            case R.id.rl_rush:
                createRush();
                break;
            case R.id.ll_department:
                toDepartment();
                break;
            case R.id.rl_name:
                // The name list is filtered by department, so picking a name is refused until a
                // department is shown. The arguments are the title, the service func, the request
                // code, "0" as the hasPage flag, and the current department id.
                if (TextUtils.isEmpty(tvDepartment.getText().toString())) {
                    makeToast("请先选择部门");
                } else {
                    toSelectName("姓名", "OA.Template.getUsers", NormalListSearchActivity.REQUEST_CODE, "0",
                            userDepartmentId);
                }
                break;
        }

    }

    private void toDepartment() {
        Intent intent = new Intent(this, UserDepartmentActivity.class);
        intent.putExtra("", "部门");
        startActivityForResult(intent, UserDepartmentActivity.REQUEST_CODE);
    }

    //跳转姓名页
    private void toSelectName(String title, String func, int requestCode, String id,
                              String id2) {
        // id is sent as hasPage and id2 as departmentId. The result comes back as resultData and
        // resultId under requestCode.
        Intent intent = new Intent(this, NormalListSearchActivity.class);
        intent.putExtra("normalTitle", title);
        intent.putExtra("requestFunc", func);
        intent.putExtra("hasPage", id);
        intent.putExtra("departmentId", id2);
        startActivityForResult(intent, requestCode);
    }

    /**
     * 清空数据
     */
    private void doClear() {
        // Empties the displayed text of every row, so doSubmit's checks reject the form until the
        // fields are filled again.
        tvSource.setText("");
        tvTypeName.setText("");
        tvSubclass.setText("");
        tvCallback.setText("");
        tvEmergency.setText("");
        tvContact.setText("");
        tvContactPhone.setText("");
        tvRush.setText("");
        etRemark.setText("");
        etReason.setText("");
        tvDepartment.setText("");
        tvName.setText("");
    }

}
