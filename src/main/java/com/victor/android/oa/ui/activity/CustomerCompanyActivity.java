/*
 * Shows a form for creating a customer with the company status, collects each field through a
 * separate editor or picker screen, and posts the result to the server. Clicks on the form rows go
 * through onClick, which starts the matching screen with startActivityForResult. onActivityResult
 * then writes the returned value into that row's text view; for city and affiliation it also
 * stores the parts that are sent to the server. Save reads the text views back, fills a
 * CreateCustomerParamsData, serializes it with Gson and runs CreateCustomerRequest, whose callback
 * navigates on, returns to the caller or shows a toast. The layout must be set and bound in
 * onCreate before initView registers the listeners.
 */
package com.victor.android.oa.ui.activity;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.ImageView;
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
import com.victor.android.oa.httprequest.CreateCustomerRequest;
import com.victor.android.oa.model.Envelope;
import com.victor.android.oa.model.LoginUserData;
import com.victor.android.oa.model.ProvinceCityDistrictData;
import com.victor.android.oa.model.params.CreateCustomerParamsData;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class CustomerCompanyActivity extends BaseToolBarActivity implements View.OnClickListener {
    public static final int REQUEST_CODE = 180;
    /**
     * This is the intent extra key read once in initView, and its value decides what a successful
     * save does next. "0" opens the customer list, and "1" or "2" return RESULT_OK to the caller.
     * Other non-null strings match no case, so the form stays open.
     */
    public static final String IS_NESTED_CREATE = "isNestedCreate";

    @Bind(R.id.rl_customer_name)
    RelativeLayout       rlCustomerName;
    @Bind(R.id.rl_customer_sex)
    RelativeLayout       rlCustomerSex;
    @Bind(R.id.rl_customer_mobile)
    RelativeLayout       rlCustomerMobile;
    @Bind(R.id.rl_customer_birth)
    RelativeLayout       rlCustomerBirth;
    @Bind(R.id.rl_customer_certificate)
    RelativeLayout       rlCustomerCertificate;
    @Bind(R.id.rl_customer_city)
    RelativeLayout       rlCustomerCity;
    @Bind(R.id.rl_customer_source)
    RelativeLayout       rlCustomerSource;
    @Bind(R.id.rl_customer_state)
    RelativeLayout       rlCustomerState;
    @Bind(R.id.btn_save)
    Button               btnSave;
    @Bind(R.id.btn_clear)
    Button               btnClear;
    /**
     * A new dialog is built each time the birth row is clicked, and this field holds only the one
     * last shown.
     */
    private MyDatePickerDialog  datePickerDialog;
    /**
     * These hold the last date picked for the birthday, with month zero-based as Calendar and
     * DatePicker use it. They are reseeded to today whenever the birth text is empty, so after
     * doClear the picker opens on the current date.
     */
    private int                 year;
    private int                 month;
    private int                 day;
    @Bind(R.id.tv_customer_name)
    TextView               tvCustomerName;
    @Bind(R.id.tv_customer_sex)
    TextView               tvCustomerSex;
    @Bind(R.id.tv_customer_mobile)
    TextView               tvCustomerMobile;
    @Bind(R.id.tv_customer_birth)
    TextView               tvCustomerBirth;
    @Bind(R.id.tv_customer_certificate)
    TextView               tvCustomerCertificate;
    @Bind(R.id.tv_customer_city)
    TextView               tvCustomerCity;
    @Bind(R.id.tv_customer_source)
    TextView               tvCustomerSource;
    @Bind(R.id.tv_customer_state)
    TextView               tvCustomerState;
    @Bind(R.id.rl_customer_remark)
    RelativeLayout         rlCustomerRemark;
    @Bind(R.id.tv_customer_remark)
    TextView               tvCustomerRemark;
    @Bind(R.id.tv_customer_affiliation)
    TextView               tvCustomerAffiliation;
    @Bind(R.id.rl_customer_affiliation)
    RelativeLayout         rlCustomerAffiliation;
    @Bind(R.id.tv_customer_name_title)
    TextView               tvCustomerNameTitle;
    @Bind(R.id.iv_customer_name_arrow)
    ImageView              ivCustomerNameArrow;
    @Bind(R.id.tv_customer_sex_title)
    TextView               tvCustomerSexTitle;
    @Bind(R.id.iv_customer_sex_arrow)
    ImageView              ivCustomerSexArrow;
    @Bind(R.id.tv_customer_mobile_title)
    TextView               tvCustomerMobileTitle;
    @Bind(R.id.iv_customer_mobile_arrow)
    ImageView              ivCustomerMobileArrow;
    @Bind(R.id.tv_customer_birth_title)
    TextView               tvCustomerBirthTitle;
    @Bind(R.id.iv_customer_birth_arrow)
    ImageView              ivCustomerBirthArrow;
    @Bind(R.id.tv_customer_certificate_title)
    TextView               tvCustomerCertificateTitle;
    @Bind(R.id.iv_customer_certificate_arrow)
    ImageView              ivCustomerCertificateArrow;
    @Bind(R.id.tv_customer_city_title)
    TextView               tvCustomerCityTitle;
    @Bind(R.id.iv_customer_city_arrow)
    ImageView              ivCustomerCityArrow;
    @Bind(R.id.tv_customer_source_title)
    TextView               tvCustomerSourceTitle;
    @Bind(R.id.iv_customer_source_arrow)
    ImageView              ivCustomerSourceArrow;
    @Bind(R.id.tv_customer_state_title)
    TextView               tvCustomerStateTitle;
    @Bind(R.id.iv_customer_state_arrow)
    ImageView              ivCustomerStateArrow;
    @Bind(R.id.tv_customer_remark_title)
    TextView               tvCustomerRemarkTitle;
    @Bind(R.id.iv_customer_remark_arrow)
    ImageView              ivCustomerRemarkArrow;
    /**
     * Kept so whenDestroy can cancel the latest save. Each save click that passes validation
     * replaces it with a new request.
     */
    private CreateCustomerRequest createCustomerRequest;
    /**
     * Province, city and district are kept apart because the request sends them as three fields,
     * while tvCustomerCity shows only their joined text. They are null until a location is picked,
     * and doClear sets them to empty strings.
     */
    private String                provinceName;
    private String                cityName;
    private String                districtName;
    /**
     * Set by the affiliation pick (result 520), reset by doClear, and sent as-is on save.
     */
    private String ascriptionId;
    /**
     * Copied from the launching intent's IS_NESTED_CREATE extra in initView, and read only in the
     * save callback.
     */
    private String isNestedCreate;

    @Override
    public void onCreate() {
        // The layout must be set before ButterKnife.bind, because every bound view is required and
        // binding fails if the layout lacks one.
        setContentView(R.layout.activity_customer_company);
        ButterKnife.bind(this);
    }

    @Override
    public void onPostCreate() {
        // initView relies on the fields bound in onCreate, so it needs onCreate to have run first.
        initView();
    }

    private void initView() {
        setToolTitle(getString(R.string.title_customer_company));
        // The extra is read once, here, not at save time. A launch without the extra leaves the
        // field null.
        isNestedCreate = getIntent().getStringExtra(IS_NESTED_CREATE);
        // This activity is the one listener for every row and both buttons, and onClick tells them
        // apart by view id.
        rlCustomerName.setOnClickListener(this);
        rlCustomerSex.setOnClickListener(this);
        rlCustomerMobile.setOnClickListener(this);
        rlCustomerBirth.setOnClickListener(this);
        rlCustomerCertificate.setOnClickListener(this);
        rlCustomerCity.setOnClickListener(this);
        rlCustomerSource.setOnClickListener(this);
        rlCustomerState.setOnClickListener(this);
        btnSave.setOnClickListener(this);
        btnClear.setOnClickListener(this);
        rlCustomerAffiliation.setOnClickListener(this);
        rlCustomerRemark.setOnClickListener(this);
    }

    /**
     * Opens the free-text editor, seeded with the row's current text. The edited value comes back
     * under "customerResult", and onActivityResult picks the row by requestCode, so each row needs
     * its own code.
     */
    private void addedEditData(String title, String hint, String editData, int requestCode) {
        Intent intent = new Intent(this, CustomerAddedEditActivity.class);
        intent.putExtra("customerTitle", title);
        intent.putExtra("customerEditHint", hint);
        intent.putExtra("customerEditData", editData);
        startActivityForResult(intent, requestCode);
    }

    /**
     * Opens a two-option chooser with the two option labels and the current value. The choice
     * comes back under "customerSelectResult".
     */
    private void addedCustomerSelect(String title, String hintFirst, String hintSecond, String data, int requestCode) {
        Intent intent = new Intent(this, CustomerAddedSelectActivity.class);
        intent.putExtra("customerTitle", title);
        intent.putExtra("customerSelectFirst", hintFirst);
        intent.putExtra("customerSelectSecond", hintSecond);
        intent.putExtra("customerSelectData", data);
        startActivityForResult(intent, requestCode);
    }

    /**
     * Opens the user list with status "3". The result carries the picked user's "name", shown in
     * the affiliation row, and "ascription_id", kept for save.
     */
    private void selectAffiliation() {
        Intent intent = new Intent(this, UserListActivity.class);
        intent.putExtra("status", "3");
        startActivityForResult(intent, UserListActivity.REQUEST_CODE);
    }

    private void addedCustomerBirth() {
        // Only an empty birth row is seeded with today's date. Otherwise year, month and day still
        // hold the last pick, so the dialog reopens on it.
        if (TextUtils.isEmpty(tvCustomerBirth.getText())) {
            Calendar c = Calendar.getInstance();
            year = c.get(Calendar.YEAR);
            month = c.get(Calendar.MONTH);
            day = c.get(Calendar.DAY_OF_MONTH);
        }

        datePickerDialog = new MyDatePickerDialog(this, R.style.DatePickerDialogTheme, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int day) {
                // The listener's parameters shadow the fields, hence the qualified this. Month is
                // zero-based, so a pick with year 1990, month 2 and day 15 becomes
                // DateUtils.formatDate(1990, 3, 15).
                CustomerCompanyActivity.this.year = year;
                CustomerCompanyActivity.this.month = month;
                CustomerCompanyActivity.this.day = day;
                String text = DateUtils.formatDate(CustomerCompanyActivity.this.year, CustomerCompanyActivity.this.month + 1, CustomerCompanyActivity.this.day);
                tvCustomerBirth.setText(text);
            }
        }, year, month, day);
        final DatePicker datePicker = datePickerDialog.getDatePicker();
        datePickerDialog.setCanceledOnTouchOutside(true);
        // Caps the selectable dates at the current moment, so no future birthday can be chosen. A
        // tap outside closes the dialog without touching the row.
        datePicker.setMaxDate(new Date().getTime());
        datePickerDialog.show();
    }

    private void createCity() {
        // The picked location comes back as a ProvinceCityDistrictData under "resultProvince".
        Intent intent = new Intent(this, ProvinceListActivity.class);
        startActivityForResult(intent, ProvinceListActivity.REQUEST_CODE);
    }

    private void createSource() {
        // A fixed list of four sources for the generic list picker. The chosen string returns
        // under "resultData" and is sent as the source text unchanged. ArrayList is Serializable,
        // so the cast for putExtra holds.
        List<String> sourceList = new ArrayList<>();
        sourceList.add("终端客户");
        sourceList.add("合伙人");
        sourceList.add("论坛");
        sourceList.add("转介绍人");

        Intent intent = new Intent(this, NormalSelectListActivity.class);
        intent.putExtra("dataList", (Serializable) sourceList);
        intent.putExtra("toolTitle", getString(R.string.title_customer_source));
        // Source and state use the same picker activity, so only their different request codes let
        // onActivityResult tell the two results apart.
        startActivityForResult(intent, NormalSelectListActivity.SOURCE_REQUEST_CODE);
    }

    private void createState() {
        // Three fixed states. The chosen one fills tvCustomerState and is sent through
        // setCurrent_state.
        List<String> stateList = new ArrayList<>();
        stateList.add("终端客户");
        stateList.add("管理合伙人");
        stateList.add("事业合伙人");

        Intent intent = new Intent(this, NormalSelectListActivity.class);
        intent.putExtra("dataList", (Serializable) stateList);
        intent.putExtra("toolTitle", getString(R.string.title_customer_state));
        startActivityForResult(intent, NormalSelectListActivity.STATUS_REQUEST_CODE);
    }

    private void createRemark() {

    }

    @Override
    public void onClick(View v) {
        // Text rows go to the editor and sex goes to the two-option chooser, each passing the
        // row's current text. Birthday opens a dialog in place, while city, source, state and
        // affiliation open list screens.
        switch (v.getId()) {
            case R.id.rl_customer_name:
                addedEditData(getString(R.string.customer_name_title), getString(R.string.customer_name_hint)
                        , tvCustomerName.getText().toString(), CustomerAddedEditActivity.CUSTOMER_NAME_CODE);
                break;
            case R.id.rl_customer_sex:
                addedCustomerSelect(getString(R.string.customer_sex_title), getString(R.string.customer_sex_male),
                        getString(R.string.customer_sex_female), tvCustomerSex.getText().toString()
                        , CustomerAddedSelectActivity.CUSTOMER_SEX_CODE);
                break;
            case R.id.rl_customer_mobile:
                addedEditData(getString(R.string.customer_mobile_title), getString(R.string.customer_mobile_hint)
                        , tvCustomerMobile.getText().toString(), CustomerAddedEditActivity.CUSTOMER_MOBILE_CODE);
                break;
            case R.id.rl_customer_birth:
                addedCustomerBirth();
                break;
            case R.id.rl_customer_certificate:
                addedEditData(getString(R.string.customer_certificate_title), getString(R.string.customer_certificate_hint), tvCustomerCertificate.getText().toString()
                        , CustomerAddedEditActivity.CUSTOMER_CERTIFICATE_CODE);
                break;
            case R.id.rl_customer_city:
                createCity();
                break;
            case R.id.rl_customer_source:
                createSource();
                break;
            case R.id.rl_customer_state:
                createState();
                break;
            case R.id.btn_save:
                doCreateCustomer();
                break;
            case R.id.btn_clear:
                doClear();
                break;
            case R.id.rl_customer_affiliation:
                selectAffiliation();
                break;
            case R.id.rl_customer_remark:
                addedEditData(getString(R.string.customer_remark_title), getString(R.string.customer_remark_hint), tvCustomerRemark.getText().toString(), CustomerAddedEditActivity.CUSTOMER_REMARK_CODE);
                break;
        }
    }


    private void doCreateCustomer() {
        // Name, mobile and source are the required fields. Every other row may be empty and is
        // then sent as an empty string; the location parts and ascriptionId are sent as whatever
        // those fields hold.
        if (!TextUtils.isEmpty(tvCustomerName.getText()) && !TextUtils.isEmpty(tvCustomerMobile.getText())
                && !TextUtils.isEmpty(tvCustomerSource.getText())) {
            createCustomerRequest = new CreateCustomerRequest(
                    new DataCallback<Envelope>() {
                        @Override
                        public void onSuccess(Envelope result) {
                            // A delivered response can still report failure, so isSuccess
                            // separates a server-side rejection, shown through getMesage, from an
                            // accepted save.
                            if (result.isSuccess()) {
                                switch (isNestedCreate) {
                                    case "0":
                                        // Passes the company status code and empty start and end
                                        // times to the customer list. It then finishes, so Back
                                        // does not return to the filled form.
                                        Intent intent = new Intent(CustomerCompanyActivity.this, CustomerListActivity.class);
                                        intent.putExtra("customer_status", CreateCustomerRequest.CustomerStatus.COMPANY.getCode());
                                        intent.putExtra("start_time", "");
                                        intent.putExtra("end_time", "");
                                        startActivity(intent);
                                        finish();
                                        break;
                                    case "1":
                                    case "2":
                                        // Nested callers get RESULT_OK with no data intent, so
                                        // they learn only that a customer was created.
                                        setResult(RESULT_OK);
                                        finish();
                                        break;
                                }
                            } else {
                                makeToast(result.getMesage());
                            }
                        }

                        @Override
                        public void onError(int errCode, String errMsg) {
                            // Request errors only show a toast. The form keeps its contents, so
                            // the user can press save again.
                            makeToast(errMsg);
                        }
                    }
            );
            CreateCustomerParamsData paramsData = new CreateCustomerParamsData();
            // The creator's id and pid come from the logged-in user, and userStatus is always the
            // company code, whatever the form shows.
            paramsData.setUid(LoginUserData.getLoginUser().getId());
            paramsData.setAscriptionId(ascriptionId);
            paramsData.setPid(LoginUserData.getLoginUser().getPid());
            paramsData.setUserStatus(CreateCustomerRequest.CustomerStatus.COMPANY.getCode());
            paramsData.setName(tvCustomerName.getText().toString());
            paramsData.setGender(tvCustomerSex.getText().toString());
            paramsData.setMobile(tvCustomerMobile.getText().toString());
            // The birth row holds the text made by DateUtils.formatDate, and dateToTimestamp turns
            // that text into the value sent to the server.
            paramsData.setEndBirthday(DateUtils.dateToTimestamp(tvCustomerBirth.getText().toString()));
            paramsData.setIdCard(tvCustomerCertificate.getText().toString());
            // Gson leaves null fields out by default, so location parts that were never picked are
            // absent from the JSON, as is a null ascriptionId. After doClear the parts are empty
            // strings, and those are written.
            paramsData.setProvince(provinceName);
            paramsData.setCity(cityName);
            paramsData.setDistrict(districtName);
            paramsData.setCustome_source(tvCustomerSource.getText().toString());
            paramsData.setCurrent_state(tvCustomerState.getText().toString());
            paramsData.setCustome_remark(tvCustomerRemark.getText().toString());

            Gson gson = new Gson();
            String params = gson.toJson(paramsData);
            // setParams comes before execute, so the request carries this form's JSON.
            createCustomerRequest.setParams(params);
            createCustomerRequest.execute(this);
        } else {
            // Shown when any of the three required rows is empty, and then nothing is sent.
            makeToast(getString(R.string.customer_required_tip));
        }
    }

    private void doClear() {
        // Resets every row and the values behind it. The location parts become empty strings
        // rather than null, and ascriptionId becomes null, which changes what Gson writes on the
        // next save.
        tvCustomerName.setText("");
        tvCustomerSex.setText("");
        tvCustomerMobile.setText("");
        tvCustomerBirth.setText("");
        tvCustomerCertificate.setText("");
        tvCustomerCity.setText("");
        tvCustomerSource.setText("");
        tvCustomerState.setText("");
        provinceName = "";
        cityName = "";
        districtName = "";
        tvCustomerRemark.setText("");
        tvCustomerAffiliation.setText("");
        ascriptionId = null;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Canceled results are ignored, so the row keeps its previous value.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case CustomerAddedEditActivity.CUSTOMER_NAME_CODE:
                    // data.getExtras() is read directly, so the result screens must return an
                    // intent with extras whenever they set RESULT_OK.
                    String customerName = data.getExtras().getString("customerResult");
                    tvCustomerName.setText(customerName);
                    break;
                case CustomerAddedSelectActivity.CUSTOMER_SEX_CODE:
                    String customerSex = data.getExtras().getString("customerSelectResult");
                    tvCustomerSex.setText(customerSex);
                    break;
                case CustomerAddedEditActivity.CUSTOMER_MOBILE_CODE:
                    String customerMobile = data.getExtras().getString("customerResult");
                    tvCustomerMobile.setText(customerMobile);
                    break;
                case CustomerAddedEditActivity.CUSTOMER_CERTIFICATE_CODE:
                    String customerCertificate = data.getExtras().getString("customerResult");
                    tvCustomerCertificate.setText(customerCertificate);
                    break;
                case ProvinceListActivity.REQUEST_CODE:
                    ProvinceCityDistrictData resultProvince = data.getExtras().getParcelable("resultProvince");
                    if (resultProvince != null) {
                        // All three parts are reset first, so a new pick without, for example, a
                        // district does not keep the old district.
                        provinceName = "";
                        cityName = "";
                        districtName = "";
                        if (!TextUtils.isEmpty(resultProvince.getProvince())) {
                            provinceName = resultProvince.getProvince();
                        }
                        if (!TextUtils.isEmpty(resultProvince.getCity())) {
                            cityName = resultProvince.getCity();
                        }
                        if (!TextUtils.isEmpty(resultProvince.getDistrict())) {
                            districtName = resultProvince.getDistrict();
                        }
                        // The parts are joined with no separator. Province "P", city "C" and no
                        // district show "PC".
                        tvCustomerCity.setText(provinceName + cityName + districtName);
                    }

                    break;
                case NormalSelectListActivity.SOURCE_REQUEST_CODE:
                    String customerSource = data.getExtras().getString("resultData");
                    tvCustomerSource.setText(customerSource);
                    break;
                case NormalSelectListActivity.STATUS_REQUEST_CODE:
                    String customerState = data.getExtras().getString("resultData");
                    tvCustomerState.setText(customerState);
                    break;
                case CustomerAddedEditActivity.CUSTOMER_REMARK_CODE:
                    String remarkString = data.getExtras().getString("customerResult");
                    tvCustomerRemark.setText(remarkString);
                    break;
                // The shown name and the stored id are updated together, since save sends only the
                // id while the user sees only the name.
                case UserListActivity.REQUEST_CODE:
                    String affiliation = data.getExtras().getString("name");
                    tvCustomerAffiliation.setText(affiliation);
                    ascriptionId = data.getExtras().getString("ascription_id");
                    break;
                // A result with request code 600 writes its "customerName" extra into the state
                // row, not the name row.
                case 600:
                    String customerSYGHRName = data.getExtras().getString("customerName");
                    tvCustomerState.setText(customerSYGHRName);
                    break;

            }
        }
    }

    @Override
    public void whenDestroy() {
        // Cancels the request from the latest save, if one was made, since its callback shows
        // toasts, starts activities and finishes this one.
        if (createCustomerRequest != null) {
            createCustomerRequest.cancel();
        }
    }
}
