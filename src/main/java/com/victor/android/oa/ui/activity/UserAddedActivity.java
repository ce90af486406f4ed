/*
 * Screen for applying to add a new user: name, mobile and email are typed, while team, region and
 * join date are picked from other screens or a date dialog, and the create button validates and
 * sends everything as JSON. Picks flow back through onActivityResult into teamId and the three
 * region name fields, which doUserCreate reads together with the widget texts. The submitting flag
 * and addedUserRequest track the one pending request, which ends in the success dialog or a toast
 * and is cancelled in whenDestroy. onCreate binds the views before onPostCreate's initView
 * attaches listeners to them.
 */
package com.victor.android.oa.ui.activity;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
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
import com.victor.android.oa.model.params.UserAddedParamsData;
import com.victor.android.oa.ui.widget.dialog.NormalDialog;

import java.util.Calendar;
import java.util.Date;

/**
 * 人员申请
 */
public class UserAddedActivity extends BaseToolBarActivity implements View.OnClickListener {

    /**
     * These widgets are filled by ButterKnife.bind in onCreate, and every later method assumes
     * they are set.
     */
    @Bind(R.id.et_UserName)
    EditText etUserName;
    @Bind(R.id.et_UserMobile)
    EditText etUserMobile;
    @Bind(R.id.et_UserEmail)
    EditText etUserEmail;
    @Bind(R.id.tv_UserTeam)
    TextView tvUserTeam;
    @Bind(R.id.tv_UserCompany)
    TextView tvUserCompany;
    @Bind(R.id.tv_JoinDate)
    TextView tvJoinDate;
    @Bind(R.id.tv_State)
    TextView tvState;
    @Bind(R.id.btn_Create)
    Button btnCreate;


    /**
     * Kept in a field so the dialog's own button callbacks can dismiss it.
     */
    private NormalDialog normalDialog;

    private AddedUserRequest addedUserRequest;
    /**
     * True from the moment a request is sent until onSuccess or onError runs.
     */
    private boolean submitting;

    /**
     * Id from the team picker, sent as tid; it comes from the "resultId" extra of any
     * NormalListActivity result.
     */
    private String teamId;
    /**
     * Kept apart from tvState because the screen shows the three names joined while the request
     * sends each one separately.
     */
    private String provinceName, cityName, districtName;

    /**
     * Last date shown in the picker, with a zero-based month as Calendar uses, so month 0 is
     * January.
     */
    private int year, month, day;

    @Override
    public void onCreate() {
        // The layout must be set before ButterKnife.bind, because bind searches the inflated
        // views.
        this.setContentView(R.layout.activity_user_added);
        ButterKnife.bind(this);
    }

    @Override
    public void onPostCreate() {
        this.initView();
    }

    private void initView() {
        this.setToolTitle(getString(R.string.text_apply_user_added_title));
        this.tvJoinDate.setOnClickListener(this);
        this.tvUserTeam.setOnClickListener(this);
        this.tvState.setOnClickListener(this);
        this.btnCreate.setOnClickListener(this);
        // The company comes from the logged-in user and gets no click listener here.
        this.tvUserCompany.setText(LoginUserData.getLoginUser().getCompanyName());
    }

    private void editJoinData() {
        // Seeds the picker with today only while no date is shown; otherwise the dialog reopens at
        // the last picked date kept in the fields.
        if (TextUtils.isEmpty(tvJoinDate.getText())) {
            final Calendar c = Calendar.getInstance();
            this.year = c.get(Calendar.YEAR);
            this.month = c.get(Calendar.MONTH);
            this.day = c.get(Calendar.DAY_OF_MONTH);
        }
        final MyDatePickerDialog dialog = new MyDatePickerDialog(this,
                R.style.DatePickerDialogTheme,
                new DatePickerDialog.OnDateSetListener() {

                    @Override
                    public void onDateSet(DatePicker dp, int newYear, int monthOfYear,
                                          int dayOfMonth) {
                        year = newYear;
                        month = monthOfYear;
                        day = dayOfMonth;
                        // The month gets 1 added and nothing is zero-padded, so monthOfYear 2 and
                        // dayOfMonth 7 display as year-3-7; doUserCreate later parses this exact
                        // text.
                        tvJoinDate.setText(year + "-" + (month + 1) + "-" + day);
                    }
                }, year, month, day);
        DatePicker dp = dialog.getDatePicker();
        dialog.setCanceledOnTouchOutside(true);
        dp.setMaxDate(new Date().getTime());
        // 不能大于当前时间
        dialog.show();
    }

    private void doUserCreate() {
        // Email is the only field that may stay empty; if any other is blank, a toast is shown and
        // nothing is sent.
        if (TextUtils.isEmpty(etUserName.getText())
                || TextUtils.isEmpty(etUserMobile.getText())
                || TextUtils.isEmpty(tvUserTeam.getText())
                || TextUtils.isEmpty(tvUserCompany.getText())
                || TextUtils.isEmpty(tvJoinDate.getText())
                || TextUtils.isEmpty(tvState.getText())) {

            this.makeToast(getString(R.string.params_format_fail_tips));

        } else {
            // A valid tap while a create is pending is ignored, so one user is sent once and
            // whenDestroy cancels the only pending request.
            if (this.submitting)
                return;
            this.submitting = true;
            // Both callbacks reset submitting so the button works again; a reply is only treated
            // as success when envelope.isSuccess() is true, and otherwise the server message is
            // toasted.
            this.addedUserRequest = new AddedUserRequest(new DataCallback<Envelope>() {
                @Override
                public void onSuccess(Envelope envelope) {
                    submitting = false;
                    if (envelope.isSuccess()) {
                        showNormalDialog();
                    } else {
                        makeToast(envelope.getMesage());
                    }
                }

                @Override
                public void onError(int code, String msg) {
                    submitting = false;
                    makeToast(msg);
                }
            });
            // Team id and region names come from the picked state rather than the widgets; region
            // names stay null if no region was ever picked, and Gson by default omits null fields
            // from the JSON.
            UserAddedParamsData data = new UserAddedParamsData();
            data.setName(etUserName.getText().toString().trim());
            data.setMobile(etUserMobile.getText().toString().trim());
            data.setEmail(etUserEmail.getText().toString().trim());
            data.setTid(teamId);
            // Turns the displayed date text into the timestamp the request carries.
            data.setEntryDate(DateUtils.dateToTimestamp(tvJoinDate.getText().toString()));
            data.setProvince(this.provinceName);
            data.setCity(this.cityName);
            data.setDistrict(this.districtName);
            data.setUid(LoginUserData.getLoginUser().getId());
            Gson gson = new Gson();
            String json = gson.toJson(data);
            // The JSON must be set before execute, since execute sends this request.
            addedUserRequest.setJson(json);
            addedUserRequest.execute(this);
        }

    }

    private void showNormalDialog() {

        // Positive opens the user list and closes this screen; neutral clears the form so another
        // user can be entered.
        normalDialog = new NormalDialog(this, new NormalDialog.OnCustomDialogListener() {
            @Override
            public void onPositiveClick() {
                Intent intent = new Intent(UserAddedActivity.this, UserListActivity.class);
                intent.putExtra("status", "1");
                // The list is opened with status "1" before this screen finishes.
                startActivity(intent);
                normalDialog.dismiss();
                UserAddedActivity.this.finish();
            }

            @Override
            public void onNeutralClick() {
                // Clearing the team, date and region texts forces new picks, because doUserCreate
                // rejects them while they are empty.
                etUserName.setText("");
                etUserMobile.setText("");
                etUserEmail.setText("");
                tvUserTeam.setText("");
                // 公司不可重新选择，恢复为登录用户的公司
                tvUserCompany.setText(LoginUserData.getLoginUser().getCompanyName());
                tvJoinDate.setText("");
                tvState.setText("");
                provinceName = "";
                cityName = "";
                districtName = "";
                normalDialog.dismiss();
            }
        });
        normalDialog.setDialogMessage(getString(R.string.text_apply_user_added_dialog_tips));
        normalDialog.setBtnNeutralTitle(getString(R.string.text_apply_user_added_dialog_third_btn_title));
        normalDialog.setBtnPositiveTitle(getString(R.string.text_apply_user_added_dialog_first_btn_title));
        normalDialog.setBtnPositive(R.drawable.bg_dialog_btn_positive, ContextCompat.getColor(this, R.color.blue));
        normalDialog.setBtnNeutral(R.drawable.bg_dialog_btn_neutral, ContextCompat.getColor(this, R.color.BlackText));
        normalDialog.show();
    }

    /**
     * Opens the shared list screen; the title passed in comes back as "normalTitle" and decides
     * which field the pick fills.
     */
    private void createData(String btnTitle, String requestFunc, String listStatus, String hasPage) {
        Intent intent = new Intent(this, NormalListActivity.class);
        intent.putExtra("normalTitle", btnTitle);
        intent.putExtra("requestFunc", requestFunc);
        intent.putExtra("listStatus", listStatus);
        intent.putExtra("hasPage", hasPage);
        // The request code routes the returned pick in onActivityResult.
        startActivityForResult(intent, NormalListActivity.REQUEST_CODE);
    }

    private void createCity() {
        Intent intent = new Intent(UserAddedActivity.this, ProvinceListActivity.class);
        startActivityForResult(intent, ProvinceListActivity.REQUEST_CODE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Cancelled returns are ignored; on RESULT_OK the returned Intent and its extras are read
        // without a null check.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case NormalListActivity.REQUEST_CODE:
                    String result = data.getExtras().getString("resultData");
                    String normalTitle = data.getExtras().getString("normalTitle");
                    // teamId is taken from every list result, before the title and text are
                    // checked.
                    teamId = data.getExtras().getString("resultId");
                    if (!TextUtils.isEmpty(normalTitle) && !TextUtils.isEmpty(result)) {
                        // Only the structure button title routes to the team field; any other
                        // title fills the company field.
                        if (normalTitle.equals(getString(R.string.text_company_structure_button_title))) {
                            tvUserTeam.setText(result);
                        } else {
                            tvUserCompany.setText(result);
                        }
                    }
                    break;
                case ProvinceListActivity.REQUEST_CODE:
                    ProvinceCityDistrictData provinceData = data.getExtras().getParcelable("resultProvince");
                    if (provinceData != null) {
                        // Resetting first means parts absent from the new pick become empty rather
                        // than stale; for example, a pick with only a province shows only that
                        // name in tvState.
                        this.provinceName = "";
                        this.cityName = "";
                        this.districtName = "";
                        if (!TextUtils.isEmpty(provinceData.getProvince()))
                            this.provinceName = provinceData.getProvince();
                        if (!TextUtils.isEmpty(provinceData.getCity()))
                            this.cityName = provinceData.getCity();
                        if (!TextUtils.isEmpty(provinceData.getDistrict()))
                            this.districtName = provinceData.getDistrict();
                        this.tvState.setText(this.provinceName + this.cityName + this.districtName);
                    }
                    break;

            }
        }
    }

    @Override
    public void whenDestroy() {
        // addedUserRequest is null when nothing was ever submitted.
        if (addedUserRequest != null)
            addedUserRequest.cancel();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            case android.R.id.home:
                // The toolbar home arrow behaves like the back key.
                this.onBackPressed();
                break;
            default:
                break;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_UserTeam:
                // Empty listStatus and hasPage are passed through as extras unchanged.
                createData(getString(R.string.text_company_structure_button_title), "User.Alliance.getSystmConfig", "", "");
                break;
            case R.id.tv_JoinDate:
                this.editJoinData();
                break;
            case R.id.tv_State:
                this.createCity();
                break;
            case R.id.btn_Create:
                this.doUserCreate();
                break;
        }
    }
}
