/*
 * Lets the user create a new customer or edit an existing one, with the mode chosen from intent
 * extras read in initView. Name, mobile, email, company and remark are typed in. City, source,
 * state, agent, primary-account flag and relationship are filled from picker screens started for
 * result, and onActivityResult writes the picks back and keeps the region parts and agent id in
 * fields. The chosen menu item calls doEdit or doCreateCustomer, and each one checks the required
 * fields, builds a CreateCustomerParamsData, turns it into JSON with Gson and sends it as a
 * request. In relationship mode a successful create is chained into toSave, which links the new
 * customer to the one passed in, and whenDestroy cancels the requests.
 */
package com.victor.android.oa.ui.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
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
import com.victor.android.oa.base.tools.PopWindowUtil;
import com.victor.android.oa.base.tools.ScrollUtils;
import com.victor.android.oa.base.tools.TextViewUtils;
import com.victor.android.oa.base.ui.BaseToolBarActivity;
import com.victor.android.oa.httprequest.AddRelationshipRequest;
import com.victor.android.oa.httprequest.CreateCustomerRequest;
import com.victor.android.oa.httprequest.EditCustomerRequest;
import com.victor.android.oa.model.CustomerData;
import com.victor.android.oa.model.Envelope;
import com.victor.android.oa.model.LoginUserData;
import com.victor.android.oa.model.ProvinceCityDistrictData;
import com.victor.android.oa.model.RelationshipData;
import com.victor.android.oa.model.params.CreateCustomerParamsData;
import com.victor.android.oa.model.params.RelationshipParamsData;

import java.util.ArrayList;

public class CustomerJoinActivity extends BaseToolBarActivity {
    /**
     * Intent extra key for the id of the existing customer that a newly created customer is linked
     * to in relationship mode.
     */
    public static final String CUSTOMER_ID_A = "customer_aid";
    public static final String RELATIONSHIP_LIST = "relationshipList";
    public static final String IS_NESTED_CREATE = "isNestedCreate";
    public static final String IS_NESTED_EDIT = "isNestedEdit";
    public static final String DATA = "data";
    public static final String ID = "id";
    /**
     * Used twice: as the intent extra key and as the value that turns on relationship mode. The
     * caller must therefore put "1" under the key "1".
     */
    public static final String CUSTOMER_RELATIONSHIP_ADD = "1";
    public static final int REQUEST_CODE = 210;
    @Bind(R.id.tv_customer_name)
    EditText tvCustomerName;
    @Bind(R.id.tv_customer_mobile)
    EditText tvCustomerMobile;
    @Bind(R.id.tv_customer_email)
    EditText tvCustomerEmail;
    @Bind(R.id.tv_customer_city)
    TextView tvCustomerCity;
    @Bind(R.id.rl_customer_city)
    RelativeLayout rlCustomerCity;
    @Bind(R.id.tv_customer_company)
    EditText tvCustomerCompany;
    @Bind(R.id.tv_customer_source)
    TextView tvCustomerSource;
    @Bind(R.id.rl_customer_source)
    RelativeLayout rlCustomerSource;
    @Bind(R.id.tv_customer_state)
    TextView tvCustomerState;
    @Bind(R.id.rl_customer_state)
    RelativeLayout rlCustomerState;
    @Bind(R.id.tv_customer_affiliation)
    TextView tvCustomerAffiliation;
    @Bind(R.id.tv_customer_affiliation_title)
    TextView tvCustomerAffiliationTitle;
    @Bind(R.id.rl_customer_affiliation)
    RelativeLayout rlCustomerAffiliation;
    @Bind(R.id.tv_customer_remark)
    EditText tvCustomerRemark;
    @Bind(R.id.sv)
    ScrollView sv;
    @Bind(R.id.tv_customer_mobile_title)
    TextView tvCustomerMobileTitle;
    @Bind(R.id.tv_customer_email_title)
    TextView tvCustomerEmailTitle;
    @Bind(R.id.view_divider)
    View view0;
    @Bind(R.id.ly_relationship_join)
    LinearLayout lyRelationshipJoin;
    @Bind(R.id.ly_add_relationship_join)
    LinearLayout lyAddRelationshipJoin;
    @Bind(R.id.tv_primary_account)
    TextView tvPrimaryAccount;
    @Bind(R.id.rl_primary_account)
    RelativeLayout rlPrimaryAccount;
    @Bind(R.id.view_primary_account)
    View viewPrimaryAccount;
    /**
     * Id of the customer being edited. It is taken from the ID extra and sent with the edit
     * request.
     */
    private String id;
    private CreateCustomerRequest createCustomerRequest;
    private EditCustomerRequest editCustomerRequest;
    /**
     * "1" selects edit mode. The menu, the email field, the agent row and initView all branch on
     * this value.
     */
    private String isNestedEdit;
    /**
     * Decides what a successful create does: "0" opens the customer list or links a relationship,
     * and "1" and "2" return RESULT_OK to the caller.
     */
    private String isNestedCreate;
    private CustomerData customerData;
    private AddRelationshipRequest addRelationshipRequest;
    /**
     * Both default to "" rather than null, so the equals checks on them work when the extras are
     * absent.
     */
    private String relationshipAdd = "";
    private String customerIdA = "";
    /**
     * Region parts chosen in the province picker. They are sent as separate request fields, while
     * the city row shows them joined.
     */
    private String provinceName, cityName, districtName;
    @Bind(R.id.iv_red_sign)
    ImageView ivRedSign;
    @Bind(R.id.tv_primary_account_title)
    TextView tvPrimaryAccountTitle;
    @Bind(R.id.tv_customer_relationship)
    TextView tvCustomerRelationship;
    @Bind(R.id.rl_customer_relationship)
    RelativeLayout rlCustomerRelationship;
    /**
     * Set only in edit mode, from the RELATIONSHIP_LIST extra, and read by setRelationshipView.
     */
    private ArrayList<RelationshipData> relationshipList;
    /**
     * Agent id returned by the user picker. It is sent as the ascription id on both create and
     * edit.
     */
    private String ascriptionId;

    @Override
    public void onCreate() {
        // The layout must be set before ButterKnife.bind, because binding looks up every annotated
        // view in it.
        setContentView(R.layout.activity_customer_join);
        ButterKnife.bind(this);
    }

    @Override
    public void onPostCreate() {
        // Runs after onCreate, so every bound field is already set when initView reads them.
        initView();
    }

    private void initView() {

        isNestedEdit = getIntent().getStringExtra(IS_NESTED_EDIT);
        // The non-empty checks keep the "" defaults when an extra is missing or empty.
        if (!TextUtils.isEmpty(getIntent().getStringExtra(CUSTOMER_RELATIONSHIP_ADD))) {
            this.relationshipAdd = getIntent().getStringExtra(CUSTOMER_RELATIONSHIP_ADD);
        }

        if (!TextUtils.isEmpty(getIntent().getStringExtra(CUSTOMER_ID_A))) {
            this.customerIdA = getIntent().getStringExtra(CUSTOMER_ID_A);
        }

        // Relationship mode shows the relationship row and greys the primary-account title.
        // onViewClicked then ignores taps on the primary-account row.
        if (relationshipAdd.equals(CUSTOMER_RELATIONSHIP_ADD)) {
            rlCustomerRelationship.setVisibility(View.VISIBLE);
            tvPrimaryAccountTitle.setTextColor(getResources().getColor(R.color.colorAssist_0));
        }

        // Edit mode blocks focus on the email field so it cannot be changed, and greys the email
        // and affiliation titles. onViewClicked also skips the agent picker in this mode.
        if (isNestedEdit.equals("1")) {
            setToolTitle(getString(R.string.customer_edit));
            tvCustomerEmail.setFocusable(false);
            tvCustomerEmail.setFocusableInTouchMode(false);
            tvCustomerEmailTitle.setTextColor(getResources().getColor(R.color.colorAssist_0));
            tvCustomerAffiliationTitle.setTextColor(getResources().getColor(R.color.colorAssist_0));


            customerData = getIntent().getExtras().getParcelable(DATA);
            id = getIntent().getStringExtra(ID);
            relationshipList = new ArrayList<>();
            // Keeps the empty list when no list was passed, so setRelationshipView can call size()
            // safely.
            if ((ArrayList<RelationshipData>) getIntent().getSerializableExtra(RELATIONSHIP_LIST) != null)
                relationshipList = (ArrayList<RelationshipData>) getIntent().getSerializableExtra(RELATIONSHIP_LIST);
            initData();
        } else {
            setToolTitle(getString(R.string.customer_create));
            // A new customer starts as non-primary, so the red marker stays hidden until the first
            // popup option is picked.
            tvPrimaryAccount.setText("否");
            ivRedSign.setVisibility(View.INVISIBLE);
        }

        // Read after the branch in both modes; only the create callback uses it.
        isNestedCreate = getIntent().getStringExtra(IS_NESTED_CREATE);

        ScrollUtils.adjustScrollForKeyboard(CustomerJoinActivity.this, sv, tvCustomerRemark);

    }

    private void initData() {
        // Fills the form from the passed CustomerData. Province, city and district are joined with
        // no separator, so "A", "B" and "C" show as "ABC".
        tvCustomerName.setText(customerData.getName());
        // Places the cursor after the last character of the prefilled name.
        tvCustomerName.setSelection(customerData.getName().length());
        tvCustomerMobile.setText(customerData.getMobile());
        tvCustomerCity.setText(customerData.getProvince() + customerData.getCity() + customerData.getDistrict());
        tvCustomerCompany.setText(customerData.getCompanyName());
        tvCustomerSource.setText(customerData.getCustome_source());
        tvCustomerState.setText(customerData.getCurrentState());
        tvCustomerRemark.setText(customerData.getCustomeRemark());
        tvCustomerEmail.setText(customerData.getEmail());
        tvCustomerAffiliation.setText(customerData.getSaleName());
        tvPrimaryAccount.setText(customerData.getIsMain());
        // The red marker stays visible unless the stored flag reads "否".
        if (tvPrimaryAccount.getText().equals("否")) {
            ivRedSign.setVisibility(View.INVISIBLE);
        }
        // Passes the two containers so the existing relationships are listed beneath the form.
        setRelationshipView(lyRelationshipJoin, lyAddRelationshipJoin);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The two menus carry different item ids, and onOptionsItemSelected routes those ids to
        // doEdit or doCreateCustomer.
        if (isNestedEdit.equals("1")) {
            getMenuInflater().inflate(R.menu.menu_customer_edit, menu);
        } else {
            getMenuInflater().inflate(R.menu.menu_customer_create, menu);
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The super call still runs after every case, so the base class also sees each item.
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                break;
            case R.id.btnSave:
                doEdit();
                break;
            case R.id.action_create:
                doCreateCustomer();
                break;
        }
        return super.onOptionsItemSelected(item);
    }


    private void doEdit() {

        // Mobile is required only when the primary-account flag reads "是", so a non-primary
        // customer with an empty mobile passes. Unlike create, a single generic toast covers every
        // missing field, and the relationship is not checked.
        if (!TextUtils.isEmpty(tvCustomerName.getText())
                && (!TextUtils.isEmpty(tvCustomerMobile.getText().toString())
                || !tvPrimaryAccount.getText().equals("是"))
                && !TextUtils.isEmpty(tvCustomerEmail.getText())
                && !TextUtils.isEmpty(tvCustomerCity.getText())
                && !TextUtils.isEmpty(tvCustomerCompany.getText())
                && !TextUtils.isEmpty(tvCustomerState.getText())
                && !TextUtils.isEmpty(tvCustomerSource.getText())) {
            editCustomerRequest = new EditCustomerRequest(new DataCallback<Envelope>() {
                @Override
                public void onSuccess(Envelope envelope) {
                    // On success the caller receives the id, the status and the name as now typed.
                    // A CODE_ERROR status shows a fixed message; any other failure shows the
                    // server's message.
                    if (envelope.isSuccess()) {
                        Intent intent = new Intent();
                        intent.putExtra("id", customerData.getId());
                        intent.putExtra("userStatus", customerData.getUserStatus());
                        intent.putExtra("name", tvCustomerName.getText().toString());
                        setResult(RESULT_OK, intent);
                        finish();
                    } else if (envelope.status.code == Envelope.Status.CODE_ERROR) {
                        makeToast(getString(R.string.edit_customer_fail));
                    } else {
                        makeToast(envelope.getMesage());
                    }
                }

                @Override
                public void onError(int errorCode, String message) {
                    makeToast(message);
                }
            });
            // Carries the same fields as create plus the customer id, and the status is always the
            // JOIN code.
            CreateCustomerParamsData createCustomerParamsData = new CreateCustomerParamsData();
            createCustomerParamsData.setId(id);
            createCustomerParamsData.setUid(LoginUserData.getLoginUser().getId());
            createCustomerParamsData.setAscriptionId(ascriptionId);
            createCustomerParamsData.setPid(LoginUserData.getLoginUser().getPid());
            createCustomerParamsData.setUserStatus(CreateCustomerRequest.CustomerStatus.JOIN.getCode());
            createCustomerParamsData.setName(tvCustomerName.getText().toString());
            createCustomerParamsData.setMobile(tvCustomerMobile.getText().toString());
            // The region values come from the fields set by onActivityResult, not from
            // customerData.
            createCustomerParamsData.setProvince(provinceName);
            createCustomerParamsData.setCity(cityName);
            createCustomerParamsData.setDistrict(districtName);
            createCustomerParamsData.setCompanyName(tvCustomerCompany.getText().toString());
            createCustomerParamsData.setCustome_source(tvCustomerSource.getText().toString());
            createCustomerParamsData.setCurrent_state(tvCustomerState.getText().toString());
            createCustomerParamsData.setCustome_remark(tvCustomerRemark.getText().toString());
            createCustomerParamsData.setEmail(tvCustomerEmail.getText().toString());
            createCustomerParamsData.setIsMain(tvPrimaryAccount.getText().toString());
            // The parameters are sent as one JSON string built by Gson from the data object.
            Gson gson = new Gson();
            String paramsData = gson.toJson(createCustomerParamsData);
            editCustomerRequest.setParams(paramsData);
            editCustomerRequest.execute(this);
        } else {
            makeToast(getString(R.string.input_empty));
        }
    }

    /**
     * 创建城市
     */
    private void createCity() {
        // The request code lets onActivityResult route the picked region to the city row.
        Intent intent = new Intent(this, ProvinceListActivity.class);
        startActivityForResult(intent, ProvinceListActivity.REQUEST_CODE);
    }

    /**
     * description: 代理人选择
     */
    private void selectAffiliation() {
        // The user list returns the agent's name and ascription id, which onActivityResult handles
        // under this request code.
        Intent intent = new Intent(this, UserListActivity.class);
        intent.putExtra("status", "3");
        startActivityForResult(intent, UserListActivity.REQUEST_CODE);
    }

    /**
     * 选择客户来源
     */
    private void createSource() {
        // Four fixed options. The picked text comes back as resultData and is stored unchanged as
        // the source.
        ArrayList<String> sourceList = new ArrayList<>();
        sourceList.add("终端客户");
        sourceList.add("合伙人");
        sourceList.add("论坛");
        sourceList.add("转介绍人");
        Intent intent = new Intent(this, NormalSelectListActivity.class);
        intent.putExtra("dataList", sourceList);
        intent.putExtra("toolTitle", getString(R.string.customer_source));
        // Source and state use separate request codes, so one list screen can serve both pickers.
        startActivityForResult(intent, NormalSelectListActivity.SOURCE_REQUEST_CODE);
    }

    /**
     * 选择客户状态
     */
    private void createState() {
        // Three fixed options, returned under STATUS_REQUEST_CODE and written into the state row.
        ArrayList<String> stateList = new ArrayList<>();
        stateList.add("终端客户");
        stateList.add("管理合伙人");
        stateList.add("事业合伙人");
        Intent intent = new Intent(this, NormalSelectListActivity.class);
        intent.putExtra("dataList", stateList);
        intent.putExtra("toolTitle", getString(R.string.customer_state));
        startActivityForResult(intent, NormalSelectListActivity.STATUS_REQUEST_CODE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled picker leaves the form unchanged.
        if (resultCode == RESULT_OK) {
            // Moves focus to the divider view, taking it off any text field before the picked
            // value is written.
            TextViewUtils.focusView(view0);
            switch (requestCode) {
                case NormalSelectListActivity.SOURCE_REQUEST_CODE:
                    String sourceResult = data.getExtras().getString("resultData");
                    tvCustomerSource.setText(sourceResult);
                    break;
                case NormalSelectListActivity.STATUS_REQUEST_CODE:
                    String stateResult = data.getExtras().getString("resultData");
                    tvCustomerState.setText(stateResult);
                    break;
                case UserListActivity.REQUEST_CODE:
                    String agent_name = data.getExtras().getString("name");
                    tvCustomerAffiliation.setText(agent_name);
                    // The agent's name goes into the row, while the id is kept for the next
                    // request.
                    ascriptionId = data.getExtras().getString("ascription_id");
                    break;
                case ProvinceListActivity.REQUEST_CODE:
                    ProvinceCityDistrictData resultProvince = data.getExtras().getParcelable("resultProvince");
                    // Each region part is reset to "" and overwritten only when the picker
                    // supplies it. A pick with no district therefore shows province plus city and
                    // sends "" as the district.
                    if (resultProvince != null) {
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
                        tvCustomerCity.setText(provinceName + cityName + districtName);
                    }
                    break;
                case NormalSelectActivity.REQUEST_CODE:
                    // This picker returns its value as a direct string extra rather than through
                    // getExtras.
                    String relationshipResult = data.getStringExtra("resultData");
                    tvCustomerRelationship.setText(relationshipResult);
                    break;
                default:
                    break;
            }
        }
    }


    private void doCreateCustomer() {
        // The checks run in order and stop at the first gap, each with its own toast. The mobile
        // check applies only to a primary account, and the relationship check only in relationship
        // mode.
        if (TextUtils.isEmpty(tvCustomerName.getText())) {
            makeToast("请输入客户姓名");
        } else if (TextUtils.isEmpty(tvCustomerMobile.getText().toString())
                && tvPrimaryAccount.getText().equals("是")) {
            makeToast("请输入客户手机号");
        } else if (TextUtils.isEmpty(tvCustomerEmail.getText())) {
            makeToast("请输入客户邮箱");
        } else if (TextUtils.isEmpty(tvCustomerSource.getText())) {
            makeToast("请选择客户来源");
        } else if (TextUtils.isEmpty(tvCustomerCity.getText())) {
            makeToast("请选择客户城市");
        } else if (TextUtils.isEmpty(tvCustomerCompany.getText())) {
            makeToast("请输入公司名称");
        } else if (TextUtils.isEmpty(tvCustomerState.getText())) {
            makeToast("请选择客户状态");
        } else if (TextUtils.isEmpty(tvCustomerRelationship.getText().toString()) && relationshipAdd.equals(CUSTOMER_RELATIONSHIP_ADD)) {
            makeToast("请选择客户关系");
        } else {
            createCustomerRequest = new CreateCustomerRequest(new DataCallback<Envelope>() {
                @Override
                public void onSuccess(Envelope envelope) {
                    if (envelope.isSuccess()) {
                        // Any value other than "0", "1" or "2" matches no case, so the screen
                        // stays open after a successful create.
                        switch (isNestedCreate) {
                            case "0":
                                if (relationshipAdd.equals(CUSTOMER_RELATIONSHIP_ADD)) {
                                    // envelope.data is cast to String and taken as the new
                                    // customer's id, which becomes side B of the relationship.
                                    toSave((String) envelope.data);
                                } else {
                                    Intent intent = new Intent(CustomerJoinActivity.this, CustomerListActivity.class);
                                    // The list opens on JOIN-status customers with empty start and
                                    // end times, and this screen finishes.
                                    intent.putExtra("customer_status", CreateCustomerRequest.CustomerStatus.JOIN.getCode());
                                    intent.putExtra("start_time", "");
                                    intent.putExtra("end_time", "");
                                    startActivity(intent);
                                    finish();
                                }
                                break;
                            case "1":
                            case "2":
                                setResult(RESULT_OK);
                                finish();
                                break;
                        }
                    } else {
                        makeToast(envelope.getMesage());
                    }
                }

                @Override
                public void onError(int errorCode, String message) {
                    makeToast(message);
                }
            });
            // Built the same way as in doEdit, except that no id is set.
            CreateCustomerParamsData createCustomerParamsData = new CreateCustomerParamsData();
            createCustomerParamsData.setUid(LoginUserData.getLoginUser().getId());
            createCustomerParamsData.setAscriptionId(ascriptionId);
            createCustomerParamsData.setPid(LoginUserData.getLoginUser().getPid());
            createCustomerParamsData.setUserStatus(CreateCustomerRequest.CustomerStatus.JOIN.getCode());
            createCustomerParamsData.setName(tvCustomerName.getText().toString());
            createCustomerParamsData.setMobile(tvCustomerMobile.getText().toString());
            createCustomerParamsData.setProvince(provinceName);
            createCustomerParamsData.setCity(cityName);
            createCustomerParamsData.setDistrict(districtName);
            createCustomerParamsData.setCompanyName(tvCustomerCompany.getText().toString());
            createCustomerParamsData.setCustome_source(tvCustomerSource.getText().toString());
            createCustomerParamsData.setCurrent_state(tvCustomerState.getText().toString());
            createCustomerParamsData.setCustome_remark(tvCustomerRemark.getText().toString());
            createCustomerParamsData.setEmail(tvCustomerEmail.getText().toString());
            createCustomerParamsData.setIsMain(tvPrimaryAccount.getText().toString());
            Gson gson = new Gson();
            String paramsData = gson.toJson(createCustomerParamsData);
            createCustomerRequest.setParams(paramsData);
            createCustomerRequest.execute(this);
        }
    }

    /**
     * 保存
     */
    private void toSave(final String customeIdB) {
        // On success this opens the customer list in relationship-query mode and closes the
        // screen. On failure the screen stays open and shows the server's message.
        addRelationshipRequest = new AddRelationshipRequest(new DataCallback<Envelope>() {
            @Override
            public void onSuccess(Envelope envelope) {
                if (envelope.isSuccess()) {
                    makeToast(getString(R.string.add_success));
                    Intent intent = new Intent(CustomerJoinActivity.this, CustomerListActivity.class);
                    intent.putExtra("customer_status", CreateCustomerRequest.CustomerStatus.JOIN.getCode());
                    intent.putExtra("start_time", "");
                    intent.putExtra("end_time", "");
                    intent.putExtra("enterType", "queryRelationship");
                    startActivity(intent);
                    finish();
                } else {
                    makeToast(envelope.getMesage());
                }
            }

            @Override
            public void onError(int errorCode, String message) {
                makeToast(message);
            }
        });
        RelationshipParamsData relationshipParamsData = new RelationshipParamsData();
        // customerIdA comes from the intent, customeIdB from the create response, and the relation
        // name from the picked relationship row.
        relationshipParamsData.setCustomeIdA(customerIdA);
        relationshipParamsData.setCustomeIdB(customeIdB);
        relationshipParamsData.setRelationName(tvCustomerRelationship.getText().toString());
        relationshipParamsData.setStatus("1");
        Gson gson = new Gson();
        String paramsData = gson.toJson(relationshipParamsData);
        addRelationshipRequest.setParams(paramsData);
        addRelationshipRequest.execute(null);
    }

    private void doClear() {
        tvCustomerName.setText("");
        tvCustomerMobile.setText("");
        tvCustomerCity.setText("");
        tvCustomerCompany.setText("");
        tvCustomerSource.setText("");
        tvCustomerState.setText("");
        tvCustomerRemark.setText("");
        tvCustomerAffiliation.setText("");
        provinceName = "";
        cityName = "";
        districtName = "";
    }

    @Override
    public void whenDestroy() {
        // Each request exists only if its action was started, so each one is null-checked before
        // cancel.
        if (createCustomerRequest != null) {
            createCustomerRequest.cancel();
        }

        if (editCustomerRequest != null) {
            editCustomerRequest.cancel();
        }
        if (addRelationshipRequest != null) {
            addRelationshipRequest.cancel();
        }
    }

    @OnClick({R.id.rl_customer_city, R.id.rl_customer_source, R.id.rl_customer_state, R.id.rl_customer_affiliation, R.id.rl_primary_account, R.id.rl_customer_relationship})
    public void onViewClicked(View view) {
        // One handler serves all six rows and picks the action by view id.
        switch (view.getId()) {
            case R.id.rl_customer_city:
                createCity();
                break;
            case R.id.rl_customer_source:
                createSource();
                break;
            case R.id.rl_customer_relationship:
                toRelationshipList();
                break;
            case R.id.rl_customer_state:
                createState();
                break;
            case R.id.rl_primary_account:
                // In relationship mode the primary-account value is locked and the tap does
                // nothing.
                if (!relationshipAdd.equals(CUSTOMER_RELATIONSHIP_ADD)) {
                    // Focus moves to a plain view and the keyboard is hidden before the popup
                    // covers the form.
                    TextViewUtils.focusView(viewPrimaryAccount);
                    TextViewUtils.hideKeyboard(this, view);
                    createPopupWindow(getString(R.string.yes), getString(R.string.no), tvPrimaryAccount.getText().toString(), tvPrimaryAccount);
                }
                break;
            case R.id.rl_customer_affiliation:
                if (!isNestedEdit.equals("1")) {
                    selectAffiliation();
                }
                break;
        }
    }

    /**
     * 创建二选一的PopupWindow
     */
    private void createPopupWindow(String value1, String value2, String text, TextView tv) {
        // Builds a two-choice popup whose ticks reflect text, the current value. Text equal to
        // value1 ticks the first row, text equal to value2 ticks the second, and anything else,
        // such as "", ticks neither.
        View popupView = View.inflate(this, R.layout.row_ensure_status_popup, null);

        RelativeLayout rlUnLimit = (RelativeLayout) popupView.findViewById(R.id.rl_unlimited_period);
        ImageView ivOne = (ImageView) popupView.findViewById(R.id.iv_selected_one);
        TextView tvOne = (TextView) popupView.findViewById(R.id.tv_ensure_status_one);

        RelativeLayout rlLimit = (RelativeLayout) popupView.findViewById(R.id.rl_limited_period);
        ImageView ivTwo = (ImageView) popupView.findViewById(R.id.iv_selected_two);
        TextView tvTwo = (TextView) popupView.findViewById(R.id.tv_ensure_status_two);

        tvOne.setText(value1);
        tvTwo.setText(value2);

        if (text.equals(value1)) {
            ivTwo.setVisibility(View.INVISIBLE);
            ivOne.setVisibility(View.VISIBLE);
        } else if (text.equals(value2)) {
            ivTwo.setVisibility(View.VISIBLE);
            ivOne.setVisibility(View.INVISIBLE);
        } else {
            ivTwo.setVisibility(View.INVISIBLE);
            ivOne.setVisibility(View.INVISIBLE);
        }

        // Shown from the bottom over the scroll view at full width, using the bottom animation
        // style.
        PopWindowUtil.getInstance().initPopWindow(this, sv, popupView, RelativeLayout.LayoutParams.MATCH_PARENT).showPopWindow(this, sv, popupView, Gravity.BOTTOM, R.style.AnimBottom);

        rlUnLimit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ivOne.setVisibility(View.VISIBLE);
                ivTwo.setVisibility(View.INVISIBLE);
                // Copies the option's label into tv. For the primary-account row, the first option
                // shows the red marker and the second hides it.
                tv.setText(tvOne.getText());
                if (tv.getId() == R.id.tv_primary_account) {
                    ivRedSign.setVisibility(View.VISIBLE);
                }
                PopWindowUtil.getInstance().setOnDismissListener(new PopWindowUtil.OnDismissListener() {
                });
            }
        });

        rlLimit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ivOne.setVisibility(View.INVISIBLE);
                ivTwo.setVisibility(View.VISIBLE);
                tv.setText(tvTwo.getText());
                if (tv.getId() == R.id.tv_primary_account) {
                    ivRedSign.setVisibility(View.INVISIBLE);
                }
                PopWindowUtil.getInstance().setOnDismissListener(new PopWindowUtil.OnDismissListener() {
                });
            }
        });
    }

    /**
     * description:前往关系列表
     */
    private void toRelationshipList() {
        // Tells the picker which server function to load its list from. Its choice comes back
        // under NormalSelectActivity.REQUEST_CODE.
        startActivityForResult(new Intent(this, NormalSelectActivity.class)
                .putExtra("requestFunc", "Communal.Communal.getRelation")
                .putExtra("normalTitle", getString(R.string.choose_relationship)), NormalSelectActivity.REQUEST_CODE);
    }

    /**
     * description: 添加关系View
     */
    private void setRelationshipView(LinearLayout lyRelationship, LinearLayout lyAddRelationship) {
        // With an empty list nothing changes: the add area keeps its layout state and the divider
        // stays visible.
        if (relationshipList.size() > 0) {
            lyAddRelationship.setVisibility(View.VISIBLE);
            view0.setVisibility(View.GONE);
            // Existing rows are removed first, so a repeated call does not duplicate them.
            lyRelationship.removeAllViews();
            for (int i = 0; i < relationshipList.size(); i++) {
                // One inflated row per relationship, showing the related customer's name and the
                // relation name.
                View view = getLayoutInflater().inflate(R.layout.item_customer_relationship_detail, null);
                TextView tvCustomerName = (TextView) view.findViewById(R.id.tv_item_customer_name);
                TextView tvCustomerRelationName = (TextView) view.findViewById(R.id.tv_item_customer_relation_name);

                tvCustomerName.setText(relationshipList.get(i).getCustomeName());
                tvCustomerRelationName.setText(relationshipList.get(i).getRelationName());

                lyRelationship.addView(view);
            }
        }
    }
}
