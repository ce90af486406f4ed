/*
 * Shows one user's profile for editing and sends the edited profile to the server as an update.
 * initView fills the rows from a UserData passed in the starting intent and from the first entry
 * of its position list. Tapping a row opens an editor or picker screen with
 * startActivityForResult, and onActivityResult writes each returned value into the text view and
 * into userData or the position objects. The add_user menu item runs doEdit, which checks the
 * required rows, builds a JSON payload from view text, userData and the stored position ids, and
 * on success returns userData to the caller.
 */
package com.victor.android.oa.ui.activity;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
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
import com.victor.android.oa.httprequest.UserDetailsUpdateRequest;
import com.victor.android.oa.model.Envelope;
import com.victor.android.oa.model.LoginUserData;
import com.victor.android.oa.model.PositionListData;
import com.victor.android.oa.model.ProvinceCityDistrictData;
import com.victor.android.oa.model.UserData;
import com.victor.android.oa.model.params.PositionListParamsData;
import com.victor.android.oa.model.params.UserAddedParamsData;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

public class UserDetailsEditActivity extends BaseToolBarActivity implements View.OnClickListener {
    public static final int REQUEST_CODE = 100;
    /**
     * Key of the UserData parcelable that initView reads from the starting intent's extras.
     */
    public static final String USER_DATA = "data";
    /**
     * Key under which the edited userData is returned with RESULT_OK after a successful update.
     */
    public static final String RESULT_DATA = "resultData";

    @Bind(R.id.tv_user_id)
    TextView tvUserId;
    @Bind(R.id.tv_user_name)
    TextView tvUserName;
    @Bind(R.id.rl_user_name)
    RelativeLayout rlUserName;
    @Bind(R.id.tv_user_mobile)
    TextView tvUserMobile;
    @Bind(R.id.rl_user_mobile)
    RelativeLayout rlUserMobile;
    @Bind(R.id.tv_user_mail)
    TextView tvUserMail;
    @Bind(R.id.rl_user_mail)
    RelativeLayout rlUserMail;
    @Bind(R.id.tv_user_date)
    TextView tvUserDate;
    @Bind(R.id.rl_user_data)
    RelativeLayout rlUserData;
    @Bind(R.id.tv_user_state)
    TextView tvUserState;
    @Bind(R.id.rl_user_state)
    RelativeLayout rlUserState;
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
    @Bind(R.id.tv_user_gender)
    TextView tvUserGender;
    @Bind(R.id.rl_user_gender)
    RelativeLayout rlUserGender;
    @Bind(R.id.tv_is_leader)
    TextView tvIsLeader;
    @Bind(R.id.rl_is_leader)
    RelativeLayout rlIsLeader;
    @Bind(R.id.tv_user_job_level)
    TextView tvUserJobLevel;
    @Bind(R.id.rl_user_job_level)
    RelativeLayout rlUserJobLevel;
    @Bind(R.id.tv_department)
    TextView tvDepartment;
    @Bind(R.id.rl_department)
    RelativeLayout rlDepartment;

    /**
     * Record being edited; edits made in onActivityResult are written into it, and it is what a
     * successful save returns.
     */
    private UserData userData;
    /**
     * Date the picker opens on; month is zero-based as in Calendar, one less than the month shown
     * in the text.
     */
    private int year, month, day;
    private UserDetailsUpdateRequest userDetailsUpdateRequest;
    /**
     * The position, level and department ids are seeded from the first position entry and replaced
     * by picker results; doEdit sends exactly these three values.
     */
    private String userPositionId;
    private String userJobLevelId;
    private String userDepartmentId;
    /**
     * Params copy of the ids, updated alongside positionListData on every pick.
     */
    private PositionListParamsData positionListParamsData;
    private ArrayList<PositionListParamsData> positionParamsList;
    private ArrayList<PositionListData> positionList;
    /**
     * First entry of the user's position list, or a blank placeholder; picker results set its ids
     * and names.
     */
    private PositionListData positionListData;
    private static final String JOB_REQUEST_FUNC = "User.Alliance.getJob";

    /**
     * The layout must be set before ButterKnife.bind, because binding looks up views in the
     * inflated content.
     */
    @Override
    public void onCreate() {
        setContentView(R.layout.activity_user_details_edit);
        ButterKnife.bind(this);
    }


    /**
     * initView uses the views bound in onCreate, so it has to run after that.
     */
    @Override
    public void onPostCreate() {
        initView();
    }

    private void initView() {
        setToolTitle(getString(R.string.user_details));
        // Listeners go on the row layouts, so a tap anywhere on a row reaches onClick; the id,
        // mobile and company rows get none here.
        rlUserName.setOnClickListener(this);
        rlUserMail.setOnClickListener(this);
        rlUserData.setOnClickListener(this);
        rlUserState.setOnClickListener(this);
        rlUserTeam.setOnClickListener(this);
        rlUserJob.setOnClickListener(this);
        rlUserGender.setOnClickListener(this);
        rlIsLeader.setOnClickListener(this);
        rlUserJobLevel.setOnClickListener(this);
        rlDepartment.setOnClickListener(this);

        // When the extra is null nothing below runs and the rows keep their layout defaults.
        userData = getIntent().getExtras().getParcelable(USER_DATA);
        if (userData != null) {
            String userID = getString(R.string.sale_code) + userData.getSaleCode();
            tvUserId.setText(userID);
            tvUserName.setText(userData.getName());
            tvUserMobile.setText(userData.getMobile());
            tvUserMail.setText(userData.getEmail());
            // The stored entry date is a timestamp; addedUserData later splits the shown text on
            // "-" into year, month and day, so it relies on this text having that shape.
            long entryData = userData.getEntryDate();
            String dateStr = DateUtils.timestampToDate(entryData);
            tvUserDate.setText(dateStr);
            // Province, city and district are joined with no separator for display only; doEdit
            // sends the separate parts from userData.
            String states = userData.getProvince() + userData.getCity() + userData.getDistrict();
            tvUserState.setText(states);
            tvUserTeam.setText(userData.getTeamName());
            // The company comes from the logged-in user, not from the edited record.
            tvUserCompany.setText(LoginUserData.getLoginUser().getCompanyName());
            tvUserGender.setText(userData.getGender());
            tvIsLeader.setText(userData.getIsLeader());
            // Only the first position entry is used; its ids seed the three id fields, so doEdit
            // can send them unchanged if the user never touches those rows.
            if (userData.getPositionList() != null && userData.getPositionList().size() != 0) {
                positionList = userData.getPositionList();
                positionListData = positionList.get(0);
                userJobLevelId = positionListData.getPositionLevelId();
                userDepartmentId = positionListData.getDepartmentId();
                userPositionId = positionListData.getPositionId();
                tvUserJob.setText(positionListData.getPositionName());
                tvUserJobLevel.setText(positionListData.getPositionLevelName());
                tvDepartment.setText(positionListData.getDepartmentName());

                // Params object mirrors the entry's ids and its part-time flag.
                positionListParamsData = new PositionListParamsData();
                positionListParamsData.setPositionId(positionListData.getPositionId());
                positionListParamsData.setPositionLevelId(positionListData.getPositionLevelId());
                positionListParamsData.setDepartmentId(positionListData.getDepartmentId());
                positionListParamsData.setIsPartTime(positionListData.getIsPartTime());
            } else {
                positionList = new ArrayList<>();
                positionParamsList = new ArrayList<>();
                positionListData = new PositionListData();
                positionListParamsData = new PositionListParamsData();
                positionList.add(positionListData);
                positionParamsList.add(positionListParamsData);
            }
        }
    }

    /**
     * 姓名、邮箱单独的一页
     */
    private void addedEditData(String title, String hint, String editData, int requestCode) {
        // The current text is passed as customerEditData so the editor opens prefilled;
        // requestCode selects the onActivityResult case that reads "customerResult".
        Intent customerIntent = new Intent(this, CustomerAddedEditActivity.class);
        customerIntent.putExtra("customerTitle", title);
        customerIntent.putExtra("customerEditHint", hint);
        customerIntent.putExtra("customerEditData", editData);
        startActivityForResult(customerIntent, requestCode);
    }

    /**
     * 选择入职日期
     */
    private void addedUserData() {
        // An empty date row opens the picker on today; otherwise it opens on the shown date.
        if (TextUtils.isEmpty(tvUserDate.getText())) {
            final Calendar c = Calendar.getInstance();
            year = c.get(Calendar.YEAR);
            month = c.get(Calendar.MONTH);
            day = c.get(Calendar.DAY_OF_MONTH);
        } else {
            String[] dates = tvUserDate.getText().toString().split("-");
            year = Integer.parseInt(dates[0]);
            // The text holds a one-based month, so a month field of 3 becomes 2 for the zero-based
            // picker.
            month = Integer.parseInt(dates[1]) - 1;
            day = Integer.parseInt(dates[2]);
        }
        MyDatePickerDialog pickerDialog = new MyDatePickerDialog(this, R.style.picker_dialog,
                new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                        // Storing the chosen values lets the next opening start on them;
                        // formatDate gets month + 1 to turn the zero-based month back into the
                        // shown form.
                        UserDetailsEditActivity.this.year = year;
                        UserDetailsEditActivity.this.month = monthOfYear;
                        UserDetailsEditActivity.this.day = dayOfMonth;
                        String dateStr = DateUtils.formatDate(UserDetailsEditActivity.this.year, UserDetailsEditActivity.this.month + 1,
                                UserDetailsEditActivity.this.day);
                        tvUserDate.setText(dateStr);
                        // The entry date in userData is re-derived from the new text with the same
                        // conversion doEdit uses.
                        userData.setEntryDate(DateUtils.dateToTimestamp(tvUserDate.getText().toString()));
                    }
                }, year, month, day);
        DatePicker datePicker = pickerDialog.getDatePicker();
        pickerDialog.setCanceledOnTouchOutside(true);
        // Later days cannot be picked, because the maximum is the current time.
        datePicker.setMaxDate(new Date().getTime());
        pickerDialog.show();
    }

    /**
     * 省市
     */
    private void addedEditState() {
        Intent stateIntent = new Intent(this, ProvinceListActivity.class);
        // The result comes back as a ProvinceCityDistrictData under "resultProvince".
        startActivityForResult(stateIntent, ProvinceListActivity.REQUEST_CODE);
    }

    /**
     * 所在团队
     * @param normalTitle 标题
     * @param requestFunc 请求接口的名字
     * @param listStatus 列表标识
     */
    private void addedEditTeam(String normalTitle, String requestFunc, String listStatus, String hasPage) {
        // The title is returned as "normalTitle" with the result, and onActivityResult compares it
        // with select_team before it accepts a team.
        Intent customerSelectIntent = new Intent(this, NormalListActivity.class);
        customerSelectIntent.putExtra("normalTitle", normalTitle);
        customerSelectIntent.putExtra("requestFunc", requestFunc);
        customerSelectIntent.putExtra("listStatus", listStatus);
        customerSelectIntent.putExtra("hasPage", hasPage);
        startActivityForResult(customerSelectIntent, NormalListActivity.REQUEST_CODE);
    }

    /**
     * 职位数据
     */
    private void editJob() {
        // Positions are listed per department, so a null or empty department id, which is the case
        // before any department is set, shows a prompt instead of opening the list.
        if (TextUtils.isEmpty(userDepartmentId)) {
            makeToast(getString(R.string.user_select_department));
        } else {
            Intent textIntent = new Intent(this, UserJobActivity.class);
            textIntent.putExtra("departmentId", userDepartmentId);
            startActivityForResult(textIntent, UserJobActivity.REQUEST_CODE);
        }
    }

    /**
     * 性别和是否是主管抽出一个单独的页面
     */
    private void editSelect(String title, String selectFirst, String selectSecond, String selectData, int requestCode) {
        // The two options and the current value are forwarded; the choice comes back as
        // "customerSelectResult" under the given request code.
        Intent customerIntent = new Intent(this, CustomerAddedSelectActivity.class);
        customerIntent.putExtra("customerTitle", title);
        customerIntent.putExtra("customerSelectFirst", selectFirst);
        customerIntent.putExtra("customerSelectSecond", selectSecond);
        customerIntent.putExtra("customerSelectData", selectData);
        startActivityForResult(customerIntent, requestCode);
    }

    /**
     * 用户的职级
     */
    private void editUserJobLevel() {
        // The chosen level comes back as "resultId" and "resultName".
        Intent textIntent = new Intent(this, UserJobLevelActivity.class);
        startActivityForResult(textIntent, UserJobLevelActivity.REQUEST_CODE);
    }

    /**
     * 用户部门
     */
    private void editDepartment() {
        // The chosen department comes back as "resultId" and "resultName".
        Intent textIntent = new Intent(this, UserDepartmentActivity.class);
        textIntent.putExtra("", "所在部门");
        startActivityForResult(textIntent, UserDepartmentActivity.REQUEST_CODE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results other than RESULT_OK, such as a cancelled screen, leave every field unchanged.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case CustomerAddedEditActivity.CUSTOMER_NAME_CODE://姓名
                    String nameResult = data.getExtras().getString("customerResult");
                    userData.setName(nameResult);
                    tvUserName.setText(nameResult);
                    break;
                case CustomerAddedSelectActivity.CUSTOMER_SEX_CODE://性别
                    String genderResult = data.getExtras().getString("customerSelectResult");
                    tvUserGender.setText(genderResult);
                    userData.setGender(genderResult);
                    break;
                case CustomerAddedSelectActivity.CUSTOMER_IS_LEADER://是否是主管
                    String isLeaderResult = data.getExtras().getString("customerSelectResult");
                    tvIsLeader.setText(isLeaderResult);
                    // userData stores "1" only when the label equals is_leader_yes and "0" for any
                    // other label, while the view keeps the label text.
                    String isLeader = isLeaderResult.equals(getString(R.string.is_leader_yes)) ? "1" : "0";
                    userData.setIsLeader(isLeader);
                    break;
                case CustomerAddedEditActivity.CUSTOMER_MOBILE_CODE://手机号
                    String phoneResult = data.getExtras().getString("customerResult");
                    userData.setMobile(phoneResult);
                    tvUserMobile.setText(phoneResult);
                    break;
                case CustomerAddedEditActivity.CUSTOMER_EMAIL_CODE://邮箱
                    String mailResult = data.getExtras().getString("customerResult");
                    userData.setEmail(mailResult);
                    tvUserMail.setText(mailResult);
                    break;
                case ProvinceListActivity.REQUEST_CODE://省市
                    ProvinceCityDistrictData provinceResult = data.getExtras().getParcelable("resultProvince");
                    // A null or empty part becomes "", so neither the label nor userData holds
                    // null; for example province "A", city null and district "" give the label
                    // "A".
                    if (provinceResult != null) {
                        String province = "";
                        String city = "";
                        String district = "";
                        if (!TextUtils.isEmpty(provinceResult.getProvince())) {
                            province = provinceResult.getProvince();
                        }
                        if (!TextUtils.isEmpty(provinceResult.getCity())) {
                            city = provinceResult.getCity();
                        }
                        if (!TextUtils.isEmpty(provinceResult.getDistrict())) {
                            district = provinceResult.getDistrict();
                        }
                        userData.setProvince(province);
                        userData.setCity(city);
                        userData.setDistrict(district);
                        tvUserState.setText(province + city + district);
                    }
                    break;
                case NormalListActivity.REQUEST_CODE:
                    String team = data.getExtras().getString("resultData");
                    String teamTitle = data.getExtras().getString("normalTitle");
                    String tid = data.getExtras().getString("resultId");
                    // NormalListActivity may serve several lists, so the team and its tid are
                    // taken only when the returned title matches select_team and a value came
                    // back.
                    if (!TextUtils.isEmpty(teamTitle) && !TextUtils.isEmpty(team)) {
                        if (teamTitle.equals(getString(R.string.select_team))) {
                            tvUserTeam.setText(team);
                            userData.setTeamName(team);
                            userData.setTid(tid);
                        }
                    }
                    break;
                case UserJobActivity.REQUEST_CODE:
                    userPositionId = data.getExtras().getString("resultId");
                    String positionName = data.getExtras().getString("resultName");
                    tvUserJob.setText(positionName);

                    // Position id and name go into the entry, and the id into the params copy.
                    positionListData.setPositionId(userPositionId);
                    positionListData.setPositionName(positionName);

                    positionListParamsData.setPositionId(userPositionId);
                    break;
                case UserJobLevelActivity.REQUEST_CODE:
                    userJobLevelId = data.getExtras().getString("resultId");
                    String userJobLevelName = data.getExtras().getString("resultName");
                    tvUserJobLevel.setText(userJobLevelName);

                    // The level id and name are stored the same way as the position.
                    positionListData.setPositionLevelId(userJobLevelId);
                    positionListData.setPositionLevelName(userJobLevelName);

                    positionListParamsData.setPositionLevelId(userJobLevelId);
                    break;
                case UserDepartmentActivity.REQUEST_CODE:
                    userDepartmentId = data.getExtras().getString("resultId");
                    String userDepartmentName = data.getExtras().getString("resultName");
                    tvDepartment.setText(userDepartmentName);

                    // A new department clears the position text and id, because positions depend
                    // on department; the empty position row then blocks doEdit until a new
                    // position is picked.
                    tvUserJob.setText("");
                    userPositionId = "";

                    positionListData.setDepartmentId(userDepartmentId);
                    positionListData.setDepartmentName(userDepartmentName);

                    positionListParamsData.setDepartmentId(userDepartmentId);
                    break;
            }
        }
    }

    /**
     * 编辑
     */
    private void doEdit() {
        // Nine rows must be non-empty: name, mobile, mail, region, gender, position, date, level
        // and department; the leader and team rows are not checked.
        if (!TextUtils.isEmpty(tvUserName.getText()) && !TextUtils.isEmpty(tvUserMobile.getText())
                && !TextUtils.isEmpty(tvUserMail.getText()) && !TextUtils.isEmpty(tvUserState.getText())
                && !TextUtils.isEmpty(tvUserGender.getText()) && !TextUtils.isEmpty(tvUserJob.getText())
                && !TextUtils.isEmpty(tvUserDate.getText()) && !TextUtils.isEmpty(tvUserJobLevel.getText())
                && !TextUtils.isEmpty(tvDepartment.getText())) {
            // A new request is made on each save and replaces the previous reference, so
            // whenDestroy can cancel only the latest one.
            userDetailsUpdateRequest = new UserDetailsUpdateRequest(new DataCallback<Envelope>() {
                @Override
                public void onSuccess(Envelope data) {
                    // On success the caller gets userData, which holds every edit made through
                    // onActivityResult.
                    if (data.isSuccess()) {
                        Intent intent = new Intent();
                        intent.putExtra(RESULT_DATA, userData);
                        setResult(RESULT_OK, intent);
                        finish();
                    } else {
                        // A CODE_ERROR status shows the fixed user_added_same_user_phone text; any
                        // other failure shows the server's message.
                        if (data.status.code == Envelope.Status.CODE_ERROR) {
                            makeToast(getString(R.string.user_added_same_user_phone));
                        } else {
                            makeToast(data.getMesage());
                        }
                    }
                }

                @Override
                public void onError(int errorCode, String message) {
                    makeToast(message);
                }
            });
            // The payload mixes view text (name, mobile, email, date, gender, leader) with
            // userData fields (sid, tid, province, city, district).
            UserAddedParamsData userAddedData = new UserAddedParamsData();
            userAddedData.setSid(userData.getSid());
            userAddedData.setName(tvUserName.getText().toString());
            userAddedData.setMobile(tvUserMobile.getText().toString());
            userAddedData.setEmail(tvUserMail.getText().toString());
            userAddedData.setTid(userData.getTid());
            userAddedData.setEntryDate(DateUtils.dateToTimestamp(tvUserDate.getText().toString()));
            userAddedData.setProvince(userData.getProvince());
            userAddedData.setCity(userData.getCity());
            userAddedData.setDistrict(userData.getDistrict());
            userAddedData.setGender(tvUserGender.getText().toString());
            // Same rule as in onActivityResult: the label must equal is_leader_yes to send "1",
            // and anything else sends "0".
            String isLeader = tvIsLeader.getText().toString().equals(getString(R.string.is_leader_yes)) ? "1" : "0";
            userAddedData.setIsLeader(isLeader);

            // A fresh params object is built from the three id fields, with part-time fixed at
            // "0"; only this one position is sent.
            PositionListParamsData paramsData = new PositionListParamsData();
            paramsData.setPositionId(userPositionId);
            paramsData.setPositionLevelId(userJobLevelId);
            paramsData.setDepartmentId(userDepartmentId);
            paramsData.setIsPartTime("0");

            ArrayList<PositionListParamsData> paramsDatas = new ArrayList<>();
            paramsDatas.add(paramsData);
            userAddedData.setPositionList(paramsDatas);
            // The payload is serialized with Gson and set on the request before execute.
            String result = new Gson().toJson(userAddedData);
            userDetailsUpdateRequest.setParamsJson(result);
            userDetailsUpdateRequest.execute(this);
        } else {
            makeToast(getString(R.string.msg_empty_tip));
        }
    }

    @Override
    public void whenDestroy() {
        // Cancels the last update request, if one was created.
        if (userDetailsUpdateRequest != null) {
            userDetailsUpdateRequest.cancel();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_user_name://姓名
                addedEditData(getString(R.string.customer_name), getString(R.string.customer_name_hint),
                        tvUserName.getText().toString(), CustomerAddedEditActivity.CUSTOMER_NAME_CODE);
                break;
            case R.id.rl_user_mail://邮箱
                addedEditData(getString(R.string.customer_mail), getString(R.string.customer_email),
                        tvUserMail.getText().toString(), CustomerAddedEditActivity.CUSTOMER_EMAIL_CODE);
                break;
            case R.id.rl_user_data://入职日期
                addedUserData();
                break;
            case R.id.rl_user_state://省市
                addedEditState();
                break;
            case R.id.rl_user_team://所在团队
                // The function name string is forwarded as requestFunc, with listStatus and
                // hasPage left empty.
                addedEditTeam(getString(R.string.select_team), "User.Alliance.getSystmConfig", "", "");
                break;
            case R.id.rl_user_job://职位
                editJob();
                break;
            case R.id.rl_user_gender://性别
                editSelect(getString(R.string.customer_gender_title), getString(R.string.customer_gender_male),
                        getString(R.string.customer_female), tvUserGender.getText().toString(), CustomerAddedSelectActivity.CUSTOMER_SEX_CODE);
                break;
            case R.id.rl_is_leader://是否是主管
                editSelect(getString(R.string.is_leader_title), getString(R.string.is_leader_yes),
                        getString(R.string.is_leader_no), tvIsLeader.getText().toString(), CustomerAddedSelectActivity.CUSTOMER_IS_LEADER);
                break;
            case R.id.rl_user_job_level://职级
                editUserJobLevel();
                break;
            case R.id.rl_department://部门
                editDepartment();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The welcome menu supplies the add_user item that triggers the save.
        getMenuInflater().inflate(R.menu.welcome, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Home goes back and add_user saves; super is still called afterwards in both cases and
        // its value is returned.
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                break;
            case R.id.add_user:
                doEdit();
                break;
        }
        return super.onOptionsItemSelected(item);
    }
}
