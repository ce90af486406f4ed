/*
 * Shows a form for one teenager-category customer and sends it to the server as either a new
 * record or an edit of an existing one. onCreate inflates the layout and binds views, then
 * onPostCreate runs initView, which reads intent extras to pick edit or create mode, fill the form
 * and set up the sex popup. Picker rows start other screens for a result, and onActivityResult
 * writes their answers into text views plus the separate province, city and district fields. The
 * toolbar menu calls doCreateCustomer or doEdit, which validate the fields, serialize a
 * CreateCustomerParamsData with Gson and send it. A successful create can chain into toSave to
 * record a relationship, and whenDestroy cancels whichever requests were started.
 */
package com.victor.android.oa.ui.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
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

public class CustomerTeenagersActivity extends BaseToolBarActivity {

    /**
     * DATA and ID are the extra keys for the parcelable customer and its id in edit mode.
     */
    public static final String DATA = "data";
    public static final String ID = "id";
    public static final int REQUEST_CODE = 190;
    private CreateCustomerRequest createCustomerRequest;
    private EditCustomerRequest editCustomerRequest;
    private CustomerData customerData;
    private String id;
    /**
     * Created only in toSave, after a create succeeds while a relationship is being added.
     */
    private AddRelationshipRequest addRelationshipRequest;
    /**
     * Relationship rows to show in edit mode. initView sets it to an empty list first, so
     * setRelationshipView can check its size even when the extra is absent.
     */
    private ArrayList<RelationshipData> relationshipList;
    /**
     * The value "1" selects edit mode. It is read by initView, onViewClicked and
     * onCreateOptionsMenu.
     */
    private String isNestedEdit;
    public static final String IS_NESTED_EDIT = "isNestedEdit";
    private String isNestedCreate;
    public static final String IS_NESTED_CREATE = "isNestedCreate";
    public static final String RELATIONSHIP_LIST = "relationshipList";
    /**
     * This constant is both the extra key read in initView and the value that flag must carry. The
     * relationship flow is on only when the extra named "1" holds "1".
     */
    public static final String CUSTOMER_RELATIONSHIP_ADD = "1";
    public static final String CUSTOMER_ID_A = "customer_aid";
    /**
     * Starts as "" rather than null, so the equals checks on it work when the intent has no such
     * extra.
     */
    private String relationshipAdd = "";
    private String customerIdA = "";
    /**
     * Set only from the user-list result in onActivityResult. It is sent unchanged in both the
     * create and edit requests.
     */
    private String ascriptionId;
    /**
     * These hold the picked place's parts separately from the combined text in tvCustomerCity. The
     * requests send these parts, not the displayed text.
     */
    private String cityName;
    private String districtName;
    private String provinceName;


    @Bind(R.id.tv_customer_name)
    EditText tvCustomerName;
    @Bind(R.id.tv_customer_sex)
    TextView tvCustomerSex;
    @Bind(R.id.rl_customer_sex)
    RelativeLayout rlCustomerSex;
    @Bind(R.id.tv_customer_mobile)
    EditText tvCustomerMobile;
    @Bind(R.id.tv_customer_father_name)
    EditText tvCustomerFatherName;
    @Bind(R.id.tv_customer_father_mobile)
    EditText tvCustomerFatherMobile;
    @Bind(R.id.tv_customer_mother_name)
    EditText tvCustomerMotherName;
    @Bind(R.id.tv_customer_mother_mobile)
    EditText tvCustomerMotherMobile;
    @Bind(R.id.tv_customer_city)
    TextView tvCustomerCity;
    @Bind(R.id.rl_customer_city)
    RelativeLayout rlCustomerCity;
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
    @Bind(R.id.tv_first_tutor)
    TextView tvFirstTutor;
    @Bind(R.id.rl_first_tutor)
    RelativeLayout rlFirstTutor;
    @Bind(R.id.tv_customer_remark)
    EditText tvCustomerRemark;
    @Bind(R.id.tv_customer_certificate)
    EditText tvCustomerCertificate;
    @Bind(R.id.sv)
    ScrollView sv;
    @Bind(R.id.tv_customer_mobile_title)
    TextView tvCustomerMobileTitle;
    @Bind(R.id.ly_relationship_teenager)
    LinearLayout lyRelationshipTeenager;
    @Bind(R.id.ly_add_relationship_teenager)
    LinearLayout lyAddRelationshipTeenager;
    @Bind(R.id.view0)
    View view0;
    @Bind(R.id.view_city)
    View viewCity;
    @Bind(R.id.rl_primary_account)
    RelativeLayout rlPrimaryAccount;
    @Bind(R.id.tv_primary_account)
    TextView tvPrimaryAccount;
    @Bind(R.id.iv_red_sign)
    ImageView ivRedSign;
    @Bind(R.id.tv_customer_email)
    EditText tvCustomerEmail;
    @Bind(R.id.view_primary_account)
    View viewPrimaryAccount;
    @Bind(R.id.tv_primary_account_title)
    TextView tvPrimaryAccountTitle;
    @Bind(R.id.tv_customer_relationship)
    TextView tvCustomerRelationship;
    @Bind(R.id.rl_customer_relationship)
    RelativeLayout rlCustomerRelationship;

    @Override
    public void onCreate() {
        // The layout must be set before ButterKnife.bind, because binding looks the views up in
        // it.
        setContentView(R.layout.activity_create_customer_teenagers);
        ButterKnife.bind(this);

    }

    @Override
    public void onPostCreate() {
        // Runs after onCreate, so every bound field is ready when initView uses it.
        initView();
    }

    private void initView() {
        isNestedEdit = getIntent().getStringExtra(IS_NESTED_EDIT);
        // Both extras replace their "" defaults only when non-empty.
        if (!TextUtils.isEmpty(getIntent().getStringExtra(CUSTOMER_ID_A))) {
            customerIdA = getIntent().getStringExtra(CUSTOMER_ID_A);
        }
        if (!TextUtils.isEmpty(getIntent().getStringExtra(CUSTOMER_RELATIONSHIP_ADD))) {
            relationshipAdd = getIntent().getStringExtra(CUSTOMER_RELATIONSHIP_ADD);
        }
        // In relationship mode the relationship row is shown and the primary-account title is
        // recoloured. onViewClicked also blocks the primary-account popup in this mode.
        if (relationshipAdd.equals(CUSTOMER_RELATIONSHIP_ADD)) {
            rlCustomerRelationship.setVisibility(View.VISIBLE);
            tvPrimaryAccountTitle.setTextColor(getResources().getColor(R.color.color_base_setting_general_number));
        }
        // Edit mode needs the customer, relationship list and id before initData runs, because
        // initData reads all three.
        if (isNestedEdit.equals("1")) {
            setToolTitle(getString(R.string.title_edit_customer));
            tvCustomerAffiliationTitle.setTextColor(getResources().getColor(R.color.color_base_setting_general_number));
            customerData = getIntent().getExtras().getParcelable(DATA);
            relationshipList = new ArrayList<>();
            // A missing list extra leaves the empty list in place, so no relationship rows are
            // drawn.
            if ((ArrayList<RelationshipData>) getIntent().getSerializableExtra(RELATIONSHIP_LIST) != null) {
                relationshipList = (ArrayList<RelationshipData>) getIntent().getSerializableExtra(RELATIONSHIP_LIST);
            }
            id = getIntent().getStringExtra(ID);
            initData();
        } else {
            setToolTitle(getString(R.string.create_customer));
            // A new customer defaults to "否" (no) for primary account, with the red marker hidden.
            // Picking the first option in the popup shows it again.
            tvPrimaryAccount.setText("否");
            ivRedSign.setVisibility(View.INVISIBLE);
        }
        // Read after the mode setup. The create success handler switches on it: "0" leads to the
        // relationship save or the list screen, "1" and "2" return RESULT_OK, and any other value
        // does nothing.
        isNestedCreate = getIntent().getStringExtra(IS_NESTED_CREATE);

        //点击性别
        rlCustomerSex.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Only ACTION_DOWN opens the popup. The listener returns false so the touch is not
                // consumed and the row's normal handling goes on. The current text is passed in so
                // the matching option shows as checked.
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        TextViewUtils.focusView(rlCustomerSex);
                        TextViewUtils.hideKeyboard(CustomerTeenagersActivity.this, v);
                        createPopupWindow(getString(R.string.sex_male),
                                getString(R.string.sex_female), tvCustomerSex.getText().toString(),
                                tvCustomerSex);
                        break;
                }
                return false;
            }
        });
    }

    //选择客户归属
    private void selectAffiliation() {
        // The answer comes back in onActivityResult under UserListActivity.REQUEST_CODE as "name"
        // and "ascription_id".
        Intent intent = new Intent(this, UserListActivity.class);
        intent.putExtra("status", "3");
        startActivityForResult(intent, UserListActivity.REQUEST_CODE);
    }

    private void createCity() {
        Intent intent = new Intent(this, ProvinceListActivity.class);
        // The answer comes back as a "resultProvince" parcelable, which onActivityResult splits
        // into province, city and district.
        startActivityForResult(intent, ProvinceListActivity.REQUEST_CODE);
    }

    //客户来源
    private void createSource() {
        // Offers four fixed choices (end customer, forum, partner, referrer). The chosen string
        // returns as "resultData" and is stored as entered.
        ArrayList<String> list = new ArrayList<>();
        list.add("终端客户");
        list.add("论坛");
        list.add("合伙人");
        list.add("转介绍人");
        Intent intent = new Intent(this, NormalSelectListActivity.class);
        intent.putExtra("dataList", list);
        intent.putExtra("toolTitle", getString(R.string.title_customer_source));
        startActivityForResult(intent, NormalSelectListActivity.SOURCE_REQUEST_CODE);
    }

    //客户状态
    private void createState() {
        // Offers three fixed choices (end customer, managing partner, business partner), returned
        // the same way under STATUS_REQUEST_CODE.
        ArrayList<String> list = new ArrayList<>();
        list.add("终端客户");
        list.add("管理合伙人");
        list.add("事业合伙人");
        Intent intent = new Intent(this, NormalSelectListActivity.class);
        intent.putExtra("dataList", list);
        intent.putExtra("toolTitle", getString(R.string.title_customer_state));
        startActivityForResult(intent, NormalSelectListActivity.STATUS_REQUEST_CODE);
    }

    //创建客户

    private void doCreateCustomer() {
        // Checks run in order, and only the first failing check shows its toast. Mobile is
        // required only when primary account reads "是" (yes). Relationship is required only in
        // relationship mode.
        if (TextUtils.isEmpty(tvCustomerName.getText())) {
            makeToast("请输入客户姓名");
        } else if (TextUtils.isEmpty(tvCustomerMobile.getText().toString()) && tvPrimaryAccount.getText().equals("是")) {
            makeToast("请输入客户手机号");
        } else if (TextUtils.isEmpty(tvCustomerSex.getText())) {
            makeToast("请选择客户性别");
        } else if (TextUtils.isEmpty(tvCustomerCity.getText())) {
            makeToast("请选择客户城市");
        } else if (TextUtils.isEmpty(tvCustomerSource.getText())) {
            makeToast("请选择客户来源");
        } else if (TextUtils.isEmpty(tvCustomerState.getText())) {
            makeToast("请选择客户状态");
        } else if (TextUtils.isEmpty(tvCustomerRelationship.getText().toString()) && relationshipAdd.equals(CUSTOMER_RELATIONSHIP_ADD)) {
            makeToast("请选择客户关系");
        } else {
            createCustomerRequest
                    = new CreateCustomerRequest(new DataCallback<Envelope>() {
                @Override
                public void onSuccess(Envelope stringEnvelope) {
                    if (stringEnvelope.isSuccess()) {
                        // isNestedCreate must be set here, because a switch on a String needs a
                        // value.
                        switch (isNestedCreate) {
                            //不是嵌套创建客户界面进入
                            case "0":
                                //如果有关系
                                if (relationshipAdd.equals(CUSTOMER_RELATIONSHIP_ADD)) {
                                    // The server's data is cast to String and used as the new
                                    // customer's id, which links it to customerIdA in toSave.
                                    toSave((String) stringEnvelope.data);
                                } else {
                                    // Opens the customer list filtered to teenager status, with
                                    // empty start and end times, then closes this screen.
                                    Intent intent = new Intent(CustomerTeenagersActivity.this, CustomerListActivity.class);
                                    intent.putExtra("customer_status", CreateCustomerRequest.CustomerStatus.TEENAGER.getCode());
                                    intent.putExtra("start_time", "");
                                    intent.putExtra("end_time", "");
                                    startActivity(intent);
                                    finish();
                                }
                                break;
                            //嵌套创建客户界面进入
                            case "1":
                            case "2":
                                // When the screen was opened from another create flow, it just
                                // reports RESULT_OK to the caller and closes.
                                setResult(RESULT_OK);
                                finish();
                                break;
                            default:
                                break;
                        }
                    } else {
                        makeToast(stringEnvelope.getMesage());
                    }
                }

                @Override
                public void onError(int code, String msg) {
                    makeToast(msg);
                }
            });
            //请求参数
            CreateCustomerParamsData createCustomerParamsData = new CreateCustomerParamsData();
            // The logged-in user supplies uid and pid. The user status is always the teenager
            // code, whatever the form shows.
            createCustomerParamsData.setUid(LoginUserData.getLoginUser().getId());
            createCustomerParamsData.setAscriptionId(ascriptionId);
            createCustomerParamsData.setIdCard(tvCustomerCertificate.getText().toString());
            createCustomerParamsData.setPid(LoginUserData.getLoginUser().getPid());
            createCustomerParamsData.setIsMain(tvPrimaryAccount.getText().toString());
            createCustomerParamsData.setUserStatus(CreateCustomerRequest.CustomerStatus.TEENAGER.getCode());
            createCustomerParamsData.setName(tvCustomerName.getText().toString());
            createCustomerParamsData.setGender(tvCustomerSex.getText().toString());
            createCustomerParamsData.setMobile(tvCustomerMobile.getText().toString());
            createCustomerParamsData.setFatherName(tvCustomerFatherName.getText().toString());
            createCustomerParamsData.setFatherMobile(tvCustomerFatherMobile.getText().toString());
            createCustomerParamsData.setMotherName(tvCustomerMotherName.getText().toString());
            createCustomerParamsData.setMotherMobile(tvCustomerMotherMobile.getText().toString());
            // These may still be null if no city was picked, because only onActivityResult and
            // doClear assign them.
            createCustomerParamsData.setProvince(provinceName);
            createCustomerParamsData.setCity(cityName);
            createCustomerParamsData.setDistrict(districtName);
            createCustomerParamsData.setCurrent_state(tvCustomerState.getText().toString());
            createCustomerParamsData.setCustome_source(tvCustomerSource.getText().toString());
            createCustomerParamsData.setFirstTutor(tvFirstTutor.getText().toString());
            createCustomerParamsData.setCustome_remark(tvCustomerRemark.getText().toString());
            createCustomerParamsData.setEmail(tvCustomerEmail.getText().toString());
            String json = new Gson().toJson(createCustomerParamsData);
            createCustomerRequest.setParams(json);
            // The request is run with this activity as its argument, unlike toSave, which passes
            // null.
            createCustomerRequest.execute(this);
        }
    }

    @OnClick({R.id.rl_customer_city, R.id.rl_customer_source,
            R.id.rl_customer_state, R.id.rl_customer_affiliation, R.id.rl_primary_account, R.id.rl_customer_relationship})
    public void onViewClicked(View view) {
        // Only the six ids in the annotation arrive here. The sex row uses its own touch listener
        // instead.
        switch (view.getId()) {
            case R.id.rl_customer_city:
                createCity();
                break;
            case R.id.rl_customer_source:
                createSource();
                break;
            case R.id.rl_customer_state:
                createState();
                break;
            case R.id.rl_customer_affiliation:
                // In edit mode the affiliation row does nothing, so the owner cannot be changed
                // while editing.
                if (!isNestedEdit.equals("1")) {
                    selectAffiliation();
                }
                break;
            case R.id.rl_customer_relationship:
                toRelationshipList();
                break;
            case R.id.rl_primary_account:
                // In relationship mode the primary-account value cannot be changed from its
                // current value. Otherwise the popup offers the primary_account and no strings.
                if(!relationshipAdd.equals("1")){
                    TextViewUtils.focusView(viewPrimaryAccount);
                    TextViewUtils.hideKeyboard(CustomerTeenagersActivity.this, view);
                    createPopupWindow(getString(R.string.primary_account),
                            getString(R.string.no), tvPrimaryAccount.getText().toString(),
                            tvPrimaryAccount);
                }
                break;
            default:
                break;
        }
    }

    //跳转usable的关系列表
    private void toRelationshipList() {
        // Asks the generic select screen to load the server's relationship list under the given
        // title. The choice returns as the "resultData" string.
        startActivityForResult(new Intent(this, NormalSelectActivity.class)
                .putExtra("requestFunc", "Communal.Communal.getRelation")
                .putExtra("normalTitle", getString(R.string.choose_relationship)), NormalSelectActivity.REQUEST_CODE);
    }

    /**
     * Records a relationship with customerIdA as side A, the newly created customer as side B, and
     * the picked relation name, with status "1".
     */
    private void toSave(String customerId) {
        addRelationshipRequest = new AddRelationshipRequest(new DataCallback<Envelope>() {
            @Override
            public void onSuccess(Envelope envelope) {
                if (envelope.isSuccess()) {
                    makeToast(getString(R.string.add_relationship_success));
                    //创建成功,跳转客户列表刷新数据
                    Intent intent1 = new Intent(CustomerTeenagersActivity.this, CustomerListActivity.class);
                    intent1.putExtra("customer_status", CreateCustomerRequest.CustomerStatus.TEENAGER.getCode());
                    intent1.putExtra("start_time", "");
                    intent1.putExtra("end_time", "");
                    intent1.putExtra("enterType", "queryRelationship");
                    startActivity(intent1);
                    finish();
                } else {
                    makeToast(envelope.getMesage());
                }
            }

            @Override
            public void onError(int code, String msg) {
                makeToast(msg);
            }
        });
        RelationshipParamsData relationshipParamsData = new RelationshipParamsData();
        relationshipParamsData.setCustomeIdA(customerIdA);
        relationshipParamsData.setCustomeIdB(customerId);
        relationshipParamsData.setRelationName(tvCustomerRelationship.getText().toString());
        relationshipParamsData.setStatus("1");
        String json = new Gson().toJson(relationshipParamsData);
        addRelationshipRequest.setParams(json);
        addRelationshipRequest.execute(null);
    }

    //清除数据
    private void doClear() {
        // Resets the visible fields and the three place parts together, so the display and the
        // request values stay in step.
        tvCustomerName.setText("");
        tvCustomerSex.setText("");
        tvCustomerMobile.setText("");
        tvCustomerFatherName.setText("");
        tvCustomerFatherMobile.setText("");
        tvCustomerMotherName.setText("");
        tvCustomerMotherMobile.setText("");
        tvCustomerCity.setText("");
        provinceName = "";
        cityName = "";
        districtName = "";
        tvCustomerState.setText("");
        tvCustomerSource.setText("");
        tvCustomerRemark.setText("");
        tvCustomerAffiliation.setText("");
        tvFirstTutor.setText("");
        tvCustomerEmail.setText("");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled pickers change nothing. On any result, focus first moves to viewCity.
        if (resultCode == RESULT_OK) {
            TextViewUtils.focusView(viewCity);
            switch (requestCode) {
                case UserListActivity.REQUEST_CODE:
                    String user = data.getExtras().getString("name");
                    tvCustomerAffiliation.setText(user);
                    ascriptionId = data.getExtras().getString("ascription_id");
                    break;
                case ProvinceListActivity.REQUEST_CODE:
                    // All three parts are reset to "" before the non-empty parts are copied, so an
                    // old district cannot linger. For example, province "A", city "B" and an empty
                    // district display as "AB" and send district "".
                    ProvinceCityDistrictData provinceData = data.getExtras().getParcelable("resultProvince");
                    if (provinceData != null) {
                        provinceName = "";
                        cityName = "";
                        districtName = "";
                        if (!TextUtils.isEmpty(provinceData.getProvince())) {
                            provinceName = provinceData.getProvince();
                        }
                        if (!TextUtils.isEmpty(provinceData.getCity())) {
                            cityName = provinceData.getCity();
                        }
                        if (!TextUtils.isEmpty(provinceData.getDistrict())) {
                            districtName = provinceData.getDistrict();
                        }
                        tvCustomerCity.setText(provinceName + cityName + districtName);
                    }
                    break;
                case NormalSelectListActivity.SOURCE_REQUEST_CODE:
                    String source = data.getExtras().getString("resultData");
                    tvCustomerSource.setText(source);
                    break;
                case NormalSelectActivity.REQUEST_CODE:
                    // This result is read with getStringExtra, while the others go through
                    // getExtras().
                    String relationship = data.getStringExtra("resultData");
                    tvCustomerRelationship.setText(relationship);
                    break;
                case NormalSelectListActivity.STATUS_REQUEST_CODE:
                    String state = data.getExtras().getString("resultData");
                    tvCustomerState.setText(state);
                    break;
                // Sex picked through CustomerAddedSelectActivity arrives here, separate from the
                // in-place popup used by the sex row.
                case CustomerAddedSelectActivity.CUSTOMER_SEX_CODE:
                    String sex = data.getExtras().getString("customerSelectResult");
                    tvCustomerSex.setText(sex);
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void whenDestroy() {
        // Each request exists only if its action ran, so each is null-checked before it is
        // cancelled.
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

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The menu decides which action is reachable. menu_edit only inflates in edit mode and
        // menu_create only otherwise, so onOptionsItemSelected never sends both.
        if (isNestedEdit.equals("1")) {
            getMenuInflater().inflate(R.menu.menu_edit_customer, menu);
        } else {
            getMenuInflater().inflate(R.menu.menu_create_customer, menu);
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                break;
            case R.id.menu_create:
                doCreateCustomer();
                break;
            case R.id.menu_edit:
                doEdit();
                break;
            default:
                break;
        }
        // After handling an item, the call still falls through to the base class and returns its
        // result.
        return super.onOptionsItemSelected(item);
    }

    private void initData() {
        tvCustomerName.setText(customerData.getName());
        // Moves the cursor to the end of the prefilled name.
        tvCustomerName.setSelection(customerData.getName().length());
        tvCustomerMobile.setText(customerData.getMobile());
        tvCustomerCertificate.setText(customerData.getCertificate());
        tvCustomerFatherName.setText(customerData.getFatherName());
        tvCustomerFatherMobile.setText(customerData.getFatherMobile());
        tvCustomerMotherName.setText(customerData.getMotherName());
        tvCustomerMotherMobile.setText(customerData.getMotherMobile());
        // Shows the three parts joined as one string. The separate place fields stay unset until a
        // new city is picked.
        tvCustomerCity.setText(customerData.getProvince() + customerData.getCity() + customerData.getDistrict());
        tvCustomerSource.setText(customerData.getCustome_source());
        tvCustomerState.setText(customerData.getCurrentState());
        tvCustomerRemark.setText(customerData.getCustomeRemark());
        tvCustomerSex.setText(customerData.getGender());
        tvCustomerAffiliation.setText(customerData.getSaleName());
        tvFirstTutor.setText(customerData.getFirstTutor());
        tvPrimaryAccount.setText(customerData.getIsMain());
        tvCustomerEmail.setText(customerData.getEmail());
        // A stored "否" (no) hides the red marker, matching create mode's default.
        if(tvPrimaryAccount.getText().equals("否")){
            ivRedSign.setVisibility(View.INVISIBLE);
        }
        setRelationshipView(lyRelationshipTeenager, lyAddRelationshipTeenager);
    }

    //数据回显设置
    private void setRelationshipView(LinearLayout ly, LinearLayout addLy) {
        // With an empty list, the add-relationship block and view0 stay as the layout declares
        // them. Otherwise the container is cleared first, so repeated calls do not duplicate rows,
        // and one row is inflated per relationship with the customer and relation names.
        if (relationshipList.size() > 0) {
            addLy.setVisibility(View.VISIBLE);
            view0.setVisibility(View.GONE);
            ly.removeAllViews();
            for (int i = 0; i < relationshipList.size(); i++) {
                View itemView = getLayoutInflater().inflate(R.layout.ly_item_teenagers_relationship, null);
                TextView name1 = (TextView) itemView.findViewById(R.id.name_1);
                TextView relationShip = (TextView) itemView.findViewById(R.id.relationship);
                name1.setText(relationshipList.get(i).getCustomeName());
                relationShip.setText(relationshipList.get(i).getRelationName());
                ly.addView(itemView);
            }
        }
    }

    //编辑客户
    private void doEdit() {
        // Any missing required field gives one shared message. Unlike create, edit also requires a
        // primary-account value and never requires a relationship.
        if (TextUtils.isEmpty(tvCustomerName.getText().toString()) || TextUtils.isEmpty(tvCustomerSex.getText().toString()) || (TextUtils.isEmpty(tvCustomerMobile.getText().toString()) && tvPrimaryAccount.getText().equals("是")) || TextUtils.isEmpty(tvCustomerSource.getText().toString()) || TextUtils.isEmpty(tvCustomerCity.getText().toString()) || TextUtils.isEmpty(tvPrimaryAccount.getText().toString()) || TextUtils.isEmpty(tvCustomerState.getText().toString())) {
            makeToast(getString(R.string.necessary_content_not_completed));
        } else {
            editCustomerRequest = new EditCustomerRequest(new DataCallback<Envelope>() {
                @Override
                public void onSuccess(Envelope envelope) {
                    if (envelope.isSuccess()) {
                        // Returns the customer's id, user status and possibly changed name to the
                        // caller with RESULT_OK.
                        Intent intent = new Intent();
                        intent.putExtra("id", customerData.getId());
                        intent.putExtra("userStatus", customerData.getUserStatus());
                        intent.putExtra("name", tvCustomerName.getText().toString());
                        setResult(RESULT_OK, intent);
                        finish();
                    } else if (envelope.status.code == Envelope.Status.CODE_ERROR) {
                        makeToast(getString(R.string.customer_repeat));
                    } else {
                        makeToast(envelope.getMesage());
                    }
                }

                @Override
                public void onError(int code, String msg) {
                    makeToast(msg);
                }
            });
            //请求参数
            CreateCustomerParamsData createCustomerParamsData = new CreateCustomerParamsData();
            // The id comes from the ID extra read in initView, not from customerData.
            createCustomerParamsData.setId(id);
            createCustomerParamsData.setUid(LoginUserData.getLoginUser().getId());
            createCustomerParamsData.setAscriptionId(ascriptionId);
            createCustomerParamsData.setPid(LoginUserData.getLoginUser().getPid());
            createCustomerParamsData.setUserStatus(CreateCustomerRequest.CustomerStatus.TEENAGER.getCode());
            createCustomerParamsData.setIdCard(tvCustomerCertificate.getText().toString());
            createCustomerParamsData.setName(tvCustomerName.getText().toString());
            createCustomerParamsData.setGender(tvCustomerSex.getText().toString());
            createCustomerParamsData.setMobile(tvCustomerMobile.getText().toString());
            createCustomerParamsData.setFatherName(tvCustomerFatherName.getText().toString());
            createCustomerParamsData.setFatherMobile(tvCustomerFatherMobile.getText().toString());
            createCustomerParamsData.setMotherName(tvCustomerMotherName.getText().toString());
            createCustomerParamsData.setMotherMobile(tvCustomerMotherMobile.getText().toString());

            createCustomerParamsData.setProvince(provinceName);
            createCustomerParamsData.setCity(cityName);
            createCustomerParamsData.setDistrict(districtName);
            createCustomerParamsData.setCurrent_state(tvCustomerState.getText().toString());
            createCustomerParamsData.setCustome_source(tvCustomerSource.getText().toString());
            createCustomerParamsData.setFirstTutor(tvFirstTutor.getText().toString());
            createCustomerParamsData.setCustome_remark(tvCustomerRemark.getText().toString());
            createCustomerParamsData.setIsMain(tvPrimaryAccount.getText().toString());
            createCustomerParamsData.setEmail(tvCustomerEmail.getText().toString());
            String json = new Gson().toJson(createCustomerParamsData);
            editCustomerRequest.setParams(json);
            editCustomerRequest.execute(CustomerTeenagersActivity.this);
        }
    }

    //点击弹窗

    private void createPopupWindow(final String leftTitle, final String rightTitle, final String value, final TextView textView) {
        View view = View.inflate(CustomerTeenagersActivity.this, R.layout.ly_select, null);
        RelativeLayout rlSelectLeft = (RelativeLayout) view.findViewById(R.id.rl_select_left);
        final ImageView ivSelectLeft = (ImageView) view.findViewById(R.id.iv_select_left);
        final TextView tvLeftTitle = (TextView) view.findViewById(R.id.tv_left_title);
        RelativeLayout rlSelectRight = (RelativeLayout) view.findViewById(R.id.rl_select_right);
        final ImageView ivSelectRight = (ImageView) view.findViewById(R.id.iv_select_right);
        final TextView tvRightTitle = (TextView) view.findViewById(R.id.tv_right_title);
        tvLeftTitle.setText(leftTitle);
        tvRightTitle.setText(rightTitle);
        // An option is checked only when the current text equals its title exactly. An empty
        // value, as for sex on a new customer, leaves both unchecked.
        if (value.equals(leftTitle)) {
            ivSelectRight.setVisibility(View.INVISIBLE);
            ivSelectLeft.setVisibility(View.VISIBLE);
        } else if (value.equals(rightTitle)) {
            ivSelectRight.setVisibility(View.VISIBLE);
            ivSelectLeft.setVisibility(View.INVISIBLE);
        } else {
            ivSelectRight.setVisibility(View.INVISIBLE);
            ivSelectLeft.setVisibility(View.INVISIBLE);
        }

        // The popup spans the full width and is shown at the bottom, anchored to the scroll view.
        PopWindowUtil.getInstance().initPopWindow(CustomerTeenagersActivity.this, sv, view, WindowManager.LayoutParams.MATCH_PARENT)
                .showPopWindow(CustomerTeenagersActivity.this, sv, view, Gravity.BOTTOM, R.style.popwin_anim_style);
        rlSelectLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ivSelectLeft.setVisibility(View.VISIBLE);
                ivSelectRight.setVisibility(View.INVISIBLE);
                // The chosen title replaces the text of whichever TextView the popup was opened
                // for.
                textView.setText(tvLeftTitle.getText());
                // Only the primary-account popup touches the red marker. The first option shows it
                // and the second hides it.
                if(textView.getId() == R.id.tv_primary_account){
                    ivRedSign.setVisibility(View.VISIBLE);
                }
                PopWindowUtil.getInstance().setOnDismissListener(new PopWindowUtil.OnDismissListener() {
                });
            }
        });
        rlSelectRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ivSelectLeft.setVisibility(View.INVISIBLE);
                ivSelectRight.setVisibility(View.VISIBLE);
                // The second option writes its title and, for primary account, hides the red
                // marker.
                textView.setText(tvRightTitle.getText());
                if(textView.getId() == R.id.tv_primary_account){
                    ivRedSign.setVisibility(View.INVISIBLE);
                }
                PopWindowUtil.getInstance().setOnDismissListener(new PopWindowUtil.OnDismissListener() {
                });
            }
        });
    }
}
