/*
 * Collects the details of a new user on a form and submits them in one request. Each row opens an
 * editor or picker activity with startActivityForResult. onActivityResult writes the returned text
 * into that row's TextView, and for team, position, job level, department and region it also keeps
 * the chosen ids and names in fields. doSave checks the required rows, builds UserAddedParamsData
 * from the text views and those fields, turns it into JSON with Gson and sends it through
 * AddedUserRequest. On success a dialog offers the user list or a cleared form. The department
 * must be chosen before the position, and changing the department clears the position.
 */
package com.victor.android.oa.ui.activity;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.victor.android.oa.R;
import com.victor.android.oa.base.network.DataCallback;
import com.victor.android.oa.base.tools.DateUtils;
import com.victor.android.oa.base.ui.BaseToolBarActivity;
import com.victor.android.oa.base.view.MyDatePickerDialog;
import com.victor.android.oa.httprequest.AddedUserRequest;
import com.victor.android.oa.model.Envelope;
import com.victor.android.oa.model.LoginUserData;
import com.victor.android.oa.model.ProvinceCityDistrictData;
import com.victor.android.oa.model.params.PositionListParamsData;
import com.victor.android.oa.model.params.UserAddedParamsData;
import com.victor.android.oa.ui.widget.dialog.NormalDialog;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

/**
 * ================================================
 * 创建新用户页面
 * <p/>
 * ================================================
 */
public class UserCreateActivity extends BaseToolBarActivity implements View.OnClickListener {
    /**
     * Each row is a pair: the TextView shows the current value and is what doSave reads, and the
     * RelativeLayout around it is the click target registered in initView.
     */
    @Bind(R.id.tv_user_name)
    TextView tvUserName;
    @Bind(R.id.rl_user_name)
    RelativeLayout rlUserName;
    @Bind(R.id.tv_user_mobile)
    TextView tvUserMobile;
    @Bind(R.id.rl_user_mobile)
    RelativeLayout rlUserMobile;
    @Bind(R.id.tv_user_email)
    TextView tvUserEmail;
    @Bind(R.id.rl_user_email)
    RelativeLayout rlUserEmail;
    @Bind(R.id.tv_region)
    TextView tvRegion;
    @Bind(R.id.rl_region)
    RelativeLayout rlRegion;
    @Bind(R.id.tv_user_team)
    TextView tvUserTeam;
    @Bind(R.id.rl_user_team)
    RelativeLayout rlUserTeam;
    @Bind(R.id.tv_user_company)
    TextView tvUserCompany;
    @Bind(R.id.rl_user_company)
    RelativeLayout rlUserCompany;
    @Bind(R.id.tv_user_job)
    TextView tvUserJob;
    @Bind(R.id.rl_user_job)
    RelativeLayout rlUserJob;
    @Bind(R.id.tv_join_date)
    TextView tvJoinDate;
    @Bind(R.id.rl_join_date)
    RelativeLayout rlJoinDate;
    @Bind(R.id.btn_save)
    Button btnSave;
    @Bind(R.id.btn_clear)
    Button btnClear;
    //日期选择
    private int year;
    /**
     * month is zero-based, as Calendar and DatePicker give it. Together with year and day it holds
     * the last picked date, so the picker reopens on that date; joinDate refills all three with
     * today while the date text is empty.
     */
    private int month;
    private int day;
    @Bind(R.id.tv_user_gender)
    TextView tvUserGender;
    @Bind(R.id.rl_user_gender)
    RelativeLayout rlUserGender;
    @Bind(R.id.tv_is_leader)
    TextView tvIsLeader;
    @Bind(R.id.rl_is_leader)
    RelativeLayout rlIsLeader;
    //用户条件Id，最后传送后台
    private AddedUserRequest addedUserRequest;
    /**
     * Ids returned by the picker pages are sent by doSave exactly as stored. doClear sets them to
     * empty strings, not null.
     */
    private String teamId;
    private String userPositionId;
    private String userDepartmentId;
    private String userJobLevelId;
    //客户地址信息
    private String provinceName;
    /**
     * The region parts are kept separately because the request sends province, city and district
     * as their own fields, while tvRegion only shows them joined together.
     */
    private String cityName;
    private String districtName;
    //自定义弹窗
    private NormalDialog normalDialog;
    //列表请求方法
    private static final String TEAM_REQUEST_FUNC = "User.Alliance.getSystmConfig";
    /**
     * Passed with TEAM_REQUEST_FUNC to NormalListActivity as its listStatus extra when the team
     * row is clicked.
     */
    private static final String TEAM_STATUS = "1";
    private static final String JOB_REQUEST_FUNC = "User.Alliance.getJob";
    //职级
    @Bind(R.id.tv_user_job_level)
    TextView tvUserJobLevel;
    @Bind(R.id.rl_user_job_level)
    RelativeLayout rlUserJobLevel;
    @Bind(R.id.tv_crm_permissions)
    TextView tvCrmPermissions;
    @Bind(R.id.rl_crm_permissions)
    RelativeLayout rlCrmPermissions;
    @Bind(R.id.tv_department)
    TextView tvDepartment;
    @Bind(R.id.rl_department)
    RelativeLayout rlDepartment;


    /**
     * setContentView must come before ButterKnife.bind, because the binder looks up every field in
     * the inflated layout and throws on a missing id.
     */
    @Override
    public void onCreate() {
        setContentView(R.layout.activity_user_create);
        ButterKnife.bind(this);
    }

    /**
     * initView uses the bound fields, so it relies on ButterKnife.bind in onCreate having already
     * run.
     */
    @Override
    public void onPostCreate() {
        initView();
    }

    private void initView() {
        //设置标题
        setToolTitle(getString(R.string.added_user));
        // Every row except the company row gets this activity as its listener, and onClick tells
        // them apart by view id.
        rlUserName.setOnClickListener(this);
        rlUserMobile.setOnClickListener(this);
        rlUserEmail.setOnClickListener(this);
        rlRegion.setOnClickListener(this);
        rlUserTeam.setOnClickListener(this);
        rlUserJob.setOnClickListener(this);
        rlJoinDate.setOnClickListener(this);
        rlUserGender.setOnClickListener(this);
        rlIsLeader.setOnClickListener(this);
        rlUserJobLevel.setOnClickListener(this);
        rlCrmPermissions.setOnClickListener(this);
        rlDepartment.setOnClickListener(this);
        btnSave.setOnClickListener(this);
        btnClear.setOnClickListener(this);
        //所属公司corporation
        tvUserCompany.setText(LoginUserData.getLoginUser().getCompanyName());

    }

    //跳转修改页面
    private void addedEditData(String title, String hint, String data, int requestCode) {
        // Opens the shared text editor with the row's current value as customerEditData, so
        // editing starts from what the row shows. The requestCode tells onActivityResult which row
        // to fill with the returned customerResult.
        Intent intent = new Intent(this, CustomerAddedEditActivity.class);
        intent.putExtra("customerTitle", title);
        intent.putExtra("customerEditHint", hint);
        intent.putExtra("customerEditData", data);
        startActivityForResult(intent, requestCode);
    }

    /**
     * No current value is passed for the region. ProvinceListActivity returns a
     * ProvinceCityDistrictData parcel under resultProvince, which onActivityResult splits into the
     * three region fields.
     */
    private void createCity() {
        Intent intent = new Intent(this, ProvinceListActivity.class);
        startActivityForResult(intent, ProvinceListActivity.REQUEST_CODE);
    }

    /**
     * Opens the generic list page, passing the title, requestFunc, listStatus and hasPage as
     * string extras. Only the team row uses it, with TEAM_REQUEST_FUNC, TEAM_STATUS and hasPage
     * "1".
     */
    private void createListData(String title, String requestFunc, int requestCode, String listStatus, String hasPage) {
        //创建页面
        Intent intent = new Intent(this, NormalListActivity.class);
        intent.putExtra("normalTitle", title);
        intent.putExtra("requestFunc", requestFunc);
        intent.putExtra("listStatus", listStatus);
        intent.putExtra("hasPage", hasPage);
        startActivityForResult(intent, requestCode);
    }

    //入职日期
    private void joinDate() {
        // With no date shown yet, the picker opens on today. Otherwise year, month and day still
        // hold the last choice, so reopening the picker shows it.
        if (TextUtils.isEmpty(tvJoinDate.getText())) {
            Calendar calendar = Calendar.getInstance();
            year = calendar.get(Calendar.YEAR);
            month = calendar.get(Calendar.MONTH);
            day = calendar.get(Calendar.DAY_OF_MONTH);
        }
        //我的日期选择器
        MyDatePickerDialog myDatePickerDialog = new MyDatePickerDialog(this, R.style.MyDatePickerDialogTheme, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                //赋值
                UserCreateActivity.this.year = year;
                UserCreateActivity.this.month = monthOfYear;
                UserCreateActivity.this.day = dayOfMonth;
                // DatePicker months run from 0 to 11, so one is added before formatting: picking
                // the third month gives monthOfYear 2, and the text uses 3. The stored month stays
                // zero-based so it can be passed back to the picker unchanged.
                String date = DateUtils.formatDate(UserCreateActivity.this.year, UserCreateActivity.this.month + 1, UserCreateActivity.this.day);
                tvJoinDate.setText(date);
            }
        }, year, month, day);
        //最晚只能选择今天
        DatePicker datePicker = myDatePickerDialog.getDatePicker();
        // The maximum date is the current time, so a join date in the future cannot be picked.
        // Touching outside closes the dialog without changing the date.
        myDatePickerDialog.setCanceledOnTouchOutside(true);
        datePicker.setMaxDate(new Date().getTime());
        myDatePickerDialog.show();
    }

    private void createJob() {
        // The position page is given the department id, so it opens only once a department has
        // been chosen. Until then a toast asks for the department first.
        if (TextUtils.isEmpty(userDepartmentId)) {
            makeToast(getString(R.string.select_department));
        } else {
            Intent intent = new Intent(this, UserJobActivity.class);
            //带部门Id
            intent.putExtra("departmentId", userDepartmentId);
            startActivityForResult(intent, UserJobActivity.REQUEST_CODE);
        }
    }

    //二选一页面
    private void createSelect(String title, String selectFirst, String selectSecond, String selectData, int requestCode) {
        //创建页面
        Intent intent = new Intent(this, CustomerAddedSelectActivity.class);
        // Opens the two-choice page with the row's current text as customerSelectData. Whatever
        // string comes back as customerSelectResult is shown as it is, and doSave later compares
        // that text with the yes string to derive the flags.
        intent.putExtra("customerTitle", title);
        intent.putExtra("customerSelectFirst", selectFirst);
        intent.putExtra("customerSelectSecond", selectSecond);
        intent.putExtra("customerSelectData", selectData);
        startActivityForResult(intent, requestCode);
    }

    //选择职级
    private void createUserJobLevel() {
        // No current value is passed. The page returns resultId and resultName, which
        // onActivityResult keeps as userJobLevelId and shows in tvUserJobLevel.
        Intent intent = new Intent(this, UserJobLevelActivity.class);
        startActivityForResult(intent, UserJobLevelActivity.REQUEST_CODE);
    }

    //选择部门
    private void createDepartment() {
        Intent intent = new Intent(this, UserDepartmentActivity.class);
        intent.putExtra("", "所在部门");
        startActivityForResult(intent, UserDepartmentActivity.REQUEST_CODE);
    }

    //保存
    private void doSave() {
        // Ten rows are required; team, company and the leader flag are not checked. The check
        // looks only at the shown text, so the ids sent below are whatever the last picker result
        // left in the fields.
        if (TextUtils.isEmpty(tvUserName.getText()) || TextUtils.isEmpty(tvUserMobile.getText()) || TextUtils.isEmpty(tvUserEmail.getText()) || TextUtils.isEmpty(tvRegion.getText()) || TextUtils.isEmpty(tvUserGender.getText()) || TextUtils.isEmpty(tvUserJob.getText()) || TextUtils.isEmpty(tvJoinDate.getText()) || TextUtils.isEmpty(tvCrmPermissions.getText()) || TextUtils.isEmpty(tvUserJobLevel.getText()) || TextUtils.isEmpty(tvDepartment.getText())) {
            makeToast(getString(R.string.user_added_is_null));
        } else {
            // The request is kept in a field so whenDestroy can cancel it. A reply whose envelope
            // is not successful shows the server message in a toast instead of the dialog.
            addedUserRequest = new AddedUserRequest(new DataCallback<Envelope>() {
                @Override
                public void onSuccess(Envelope data) {
                    if (data.isSuccess()) {
                        showNormalDialog();
                    } else {
                        makeToast(data.getMesage());
                    }
                }

                @Override
                public void onError(int status, String msg) {
                    makeToast(msg);
                }
            });
            UserAddedParamsData userAddedParamsData = new UserAddedParamsData();
            userAddedParamsData.setName(tvUserName.getText().toString().trim());
            userAddedParamsData.setMobile(tvUserMobile.getText().toString().trim());
            userAddedParamsData.setEmail(tvUserEmail.getText().toString().trim());
            userAddedParamsData.setTid(teamId);
            // The join date is read back from the text that DateUtils.formatDate wrote in joinDate
            // and converted to a timestamp with DateUtils.dateToTimestamp.
            userAddedParamsData.setEntryDate(DateUtils.dateToTimestamp(tvJoinDate.getText().toString()));
            userAddedParamsData.setProvince(provinceName);
            userAddedParamsData.setCity(cityName);
            userAddedParamsData.setDistrict(districtName);
            //用户的UID
            userAddedParamsData.setUid(LoginUserData.getLoginUser().getId());
            userAddedParamsData.setGender(tvUserGender.getText().toString().trim());
            //是否is_crm
            userAddedParamsData.setIsCrm(tvCrmPermissions.getText().toString().trim().equals(getString(R.string.yes)) ? "1" : "0");
            //是否is_leader
            userAddedParamsData.setIsLeader(tvIsLeader.getText().toString().trim().equals(getString(R.string.yes)) ? "1" : "0");
            // Position, job level and department go as the single entry of the position list,
            // marked as not part-time with "0".
            PositionListParamsData positionListParamsData = new PositionListParamsData();
            positionListParamsData.setPositionId(userPositionId);
            positionListParamsData.setPositionLevelId(userJobLevelId);
            positionListParamsData.setDepartmentId(userDepartmentId);
            positionListParamsData.setIsPartTime("0");
            ArrayList<PositionListParamsData> positionListParamsDataList = new ArrayList<>();
            positionListParamsDataList.add(positionListParamsData);
            userAddedParamsData.setPositionList(positionListParamsDataList);
            // Gson turns the whole parameter object into one JSON string, which is the only
            // payload set on the request before execute.
            String params = new Gson().toJson(userAddedParamsData);
            addedUserRequest.setParams(params);
            addedUserRequest.execute(UserCreateActivity.this);
        }
    }

    /**
     * Resets the team row and the rows doSave checks to empty text, and sets all kept ids and
     * region parts to empty strings. Because the date text becomes empty, the next date picker
     * opens on today again.
     */
    private void doClear() {
        tvUserName.setText("");
        tvUserMobile.setText("");
        tvUserEmail.setText("");
        tvRegion.setText("");
        tvUserTeam.setText("");
        tvUserJob.setText("");
        tvJoinDate.setText("");
        tvUserGender.setText("");
        tvCrmPermissions.setText("");
        tvUserJobLevel.setText("");
        tvDepartment.setText("");
        userPositionId = "";
        userDepartmentId = "";
        userJobLevelId = "";
        provinceName = "";
        cityName = "";
        districtName = "";
        teamId = "";
    }

    //再创建用户弹窗
    private void showNormalDialog() {
        // Shown only after a successful save. The positive button opens the user list with status
        // "2" and finishes this screen. The neutral button keeps the screen and clears the form so
        // another user can be entered.
        normalDialog = new NormalDialog(this, new NormalDialog.OnCustomDialogListener() {
            @Override
            public void onPositiveClick() {
                Intent intent = new Intent(UserCreateActivity.this, UserListActivity.class);
                intent.putExtra("status", "2");
                startActivity(intent);
                normalDialog.dismiss();
                finish();
            }

            @Override
            public void onNeutralClick() {
                doClear();
                normalDialog.dismiss();
            }
        });
        normalDialog.setDialogMessage(getString(R.string.tips_added_success));
        normalDialog.setBtnNeutralTitle(getString(R.string.btn_clear));
        normalDialog.setBtnPositiveTitle(getString(R.string.btn_list));
        normalDialog.setBtnPositive(R.drawable.btn_list_normal, ContextCompat.getColor(this, R.color.main_btn_start_color));
        normalDialog.setBtnNeutral(R.drawable.btn_clear_normal, ContextCompat.getColor(this, R.color.text_clear_color_normal));
        normalDialog.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled picker returns a different result code and changes nothing. Each case reads
        // the extra keys that its own page sets.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case CustomerAddedEditActivity.USER_NAME_CODE:
                    String customerResult = data.getExtras().getString("customerResult");
                    tvUserName.setText(customerResult);
                    break;
                case CustomerAddedEditActivity.USER_MOBILE_CODE:
                    String customerResult1 = data.getExtras().getString("customerResult");
                    tvUserMobile.setText(customerResult1);
                    break;
                case CustomerAddedEditActivity.USER_EMAIL_CODE:
                    String customerResult2 = data.getExtras().getString("customerResult");
                    tvUserEmail.setText(customerResult2);
                    break;
                case ProvinceListActivity.REQUEST_CODE:
                    //获取返回值
                    ProvinceCityDistrictData provinceCityDistrictData = data.getExtras().getParcelable("resultProvince");
                    //赋值
                    if (provinceCityDistrictData != null) {
                        // The parts are reset first so that a region without a city or district
                        // does not keep those parts from the previous pick. Empty parts add
                        // nothing to the joined text, so a province alone shows just the province
                        // name.
                        provinceName = "";
                        cityName = "";
                        districtName = "";
                        if (!TextUtils.isEmpty(provinceCityDistrictData.getProvince())) {
                            provinceName = provinceCityDistrictData.getProvince();
                        }
                        if (!TextUtils.isEmpty(provinceCityDistrictData.getCity())) {
                            cityName = provinceCityDistrictData.getCity();
                        }
                        if (!TextUtils.isEmpty(provinceCityDistrictData.getDistrict())) {
                            districtName = provinceCityDistrictData.getDistrict();
                        }
                        tvRegion.setText(provinceName + cityName + districtName);
                    }
                    break;
                case CustomerAddedSelectActivity.CUSTOMER_SEX_CODE:
                    //用户选择的状态
                    String customerSelectResult = data.getExtras().getString("customerSelectResult");
                    tvUserGender.setText(customerSelectResult);
                    break;
                case CustomerAddedSelectActivity.CUSTOMER_CRM_PERMISSIONS:
                    //用户选择的状态
                    String customerSelectResult1 = data.getExtras().getString("customerSelectResult");
                    tvCrmPermissions.setText(customerSelectResult1);
                    break;
                case CustomerAddedSelectActivity.CUSTOMER_IS_LEADER:
                    //用户选择的状态
                    String customerSelectResult2 = data.getExtras().getString("customerSelectResult");
                    tvIsLeader.setText(customerSelectResult2);
                    break;
                case NormalListActivity.TEAM_REQUEST_CODE:
                    //用户选择的所属团队
                    String resultData = data.getExtras().getString("resultData");
                    String normalTitle = data.getExtras().getString("normalTitle");
                    //Id
                    teamId = data.getExtras().getString("resultId");
                    if (!TextUtils.isEmpty(normalTitle) && !TextUtils.isEmpty(resultData)) {
                        tvUserTeam.setText(resultData);
                    }
                    break;
                case UserJobActivity.REQUEST_CODE:
                    //获取PositionId
                    userPositionId = data.getExtras().getString("resultId");
                    String resultName = data.getExtras().getString("resultName");
                    tvUserJob.setText(resultName);
                    break;
                case UserJobLevelActivity.REQUEST_CODE:
                    //获取职级Id
                    userJobLevelId = data.getExtras().getString("resultId");
                    String resultName2 = data.getExtras().getString("resultName");
                    tvUserJobLevel.setText(resultName2);
                    break;
                case UserDepartmentActivity.REQUEST_CODE:
                    //获取部门Id
                    userDepartmentId = data.getExtras().getString("resultId");
                    String resultName3 = data.getExtras().getString("resultName");
                    tvDepartment.setText(resultName3);
                    //重置
                    userPositionId = "";
                    tvUserJob.setText("");
                    break;
            }
        }
    }

    @Override
    public void whenDestroy() {
        // The request only exists after doSave has passed its check; until then this field is null
        // and nothing is cancelled.
        if (addedUserRequest != null) {
            addedUserRequest.cancel();
        }
    }

    @Override
    public void onClick(View v) {
        // Dispatches on view id. Editors and two-choice pages get the row's current text, while
        // the region, position, job level and department pages are opened without it.
        switch (v.getId()) {
            case R.id.rl_user_name:
                addedEditData(getString(R.string.user_name_edit), getString(R.string.edit_name), tvUserName.getText().toString(), CustomerAddedEditActivity.USER_NAME_CODE);
                break;
            case R.id.rl_user_mobile:
                addedEditData(getString(R.string.user_mobile_edit), getString(R.string.edit_phone), tvUserMobile.getText().toString(), CustomerAddedEditActivity.USER_MOBILE_CODE);
                break;
            case R.id.rl_user_email:
                addedEditData(getString(R.string.user_email_edit), getString(R.string.edit_email), tvUserEmail.getText().toString(), CustomerAddedEditActivity.USER_EMAIL_CODE);
                break;
            case R.id.rl_region:
                createCity();
                break;
            case R.id.rl_user_team:
                createListData(getString(R.string.user_team_edit), TEAM_REQUEST_FUNC, NormalListActivity.TEAM_REQUEST_CODE, TEAM_STATUS, "1");
                break;
            case R.id.rl_user_job:
                createJob();
                break;
            case R.id.rl_user_gender:
                createSelect(getString(R.string.user_gender_edit), getString(R.string.select_man), getString(R.string.select_woman), tvUserGender.getText().toString(), CustomerAddedSelectActivity.CUSTOMER_SEX_CODE);
                break;
            case R.id.rl_join_date:
                joinDate();
                break;
            case R.id.btn_clear:
                doClear();
                break;
            case R.id.rl_is_leader:
                createSelect(getString(R.string.user_leader_edit), getString(R.string.yes), getString(R.string.no), tvIsLeader.getText().toString(), CustomerAddedSelectActivity.CUSTOMER_IS_LEADER);
                break;
            case R.id.btn_save:
                doSave();
                break;
            case R.id.rl_user_job_level:
                createUserJobLevel();
                break;
            case R.id.rl_crm_permissions:
                createSelect(getString(R.string.crm_permissions), getString(R.string.yes), getString(R.string.no), tvCrmPermissions.getText().toString(), CustomerAddedSelectActivity.CUSTOMER_CRM_PERMISSIONS);
                break;
            case R.id.rl_department:
                createDepartment();
                break;
        }
    }
}
