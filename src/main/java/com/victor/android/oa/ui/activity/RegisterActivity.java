/*
 * Collects a registration form (company, licence code, join amount, manager, phone, email, region
 * and join way) and posts it as JSON. onCreate inflates and binds the layout, then initView wires
 * click, focus and text listeners. Every text change reruns checkEnable, which keeps submit
 * disabled until seven of the inputs are filled. Region and join way come from picker activities
 * through onActivityResult. On submit, after a phone length check, doRegisterRequest sends the
 * form and either shows a confirmation dialog that leaves the screen or toasts the server's
 * message.
 */
package com.victor.android.oa.ui.activity;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.victor.android.oa.R;
import com.victor.android.oa.base.network.DataCallback;
import com.victor.android.oa.base.ui.BaseToolBarActivity;
import com.victor.android.oa.httprequest.UserRegisterRequest;
import com.victor.android.oa.model.Envelope;
import com.victor.android.oa.model.params.RegisterParamsData;
import com.victor.android.oa.ui.widget.dialog.RegisterSubmitDialog;

import java.util.ArrayList;

public class RegisterActivity extends BaseToolBarActivity implements View.OnClickListener, View.OnFocusChangeListener {


    //省市
    @Bind(R.id.tv_state)
    TextView tvState;
    //加盟方式
    @Bind(R.id.tv_join_way)
    TextView tvJoinWay;


    @Bind(R.id.et_company_name)
    EditText etCompanyName;

    @Bind(R.id.et_certificate_code)
    EditText etCertificateCode;

    @Bind(R.id.et_join_amount)
    EditText etJoinAmount;

    @Bind(R.id.et_manager)
    EditText etManager;

    @Bind(R.id.et_contact_tel)
    EditText etContactTel;

    @Bind(R.id.et_mail)
    EditText etMail;

    @Bind(R.id.btn_submit)
    Button btnSubmit;

    private RegisterSubmitDialog registerSubmitDialog;
    /**
     * Holds only the most recent request, so whenDestroy can cancel it; each submit replaces it
     * with a new one.
     */
    private UserRegisterRequest userRegisterRequest;

    /**
     * Set only from the province picker's result; doRegisterRequest sends these, not the combined
     * tvState text.
     */
    private String provinceName;
    private String cityName;


    @Override
    public void onCreate() {
        // Binding has to follow setContentView, because ButterKnife looks the views up in the
        // inflated layout.
        setContentView(R.layout.activity_register);
        ButterKnife.bind(this);
    }

    @Override
    public void onPostCreate() {
        initView();
    }

    /**
     * Runs after the binding in onCreate, so every field used here is already set; the button
     * starts disabled, and only checkEnable turns it on.
     */
    private void initView() {

        setToolTitle(getString(R.string.activity_join_shop));
        btnSubmit.setEnabled(false);
        btnSubmit.setOnClickListener(this);
        tvState.setOnClickListener(this);
        tvJoinWay.setOnClickListener(this);
        etCompanyName.setOnFocusChangeListener(this);
        etCertificateCode.setOnFocusChangeListener(this);
        etJoinAmount.setOnFocusChangeListener(this);
        etManager.setOnFocusChangeListener(this);
        etContactTel.setOnFocusChangeListener(this);
        etMail.setOnFocusChangeListener(this);
        etCompanyName.addTextChangedListener(textWatcher);
        etCertificateCode.addTextChangedListener(textWatcher);
        etJoinAmount.addTextChangedListener(textWatcher);
        etManager.addTextChangedListener(textWatcher);
        etContactTel.addTextChangedListener(textWatcher);
        etMail.addTextChangedListener(textWatcher);
        // The two TextViews are filled only by onActivityResult, so watching them lets a picker
        // result re-evaluate the button.
        tvState.addTextChangedListener(textWatcher);
        tvJoinWay.addTextChangedListener(textWatcher);
    }

    /**
     * One watcher is shared by all eight views; it ignores which view changed and rechecks the
     * whole form.
     */
    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            checkEnable();
        }
    };

    /**
     * Edit texts are trimmed, so whitespace-only input counts as empty, but the picker TextViews
     * are not trimmed. etCertificateCode is not checked, so the button can enable while it is
     * blank.
     */
    private void checkEnable() {

        String companyName = etCompanyName.getText().toString().trim();
        String joinAmount = etJoinAmount.getText().toString().trim();
        String manager = etManager.getText().toString().trim();
        String contactTel = etContactTel.getText().toString().trim();
        String mail = etMail.getText().toString().trim();
        String joinWay = tvJoinWay.getText().toString();
        String state = tvState.getText().toString();
        btnSubmit.setEnabled(!TextUtils.isEmpty(companyName)
                && !TextUtils.isEmpty(joinAmount)
                && !TextUtils.isEmpty(manager)
                && !TextUtils.isEmpty(contactTel)
                && !TextUtils.isEmpty(mail)
                && !TextUtils.isEmpty(joinWay)
                && !TextUtils.isEmpty(state));

    }

    /**
     * Gaining focus puts the cursor after the last character, and losing focus moves it back to
     * position 0, so a long entry is shown from its start.
     */
    private void setEditSelection(EditText et, boolean hasFocus) {
        if (hasFocus) {
            et.setSelection(et.getText().length());
        } else {
            et.setSelection(0);
        }
    }


    /**
     * The callback is built first, but nothing is sent until execute at the end, after the JSON
     * has been set.
     */
    private void doRegisterRequest() {

        userRegisterRequest = new UserRegisterRequest(new DataCallback<Envelope>() {
            @Override
            public void onSuccess(Envelope envelope) {

                if (envelope.isSuccess()) {
                    // On success the dialog is the only way out: its button dismisses it and then
                    // backs out of the screen.
                    registerSubmitDialog = new RegisterSubmitDialog(RegisterActivity.this, new RegisterSubmitDialog.OnCustomDialogListener() {
                        @Override
                        public void onSubmitClick() {
                            registerSubmitDialog.dismiss();
                            RegisterActivity.this.onBackPressed();
                        }
                    });
                    registerSubmitDialog.show();
                } else {
                    makeToast(envelope.getMesage());
                }

            }

            @Override
            public void onError(int statusCode, String error_msg) {
                makeToast(error_msg);
            }
        });

        // Text fields are trimmed as in checkEnable; province and city come from the fields set in
        // onActivityResult, not from tvState.
        RegisterParamsData registerParamsData = new RegisterParamsData();
        registerParamsData.setCompanyName(etCompanyName.getText().toString().trim());//公司名称
        registerParamsData.setCompanyCode(etCertificateCode.getText().toString().trim());//工商执照注册号
        registerParamsData.setChargeMan(etManager.getText().toString().trim());//负责人
        registerParamsData.setMoney(etJoinAmount.getText().toString().trim());//加盟费
        registerParamsData.setMobile(etContactTel.getText().toString().trim());//手机或电话
        registerParamsData.setEmail(etMail.getText().toString().trim());
        registerParamsData.setProvince(provinceName);
        registerParamsData.setCity(cityName);
        registerParamsData.setJoinWay(tvJoinWay.getText().toString());
        // The level follows the join-way label picked in createJoinWay, so 市级加盟商 gives "2". Any
        // other text falls to the default "1", so these cases must match the labels listed there.
        String level = "";
        switch (tvJoinWay.getText().toString()) {
            case "省级加盟商":
                level = "1";
                break;
            case "市级加盟商":
                level = "2";
                break;
            case "事业加盟商":
                level = "3";
                break;
            default:
                level = "1";
                break;
        }
        registerParamsData.setLevel(level);

        // Gson turns the fields of RegisterParamsData into the JSON body set on the request.
        Gson gson = new Gson();
        String json = gson.toJson(registerParamsData);

        userRegisterRequest.setParamsJson(json);
        userRegisterRequest.execute(this);
    }

    private void createCity() {
        // The chosen province and city come back to onActivityResult under this request code.
        Intent intent = new Intent(this, NormalProvinceListActivity.class);
        startActivityForResult(intent, NormalProvinceListActivity.REQUEST_CODE);
    }


    private void createJoinWay() {
        // The picker shows these labels and returns the chosen one as resultData, and the level
        // switch in doRegisterRequest matches the same strings.
        ArrayList<String> datalist = new ArrayList<>();
        datalist.add("省级加盟商");
        datalist.add("市级加盟商");
        datalist.add("事业加盟商");

        Intent intent = new Intent(this, NormalSelectListActivity.class);
        intent.putExtra("dataList", datalist);
        intent.putExtra("toolTitle", getString(R.string.activity_station_cell_myselect_join_way));
        startActivityForResult(intent, NormalSelectListActivity.REQUEST_CODE);
    }

    @Override
    public void whenDestroy() {
        // Before the first submit no request exists yet, so the field is still null.
        if (userRegisterRequest != null) {
            userRegisterRequest.cancel();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Cancelled pickers are ignored, so earlier choices stay intact. The two request codes are
        // case labels, so they have to be distinct constants.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case NormalProvinceListActivity.REQUEST_CODE:
                    provinceName = data.getExtras().getString("provinceName");
                    cityName = data.getExtras().getString("cityName");
                    // The pair is shown joined by a single space, and this text change reruns
                    // checkEnable.
                    tvState.setText(provinceName + " " + cityName);
                    break;
                case NormalSelectListActivity.REQUEST_CODE:
                    String resultStr = data.getExtras().getString("resultData");
                    tvJoinWay.setText(resultStr);
                    break;
            }

        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {

            // Home goes back, and the item is still passed on to the superclass afterwards.
            case android.R.id.home:
                onBackPressed();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {

        // Ids other than the six edit texts are ignored.
        switch (v.getId()) {
            case R.id.et_company_name:
                etCompanyName = (EditText) v;
                setEditSelection(etCompanyName, hasFocus);
                break;
            case R.id.et_certificate_code:
                etCertificateCode = (EditText) v;
                setEditSelection(etCertificateCode, hasFocus);
                break;
            case R.id.et_join_amount:
                etJoinAmount = (EditText) v;
                setEditSelection(etJoinAmount, hasFocus);
                break;
            case R.id.et_manager:
                etManager = (EditText) v;
                setEditSelection(etManager, hasFocus);
                break;
            case R.id.et_contact_tel:
                etContactTel = (EditText) v;
                setEditSelection(etContactTel, hasFocus);
                break;
            case R.id.et_mail:
                etMail = (EditText) v;
                setEditSelection(etMail, hasFocus);
                break;
        }
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.tv_state://选择区域
                createCity();
                break;
            case R.id.tv_join_way://加盟方式
                createJoinWay();
                break;
            case R.id.btn_submit://提交
                // Counts raw, untrimmed characters, so a 10-character entry is rejected with a
                // toast and nothing is sent, while 11 or more passes.
                if (etContactTel.getText().length() < 11) {
                    makeToast(getString(R.string.activity_login_login_phone_account_hint));
                    return;
                }
                doRegisterRequest();
                break;
        }
    }
}
