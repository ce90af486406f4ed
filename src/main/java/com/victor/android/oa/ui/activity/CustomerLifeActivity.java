/*
 * Shows a long form for a customer record in the life status and saves it by creating a new record
 * or editing an existing one. initView reads intent extras to pick the mode: edit mode fills the
 * form from a parcelled CustomerData and the passed relationship list, and create mode sets
 * defaults. The rows start other screens for results, and onActivityResult writes each result into
 * its text field or into the location names, ascription id and photo lists that the submit methods
 * later read. The menu calls doCreateCustomer or doEdit, which turn the form into JSON and upload
 * it with the chosen image files. In relationship-add mode, a successful create then chains toSave
 * to link the new customer to the one passed in.
 */
package com.victor.android.oa.ui.activity;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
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
import com.victor.android.oa.base.tools.DateUtils;
import com.victor.android.oa.base.tools.ImageUtils;
import com.victor.android.oa.base.tools.PopWindowUtil;
import com.victor.android.oa.base.tools.ScrollUtils;
import com.victor.android.oa.base.tools.TextViewUtils;
import com.victor.android.oa.base.ui.BaseToolBarActivity;
import com.victor.android.oa.base.view.MyDatePickerDialog;
import com.victor.android.oa.httprequest.AddRelationshipRequest;
import com.victor.android.oa.httprequest.CreateCustomerImageRequest;
import com.victor.android.oa.httprequest.CreateCustomerRequest;
import com.victor.android.oa.httprequest.EditCustomerImageRequest;
import com.victor.android.oa.model.CustomerData;
import com.victor.android.oa.model.Envelope;
import com.victor.android.oa.model.LoginUserData;
import com.victor.android.oa.model.ProvinceCityDistrictData;
import com.victor.android.oa.model.RelationshipData;
import com.victor.android.oa.model.params.CreateCustomerParamsData;
import com.victor.android.oa.model.params.RelationshipParamsData;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

public class CustomerLifeActivity extends BaseToolBarActivity {

    /**
     * Intent key for the serializable list of relationships that initView reads in edit mode and
     * setRelationshipView draws.
     */
    public static final String RELATIONSHIP_LIST = "relationshipList";
    @Bind(R.id.tv_customer_name)
    EditText tvCustomerName;
    @Bind(R.id.tv_customer_mobile)
    EditText tvCustomerMobile;
    @Bind(R.id.tv_customer_sex)
    TextView tvCustomerSex;
    @Bind(R.id.rl_customer_sex)
    RelativeLayout rlCustomerSex;
    @Bind(R.id.tv_customer_certificate)
    EditText tvCustomerCertificate;
    @Bind(R.id.tv_customer_passport)
    EditText tvCustomerPassport;
    @Bind(R.id.tv_customer_city)
    TextView tvCustomerCity;
    @Bind(R.id.rl_customer_city)
    RelativeLayout rlCustomerCity;
    @Bind(R.id.tv_customer_disciple)
    TextView tvCustomerDisciple;
    @Bind(R.id.rl_customer_disciple)
    RelativeLayout rlCustomerDisciple;
    @Bind(R.id.tv_customer_birth)
    TextView tvCustomerBirth;
    @Bind(R.id.rl_customer_birth)
    RelativeLayout rlCustomerBirth;
    @Bind(R.id.tv_customer_birthday)
    TextView tvCustomerBirthday;
    @Bind(R.id.rl_customer_birthday)
    RelativeLayout rlCustomerBirthday;
    @Bind(R.id.tv_customer_end_birthday)
    TextView tvCustomerEndBirthday;
    @Bind(R.id.rl_customer_end_birthday)
    RelativeLayout rlCustomerEndBirthday;
    @Bind(R.id.tv_customer_school)
    EditText tvCustomerSchool;
    @Bind(R.id.tv_customer_grade)
    EditText tvCustomerGrade;
    @Bind(R.id.tv_customer_zodiac)
    TextView tvCustomerZodiac;
    @Bind(R.id.rl_customer_zodiac)
    RelativeLayout rlCustomerZodiac;
    @Bind(R.id.tv_customer_constellation)
    TextView tvCustomerConstellation;
    @Bind(R.id.rl_customer_constellation)
    RelativeLayout rlCustomerConstellation;
    @Bind(R.id.tv_customer_character)
    TextView tvCustomerCharacter;
    @Bind(R.id.rl_customer_character)
    RelativeLayout rlCustomerCharacter;
    @Bind(R.id.tv_customer_father_name)
    EditText tvCustomerFatherName;
    @Bind(R.id.tv_customer_father_mobile)
    EditText tvCustomerFatherMobile;
    @Bind(R.id.tv_customer_father_job)
    EditText tvCustomerFatherJob;
    @Bind(R.id.tv_customer_mother_name)
    EditText tvCustomerMotherName;
    @Bind(R.id.tv_customer_mother_mobile)
    EditText tvCustomerMotherMobile;
    @Bind(R.id.tv_customer_mother_job)
    EditText tvCustomerMotherJob;
    @Bind(R.id.iv_customer_family_photo)
    ImageView ivCustomerFamilyPhoto;
    @Bind(R.id.rl_customer_family_photo)
    RelativeLayout rlCustomerFamilyPhoto;
    @Bind(R.id.tv_customer_service_mode)
    TextView tvCustomerServiceMode;
    @Bind(R.id.rl_customer_service_mode)
    RelativeLayout rlCustomerServiceMode;
    @Bind(R.id.tv_customer_service_time)
    TextView tvCustomerServiceTime;
    @Bind(R.id.rl_customer_service_time)
    RelativeLayout rlCustomerServiceTime;
    @Bind(R.id.tv_customer_disciple_title)
    TextView tvCustomerDiscipleTitle;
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
    @Bind(R.id.rl_customer_affiliation)
    RelativeLayout rlCustomerAffiliation;
    @Bind(R.id.tv_first_tutor)
    EditText tvFirstTutor;
    @Bind(R.id.tv_customer_remark)
    EditText tvCustomerRemark;
    @Bind(R.id.add_photo)
    TextView addPhoto;
    @Bind(R.id.sv)
    ScrollView sv;

    @Bind(R.id.tv_customer_mobile_title)
    TextView tvCustomerMobileTitle;
    @Bind(R.id.tv_customer_affiliation_title)
    TextView tvCustomerAffiliationTitle;

    @Bind(R.id.view0)
    View view0;
    @Bind(R.id.ly_relationship_life)
    LinearLayout lyRelationshipLife;
    @Bind(R.id.ly_add_relationship_life)
    LinearLayout lyAddRelationshipLife;


    @Bind(R.id.view1)
    View view1;
    @Bind(R.id.view_city)
    View viewCity;
    @Bind(R.id.view_source)
    View viewSource;
    @Bind(R.id.view_status)
    View viewStatus;
    @Bind(R.id.view_affiliation)
    View viewAffiliation;
    @Bind(R.id.view_disciple)
    View viewDisciple;
    @Bind(R.id.view_zodiac)
    View viewZodiac;
    @Bind(R.id.view_service)
    View viewService;

    /**
     * Each date triple holds a zero-based month, as Calendar and DatePicker use it. One is added
     * back only when the date is formatted for display.
     */
    private int birthYear, birthMonth, birthDay; //客户生日
    private int birthdayYear, birthdayMonth, birthdayDay;
    /**
     * Unlike the other triples, these are never parsed back from the text field. A later picker
     * opens at whatever the previous pick left here.
     */
    private int serviceTimeYear, serviceTimeMonth, serviceTimeDay;
    private int endBirthdayYear, endBirthdayMonth, endBirthdayDay;

    /**
     * Set only in edit mode. initData reads it, and doEdit's success handler reads its id and user
     * status.
     */
    private CustomerData customerData;
    /**
     * Kept in fields so that whenDestroy can cancel a request that is still running.
     */
    private CreateCustomerImageRequest createCustomerImageRequest;
    private EditCustomerImageRequest editCustomerImageRequest;

    /**
     * Written only by the province-list result and by doClear. The submit methods send these three
     * separately from the combined text shown in tvCustomerCity.
     */
    private String provinceName ;
    private String cityName ;
    private String districtName ;
    //照片列表
    private ArrayList<Uri> smallPhotoList;
    private ArrayList<String> previewList;
    private ArrayList<File> upLoadFileList;
    /**
     * Filled from the intent in edit mode. initData then appends the customer's stored family
     * pictures to it.
     */
    private ArrayList<String> photoList;
    //最多选择以图的数量
    private static final int MAX_PHOTO_COUNT = 4;
    @Bind(R.id.tv_primary_account_title)
    TextView tvPrimaryAccountTitle;
    @Bind(R.id.tv_primary_account)
    TextView tvPrimaryAccount;
    @Bind(R.id.view_primary_account)
    View viewPrimaryAccount;
    @Bind(R.id.rl_primary_account)
    RelativeLayout rlPrimaryAccount;
    @Bind(R.id.iv_red_sign)
    ImageView ivRedSign;
    @Bind(R.id.tv_customer_email)
    EditText tvCustomerEmail;
    @Bind(R.id.tv_customer_relationship)
    TextView tvCustomerRelationship;
    @Bind(R.id.rl_customer_relationship)
    RelativeLayout rlCustomerRelationship;


    //之前界面传过来的数据
    private String isNestedEdit;
    /**
     * doCreateCustomer switches on this after a successful create: "0" leads to the customer list
     * or the relationship step, and "1" or "2" return RESULT_OK to the caller.
     */
    private String isNestedCreate;

    /**
     * Starts as "" so that the equals checks work when the extra is absent. It becomes "1" only
     * when the caller passes that value.
     */
    private String relationshipAdd="";
    /**
     * This string is both the intent key read in initView and the value that switches
     * relationship-add mode on.
     */
    public static final String CUSTOMER_RELATIONSHIP_ADD="1";
    /**
     * The existing customer's id. toSave sends it as side A of the new relationship.
     */
    private String customerIdA="";
    public static final String CUSTOMER_ID_A="customer_aid";
    //关系图谱
    private AddRelationshipRequest addRelationshipRequest;
    private ArrayList<RelationshipData> relationshipList;

    public static final String PHOTO_LIST = "photoList";
    //所属商务ID
    private String ascriptionId;
    /**
     * Id of the record being edited, read from the intent in edit mode and sent by doEdit.
     */
    private String id;
    public static final String ID = "id";

    public static final String IS_NESTED_CREATE = "isNestedCreate";
    public static final String IS_NESTED_EDIT = "isNestedEdit";
    public static final String DATA = "data";

    public static final int REQUEST_CODE = 200;


    /**
     * Binding has to happen here, before onPostCreate, because initView and everything after it
     * dereference the bound views.
     */
    @Override
    public void onCreate() {
        setContentView(R.layout.activity_customer_life);
        ButterKnife.bind(this);
    }

    @Override
    public void onPostCreate() {
        initView();
    }

    /**
     * Works out the mode from intent extras and prepares the state that later handlers rely on.
     */
    private void initView() {

        isNestedEdit = getIntent().getStringExtra(IS_NESTED_EDIT);
        // Extras overwrite the "" defaults only when they are non-empty, so a missing or blank
        // extra keeps the later equals checks working.
        if (!TextUtils.isEmpty(getIntent().getStringExtra(CUSTOMER_RELATIONSHIP_ADD))){
            relationshipAdd = getIntent().getStringExtra(CUSTOMER_RELATIONSHIP_ADD);
        }
        if (!TextUtils.isEmpty(getIntent().getStringExtra(CUSTOMER_ID_A))){
            customerIdA = getIntent().getStringExtra(CUSTOMER_ID_A);
        }
        // In relationship-add mode the relationship row appears and the primary-account title is
        // recoloured. onViewClicked also stops that row from opening its popup in this mode.
        if (relationshipAdd.equals(CUSTOMER_RELATIONSHIP_ADD)){
            rlCustomerRelationship.setVisibility(View.VISIBLE);
            tvPrimaryAccountTitle.setTextColor(getResources().getColor(R.color.pt_blue));
        }

        if (isNestedEdit.equals("1")) {
            setToolTitle(getString(R.string.update_customer_life));
            tvCustomerAffiliationTitle.setTextColor(getResources().getColor(R.color.pt_blue));
            tvCustomerDiscipleTitle.setTextColor(getResources().getColor(R.color.pt_blue));
            // customerData, photoList and relationshipList must all be ready before initData runs,
            // because it reads all three.
            customerData = getIntent().getExtras().getParcelable(DATA);
            photoList = getIntent().getExtras().getStringArrayList(PHOTO_LIST);
            id = getIntent().getStringExtra(ID);

            // Defaults to an empty list so that setRelationshipView's size check works when the
            // caller passes no relationships.
            relationshipList = new ArrayList<>();
            if (((ArrayList<RelationshipData>) getIntent().getSerializableExtra(RELATIONSHIP_LIST)) != null) {
                relationshipList = (ArrayList<RelationshipData>) getIntent().getSerializableExtra(RELATIONSHIP_LIST);
            }
            initData();
        } else {
            setToolTitle(getString(R.string.create_customer_life));
            // A new record starts with the same literal that initData and the submit checks
            // compare against. The red sign stays hidden until the first popup option is chosen.
            tvPrimaryAccount.setText("否");
            ivRedSign.setVisibility(View.INVISIBLE);
        }

        // Read in both modes. The create success handler switches on it, so a create flow needs it
        // set.
        isNestedCreate = getIntent().getStringExtra(IS_NESTED_CREATE);

        // Created here, after initData has run in edit mode. A stored family picture is therefore
        // not in these lists, and only newly picked photos are uploaded.
        smallPhotoList = new ArrayList<Uri>();
        previewList = new ArrayList<String>();
        upLoadFileList = new ArrayList<File>();

        //多行输入框软键盘遮挡问题
        ScrollUtils.adjustScrollForKeyboard(this, sv, tvCustomerRemark);
    }

    /**
     * Copies the stored customer into the form, converting stored timestamps to display dates and
     * showing the first family picture.
     */
    private void initData() {
        tvPrimaryAccount.setText(customerData.getIsMain());
        tvCustomerName.setText(customerData.getName());
        // Moves the cursor to the end of the name, for example to position 4 for a four-character
        // name.
        tvCustomerName.setSelection(customerData.getName().length());
        tvCustomerSex.setText(customerData.getGender());
        tvCustomerMobile.setText(customerData.getMobile());
        tvCustomerEmail.setText(customerData.getEmail());
        tvCustomerCertificate.setText(customerData.getCertificate());
        tvCustomerPassport.setText(customerData.getPassport());

        // The three parts are joined with no separator. A province "P", city "C" and district "D"
        // display as "PCD".
        tvCustomerCity.setText(customerData.getProvince() + customerData.getCity() + customerData.getDistrict());
        tvCustomerDisciple.setText(customerData.getDiscipleCode());
        tvCustomerBirth.setText(DateUtils.timestampToDate(customerData.getStartBirthday()));
        tvCustomerBirthday.setText(DateUtils.timestampToDate(customerData.getBirthday()));
        tvCustomerEndBirthday.setText(DateUtils.timestampToDate(customerData.getEndBirthday()));

        tvCustomerSchool.setText(customerData.getSchool());
        tvCustomerGrade.setText(customerData.getGrade());
        tvCustomerZodiac.setText(customerData.getZodiac());
        tvCustomerConstellation.setText(customerData.getConstellation());
        tvCustomerCharacter.setText(customerData.getCharacter());
        tvCustomerFatherName.setText(customerData.getFatherName());
        tvCustomerFatherMobile.setText(customerData.getFatherMobile());
        tvCustomerFatherJob.setText(customerData.getFatherJob());
        tvCustomerMotherName.setText(customerData.getMotherName());
        tvCustomerMotherMobile.setText(customerData.getMotherMobile());
        tvCustomerMotherJob.setText(customerData.getMotherJob());
        tvCustomerServiceMode.setText(customerData.getServiceMode());
        tvCustomerSource.setText(customerData.getCustome_source());
        tvCustomerState.setText(customerData.getCurrentState());
        tvCustomerAffiliation.setText(customerData.getSaleName());
        tvFirstTutor.setText(customerData.getFirstTutor());
        tvCustomerRemark.setText(customerData.getCustomeRemark());

        // Only a non-empty picture list changes the form: the add-photo hint is cleared and the
        // first picture is displayed, while photoList receives all of them.
        if (customerData.getFamilyPicture() != null && customerData.getFamilyPicture().size() != 0) {
            addPhoto.setHint("");
            photoList.addAll(customerData.getFamilyPicture());
            ImageUtils.getInstance().display(this, customerData.getFamilyPicture().get(0), ivCustomerFamilyPhoto);
        }

        // The red sign is hidden only when the primary value is that literal. Any other value
        // leaves the sign as the layout sets it.
        if (tvPrimaryAccount.getText().equals("否")) {
            ivRedSign.setVisibility(View.INVISIBLE);
        }

        //关系图谱
        setRelationshipView(lyRelationshipLife,lyAddRelationshipLife);
    }


    /**
     * Shows a bottom popup with two choices and is used for both sex and primary account. The
     * choice that matches the current text is ticked, and tapping a choice writes its label into
     * textView. For the primary-account field only, the first choice shows the red sign and the
     * second hides it.
     */
    private void createPopupWindow(String firstText, String secondText, String tvText, final TextView textView) {
        View showView = View.inflate(this, R.layout.popupwindow_sex, null);
        RelativeLayout rlManLogo = (RelativeLayout) showView.findViewById(R.id.rl_man_logo);
        final ImageView manLogo = (ImageView) showView.findViewById(R.id.iv_man_logo);
        final TextView manText = (TextView) showView.findViewById(R.id.tv_man_text);

        RelativeLayout rlWoMenLogo = (RelativeLayout) showView.findViewById(R.id.rl_wo_men_logo);
        final ImageView womenLogo = (ImageView) showView.findViewById(R.id.iv_wo_men_logo);
        final TextView womenText = (TextView) showView.findViewById(R.id.tv_wo_men_text);

        manText.setText(firstText);
        womenText.setText(secondText);
        // Current text is matched against the two labels. Text equal to neither, such as an empty
        // field, leaves both ticks hidden.
        if (tvText.equals(firstText)) {
            womenLogo.setVisibility(View.INVISIBLE);
            manLogo.setVisibility(View.VISIBLE);
        } else if (tvText.equals(secondText)) {
            womenLogo.setVisibility(View.VISIBLE);
            manLogo.setVisibility(View.INVISIBLE);
        } else {
            womenLogo.setVisibility(View.INVISIBLE);
            manLogo.setVisibility(View.INVISIBLE);
        }

        // The popup is anchored to the scroll view, fills the width and slides in from the bottom
        // with the PopupAnim style.
        PopWindowUtil.getInstance().initPopWindow(this, sv, showView, ViewGroup.LayoutParams.MATCH_PARENT)
                .showPopWindow(this, sv, showView, Gravity.BOTTOM, R.style.PopupAnim);
        //男
        rlManLogo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                manLogo.setVisibility(View.VISIBLE);
                womenLogo.setVisibility(View.INVISIBLE);
                textView.setText(manText.getText());

                // Comparing the id confirms that this popup was opened for the primary-account
                // field and not the sex field.
                if (textView.getId() == R.id.tv_primary_account) {
                    ivRedSign.setVisibility(View.VISIBLE);
                }
                // The dismiss listener registered here has an empty body, so the popup reacts to a
                // dismiss with no further action.
                PopWindowUtil.getInstance().setOnDismissListener(new PopWindowUtil.OnDismissListener() {
                    @Override
                    public void onDismissListener() {

                    }
                });
            }
        });
        //女
        rlWoMenLogo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                womenLogo.setVisibility(View.VISIBLE);
                manLogo.setVisibility(View.INVISIBLE);
                textView.setText(womenText.getText());
                // Choosing the second option on the primary-account field hides the red sign
                // again, the reverse of the first option.
                if (textView.getId() == R.id.tv_primary_account) {
                    ivRedSign.setVisibility(View.INVISIBLE);
                }
                PopWindowUtil.getInstance().setOnDismissListener(new PopWindowUtil.OnDismissListener() {
                    @Override
                    public void onDismissListener() {

                    }
                });
            }
        });
    }


    //创建客户归属城市
    private void createCity() {
        // The picked location returns under ProvinceListActivity.REQUEST_CODE and fills the three
        // location names.
        Intent intent = new Intent(this, ProvinceListActivity.class);
        startActivityForResult(intent, ProvinceListActivity.REQUEST_CODE);
    }


    /**
     * Only an empty field resets the start date to today. Otherwise the picker opens at the date
     * shown in the field.
     */
    private void addedCustomerBirth() {
        if (TextUtils.isEmpty(tvCustomerBirth.getText())) {
            Calendar calendar = Calendar.getInstance();
            birthYear = calendar.get(Calendar.YEAR);
            birthMonth = calendar.get(Calendar.MONTH);
            birthDay = calendar.get(Calendar.DAY_OF_MONTH);
        } else {
            // Assumes the field holds "year-month-day" with at least three dash-separated numbers.
            // Text "Y-3-D" gives birthMonth 2, because the picker counts months from zero.
            String[] dateDec = tvCustomerBirth.getText().toString().split("-");
            birthYear = Integer.parseInt(dateDec[0]);
            birthMonth = Integer.parseInt(dateDec[1]) - 1;
            birthDay = Integer.parseInt(dateDec[2]);
        }
        // The listener writes the pick into both the fields and the text. Reopening therefore
        // starts from the shown date, for the next parse.
        DatePickerDialog datePickerDialog = new MyDatePickerDialog(this,
                R.style.Spinner, new MyDatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                birthYear = year;
                birthMonth = monthOfYear;
                birthDay = dayOfMonth;

                // Adds one to the zero-based month before formatting, so a picked month index 11
                // is shown as month 12.
                String date = DateUtils.formatDate(birthYear, (birthMonth + 1), birthDay);
                tvCustomerBirth.setText(date);
            }
        }, birthYear, birthMonth, birthDay);
        DatePicker dp = datePickerDialog.getDatePicker();

        datePickerDialog.setCanceledOnTouchOutside(true);
        // Dates after the present moment cannot be picked. The same cap applies to all four date
        // pickers.
        dp.setMaxDate(new Date().getTime());
        datePickerDialog.show();
    }

    /**
     * Same flow as addedCustomerBirth, but it reads and writes only the birthday field and its own
     * triple.
     */
    private void addedCustomerBirthday() {

        if (TextUtils.isEmpty(tvCustomerBirthday.getText())) {
            Calendar calendar = Calendar.getInstance();
            birthdayYear = calendar.get(Calendar.YEAR);
            birthdayMonth = calendar.get(Calendar.MONTH);
            birthdayDay = calendar.get(Calendar.DAY_OF_MONTH);
        } else {
            // Parsing the shown text keeps the picker in step with a date filled in by initData in
            // edit mode.
            String[] dateDec = tvCustomerBirthday.getText().toString().split("-");
            birthdayYear = Integer.parseInt(dateDec[0]);
            birthdayMonth = Integer.parseInt(dateDec[1]) - 1;
            birthdayDay = Integer.parseInt(dateDec[2]);
        }
        DatePickerDialog datePickerDialog = new MyDatePickerDialog(this,
                R.style.Spinner, new MyDatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                birthdayYear = year;
                birthdayMonth = monthOfYear;
                birthdayDay = dayOfMonth;

                String date = DateUtils.formatDate(birthdayYear, (birthdayMonth + 1), birthdayDay);
                tvCustomerBirthday.setText(date);
            }
        }, birthdayYear, birthdayMonth, birthdayDay);
        DatePicker dp = datePickerDialog.getDatePicker();

        datePickerDialog.setCanceledOnTouchOutside(true);
        dp.setMaxDate(new Date().getTime());
        datePickerDialog.show();
    }

    /**
     * Same flow again, for the end-date field. Its text is parsed with the same "year-month-day"
     * split.
     */
    private void addedCustomerEndBirthday() {

        if (TextUtils.isEmpty(tvCustomerEndBirthday.getText())) {
            Calendar calendar = Calendar.getInstance();
            endBirthdayYear = calendar.get(Calendar.YEAR);
            endBirthdayMonth = calendar.get(Calendar.MONTH);
            endBirthdayDay = calendar.get(Calendar.DAY_OF_MONTH);
        } else {
            String date = tvCustomerEndBirthday.getText().toString();
            String[] dateDec = date.split("-");

            endBirthdayYear = Integer.parseInt(dateDec[0]);
            endBirthdayMonth = Integer.parseInt(dateDec[1]) - 1;
            endBirthdayDay = Integer.parseInt(dateDec[2]);
        }
        DatePickerDialog datePickerDialog = new MyDatePickerDialog(this,
                R.style.Spinner, new MyDatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                endBirthdayYear = year;
                endBirthdayMonth = monthOfYear;
                endBirthdayDay = dayOfMonth;

                String date = DateUtils.formatDate(endBirthdayYear, (endBirthdayMonth + 1), endBirthdayDay);
                tvCustomerEndBirthday.setText(date);
            }
        }, endBirthdayYear, endBirthdayMonth, endBirthdayDay);
        DatePicker dp = datePickerDialog.getDatePicker();

        datePickerDialog.setCanceledOnTouchOutside(true);
        dp.setMaxDate(new Date().getTime());
        datePickerDialog.show();
    }

    /**
     * Sends the twelve fixed entries as "dataList". The chosen one returns in "resultData" under
     * ZODIAC_REQUEST_CODE and is written into tvCustomerZodiac.
     */
    private void createZodiac() {
        ArrayList<String> list = new ArrayList<>();
        list.add("鼠");
        list.add("牛");
        list.add("虎");
        list.add("兔");
        list.add("龙");
        list.add("蛇");
        list.add("马");
        list.add("羊");
        list.add("猴");
        list.add("鸡");
        list.add("狗");
        list.add("猪");

        Intent intent = new Intent(this, NormalSelectListActivity.class);
        intent.putExtra("dataList", list);
        intent.putExtra("toolTitle", getString(R.string.my_zodiac));
        startActivityForResult(intent, NormalSelectListActivity.ZODIAC_REQUEST_CODE);
    }

    /**
     * Same list-selector pattern with twelve entries. Its result is routed by
     * CONSTELLATION_REQUEST_CODE.
     */
    private void createConstellation() {
        ArrayList<String> list = new ArrayList<>();
        list.add("白羊座");
        list.add("金牛座");
        list.add("双子座");
        list.add("巨蟹座");
        list.add("狮子座");
        list.add("处女座");
        list.add("天秤座");
        list.add("天蝎座");
        list.add("射手座");
        list.add("摩羯座");
        list.add("水瓶座");
        list.add("双鱼座");

        Intent intent = new Intent(this, NormalSelectListActivity.class);
        intent.putExtra("dataList", list);
        intent.putExtra("toolTitle", getString(R.string.my_constellation));
        startActivityForResult(intent, NormalSelectListActivity.CONSTELLATION_REQUEST_CODE);
    }

    /**
     * Five fixed entries go to the list selector. The result fills tvCustomerServiceMode.
     */
    private void createServiceMode() {
        ArrayList<String> list = new ArrayList<>();
        list.add("电话");
        list.add("微信");
        list.add("聚会");
        list.add("家访");
        list.add("课程");

        Intent intent = new Intent(this, NormalSelectListActivity.class);
        intent.putExtra("dataList", list);
        intent.putExtra("toolTitle", getString(R.string.my_service_mode));
        startActivityForResult(intent, NormalSelectListActivity.SERVICE_MODE_REQUEST_CODE);
    }

    /**
     * When the field is empty, the picker starts at today. Otherwise it reopens at the last values
     * stored by the listener, because the text is not parsed here.
     */
    private void addedCustomerServiceTime() {
        if (TextUtils.isEmpty(tvCustomerServiceTime.getText())) {
            Calendar calendar = Calendar.getInstance();
            serviceTimeYear = calendar.get(Calendar.YEAR);
            serviceTimeMonth = calendar.get(Calendar.MONTH);
            serviceTimeDay = calendar.get(Calendar.DAY_OF_MONTH);
        }
        DatePickerDialog datePickerDialog = new MyDatePickerDialog(this,
                R.style.Spinner, new MyDatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                serviceTimeYear = year;
                serviceTimeMonth = monthOfYear;
                serviceTimeDay = dayOfMonth;

                String date = DateUtils.formatDate(serviceTimeYear, (serviceTimeMonth + 1), serviceTimeDay);
                tvCustomerServiceTime.setText(date);
            }
        }, serviceTimeYear, serviceTimeMonth, serviceTimeDay);
        DatePicker dp = datePickerDialog.getDatePicker();

        datePickerDialog.setCanceledOnTouchOutside(true);
        dp.setMaxDate(new Date().getTime());
        datePickerDialog.show();
    }

    /**
     * Four fixed entries, shown by the shared list selector under SOURCE_REQUEST_CODE.
     */
    private void createSource() {
        ArrayList<String> list = new ArrayList<>();
        list.add("终端客户");
        list.add("合伙人");
        list.add("论坛");
        list.add("转介绍人");
        Intent intent = new Intent(this, NormalSelectListActivity.class);
        intent.putExtra("dataList", list);
        intent.putExtra("toolTitle", getString(R.string.customer_source));
        startActivityForResult(intent, NormalSelectListActivity.SOURCE_REQUEST_CODE);
    }

    /**
     * Three fixed entries. The result fills tvCustomerState.
     */
    private void createState() {
        ArrayList<String> list = new ArrayList<>();
        list.add("终端客户");
        list.add("管理合伙人");
        list.add("事业合伙人");
        Intent intent = new Intent(this, NormalSelectListActivity.class);
        intent.putExtra("dataList", list);
        intent.putExtra("toolTitle", getString(R.string.customer_state));
        startActivityForResult(intent, NormalSelectListActivity.STATUS_REQUEST_CODE);
    }

    /**
     * Passes "status" "3" to the user list. The selected user's name and "ascription_id" come back
     * in onActivityResult.
     */
    private void selectAffiliation() {
        Intent intent = new Intent(this, UserListActivity.class);
        intent.putExtra("status", "3");
        startActivityForResult(intent, UserListActivity.REQUEST_CODE);
    }

    private void selectDisciple() {
        Intent intent = new Intent(this, SelectDiscipleCodeActivity.class);
        startActivityForResult(intent, SelectDiscipleCodeActivity.DISCIPLE_REQUEST_CODE);
    }

    /**
     * Hands over the current photo lists and the cap of four, so the photo screen can show earlier
     * picks.
     */
    private void selectFamilyPhoto() {
        Intent intent = new Intent(this, FamilyPhotoActivity.class);
        intent.putExtra("titlePhoto", getString(R.string.select_photo));
        intent.putExtra("photoNumber", MAX_PHOTO_COUNT);
        intent.putExtra("smallPhoto", smallPhotoList);
        intent.putExtra("previewPhoto", previewList);
        intent.putExtra("filePhoto", upLoadFileList);

        startActivityForResult(intent, FamilyPhotoActivity.REQUEST_CODE);
    }


    /**
     * Checks the required fields in a fixed order and shows a toast for only the first one that is
     * missing. If all checks pass, it uploads the form and images and then routes by
     * isNestedCreate.
     */
    private void doCreateCustomer() {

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
        } else if (TextUtils.isEmpty(tvCustomerDisciple.getText())) {
            makeToast("请选择弟子号码");
        } else if (TextUtils.isEmpty(tvCustomerRelationship.getText().toString())&&relationshipAdd.equals(CUSTOMER_RELATIONSHIP_ADD)) {
            makeToast("请选择客户关系");
        } else {
            createCustomerImageRequest = new CreateCustomerImageRequest(new DataCallback<Envelope>() {
                @Override
                public void onSuccess(Envelope envelope) {
                    // A server-level failure keeps the user on the form and shows the envelope
                    // message. Only success moves on.
                    if (!envelope.isSuccess()) {
                        makeToast(envelope.getMesage());
                    } else {
                        // Any value other than "0", "1" or "2" matches no case, so the activity
                        // stays open after a successful save.
                        switch (isNestedCreate) {
                            case "0":
                                if (relationshipAdd.equals(CUSTOMER_RELATIONSHIP_ADD)){
                                    deleteTempFile();

                                    // The envelope data is cast to String and used as the new
                                    // customer's id, side B of the relationship that toSave
                                    // creates.
                                    toSave((String) envelope.data);
                                }else {
                                    deleteTempFile();

                                    // Opens the customer list filtered to the life status with
                                    // empty time bounds, then closes this form.
                                    Intent intent = new Intent(CustomerLifeActivity.this, CustomerListActivity.class);
                                    intent.putExtra("customer_status", CreateCustomerRequest.CustomerStatus.LIFE.getCode());
                                    intent.putExtra("start_time", "");
                                    intent.putExtra("end_time", "");

                                    CustomerLifeActivity.this.startActivity(intent);
                                    finish();
                                }

                                break;
                            // Both values return RESULT_OK with no data to the screen that started
                            // this one.
                            case "1":
                            case "2":
                                deleteTempFile();

                                CustomerLifeActivity.this.setResult(RESULT_OK);
                                finish();
                                break;
                        }
                    }
                }

                @Override
                public void onError(int code, String message) {
                    makeToast(message);
                }
            });

            // The request is set up before the params are built, but nothing is sent until execute
            // runs at the end.
            CreateCustomerParamsData data = new CreateCustomerParamsData();
            // The login user's id and pid are read at submit time, so a login user must be
            // present.
            data.setUid(LoginUserData.getLoginUser().getId());
            data.setAscriptionId(ascriptionId);
            data.setPid(LoginUserData.getLoginUser().getPid());
            data.setUserStatus(CreateCustomerRequest.CustomerStatus.LIFE.getCode());
            data.setName(tvCustomerName.getText().toString());
            data.setGender(tvCustomerSex.getText().toString());
            data.setMobile(tvCustomerMobile.getText().toString());
            data.setIdCard(tvCustomerCertificate.getText().toString());
            data.setPassport(tvCustomerPassport.getText().toString());
            // These come from the province result, not from the combined city text, so the city
            // text alone does not fill them.
            data.setProvince(provinceName);
            data.setCity(cityName);
            data.setDistrict(districtName);
            data.setDiscipleCode(tvCustomerDisciple.getText().toString());
            // Converts the displayed dates back to timestamps. Service time goes through the same
            // conversion below.
            data.setStartBirthday(DateUtils.dateToTimestamp(tvCustomerBirth.getText().toString()));
            data.setBirthday(DateUtils.dateToTimestamp(tvCustomerBirthday.getText().toString()));
            data.setEndBirthday(DateUtils.dateToTimestamp(tvCustomerEndBirthday.getText().toString()));
            data.setSchool(tvCustomerSchool.getText().toString());
            data.setGrade(tvCustomerGrade.getText().toString());
            data.setZodiac(tvCustomerZodiac.getText().toString());
            data.setConstellation(tvCustomerConstellation.getText().toString());
            data.setCharacter(tvCustomerCharacter.getText().toString());
            data.setFatherName(tvCustomerFatherName.getText().toString());
            data.setFatherMobile(tvCustomerFatherMobile.getText().toString());
            data.setFatherJob(tvCustomerFatherJob.getText().toString());
            data.setMotherName(tvCustomerMotherName.getText().toString());
            data.setMotherMobile(tvCustomerMotherMobile.getText().toString());
            data.setMotherJob(tvCustomerMotherJob.getText().toString());
            data.setServiceMode(tvCustomerServiceMode.getText().toString());
            data.setServiceTime(DateUtils.dateToTimestamp(tvCustomerServiceTime.getText().toString()));
            data.setCurrent_state(tvCustomerState.getText().toString());
            data.setCustome_source(tvCustomerSource.getText().toString());
            data.setFirstTutor(tvFirstTutor.getText().toString());
            data.setCustome_remark(tvCustomerRemark.getText().toString());
            data.setIsMain(tvPrimaryAccount.getText().toString());
            data.setEmail(tvCustomerEmail.getText().toString());

            // The params object is serialised with Gson and sent as one string next to the image
            // files.
            String params = new Gson().toJson(data);


            createCustomerImageRequest.setParams(params);
            // Only the files returned by the photo screen are uploaded. Pictures already stored on
            // the customer are not part of this list.
            createCustomerImageRequest.setImages(upLoadFileList);
            createCustomerImageRequest.execute(this);
        }
    }

    /**
     * Creates a relationship from the customer passed in (side A) to the newly created one (side
     * B), named by the chosen relationship label.
     */
    private void toSave(String customerIdB){
        addRelationshipRequest = new AddRelationshipRequest(new DataCallback<Envelope>() {
            @Override
            public void onSuccess(Envelope envelope) {
                // On success it opens the customer list with "enterType" "queryRelationship" and
                // closes this form. On failure it shows the message and stays.
                if (envelope.isSuccess()){
                    makeToast(getString(R.string.create_customer_relationship_success));
                    Intent intent = new Intent(CustomerLifeActivity.this, CustomerListActivity.class);
                    intent.putExtra("customer_status", CreateCustomerRequest.CustomerStatus.LIFE.getCode());
                    intent.putExtra("start_time", "");
                    intent.putExtra("end_time", "");
                    intent.putExtra("enterType", "queryRelationship");

                    CustomerLifeActivity.this.startActivity(intent);
                    finish();
                }else {
                    makeToast(envelope.getMesage());
                }
            }

            @Override
            public void onError(int code, String message) {
                makeToast(message);
            }
        });

        RelationshipParamsData data = new RelationshipParamsData();
        data.setCustomeIdA(customerIdA);
        data.setCustomeIdB(customerIdB);
        data.setRelationName(tvCustomerRelationship.getText().toString());
        // Status "1" is sent as a fixed value with every relationship created here.
        data.setStatus("1");

        String params = new Gson().toJson(data);


        addRelationshipRequest.setParams(params);
        addRelationshipRequest.execute(null);
    }



    /**
     * Empties the form's text fields and location names, empties the photo lists in place and
     * hides the photo preview.
     */
    private void doClear() {

        tvCustomerName.setText("");
        tvCustomerMobile.setText("");
        tvCustomerEmail.setText("");
        tvCustomerSex.setText("");
        tvCustomerCertificate.setText("");
        tvCustomerPassport.setText("");
        tvCustomerCity.setText("");
        tvCustomerDisciple.setText("");
        tvCustomerBirth.setText("");
        tvCustomerBirthday.setText("");
        tvCustomerEndBirthday.setText("");
        tvCustomerSchool.setText("");
        tvCustomerGrade.setText("");
        tvCustomerZodiac.setText("");
        tvCustomerConstellation.setText("");
        tvCustomerCharacter.setText("");
        tvCustomerFatherName.setText("");
        tvCustomerFatherMobile.setText("");
        tvCustomerFatherJob.setText("");
        tvCustomerMotherName.setText("");
        tvCustomerMotherMobile.setText("");
        tvCustomerMotherJob.setText("");
        tvCustomerServiceMode.setText("");
        tvCustomerServiceTime.setText("");
        tvCustomerState.setText("");
        tvCustomerSource.setText("");
        tvCustomerRemark.setText("");
        tvCustomerAffiliation.setText("");
        tvFirstTutor.setText("");

        provinceName ="";
        cityName ="";
        districtName = "";

        // The lists are cleared, not replaced, so any reference already handed out sees them empty
        // too.
        smallPhotoList.clear();
        previewList.clear();
        upLoadFileList.clear();

        ivCustomerFamilyPhoto.setVisibility(View.GONE);
    }


    /**
     * Deletes every cache-directory file whose name matches the name of a file in upLoadFileList.
     * Called only after a successful save.
     */
    private void deleteTempFile() {
        if (getCacheDir().exists() && getCacheDir().isDirectory()) {
            for (File file : getCacheDir().listFiles()) {
                boolean isExist = false;
                // The labelled break leaves the inner search at the first matching name. Each
                // cache file is then deleted at most once.
                outer:
                for (int i = 0; i < upLoadFileList.size(); i++) {
                    if (file.getName().equals(upLoadFileList.get(i).getName())) {
                        isExist = true;
                        break outer;
                    }
                }
                if (isExist) {
                    file.delete();
                }
            }
        }
    }

    /**
     * Only RESULT_OK results are handled, so a cancelled selector leaves the form unchanged. The
     * request code picks which field receives the result.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == RESULT_OK) {
            Bundle bundle = null;
            String result = "";
            switch (requestCode) {
                case CustomerAddedSelectActivity.CUSTOMER_SEX_CODE:
                    bundle = data.getExtras();
                    // The sex code comes from CustomerAddedSelectActivity, though this form picks
                    // sex through its own popup.
                    result = bundle.getString("customerSelectResult");
                    tvCustomerSex.setText(result);
                    break;

                case ProvinceListActivity.REQUEST_CODE:

                    Bundle bundleProvinceData = data.getExtras();

                    ProvinceCityDistrictData provinceData = bundleProvinceData.getParcelable("resultProvince");



                    // All three names are reset before copying. Otherwise a new pick without a
                    // district would keep the old one: a previous "P1","C1","D1" followed by a
                    // pick of "P2","C2" and an empty district gives "P2C2".
                    if (provinceData != null) {
                        provinceName ="";
                        cityName ="";
                        districtName ="";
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
                    bundle = data.getExtras();
                    result = bundle.getString("resultData");
                    tvCustomerSource.setText(result);
                    break;

                // The relationship selector's result is read straight from the intent extras, not
                // through getExtras like the other cases.
                case NormalSelectActivity.REQUEST_CODE:
                    String name = data.getStringExtra("resultData");
                    tvCustomerRelationship.setText(name);
                    break;

                case NormalSelectListActivity.STATUS_REQUEST_CODE:
                    bundle = data.getExtras();
                    result = bundle.getString("resultData");
                    tvCustomerState.setText(result);
                    break;

                case NormalSelectListActivity.ZODIAC_REQUEST_CODE:
                    bundle = data.getExtras();
                    result = bundle.getString("resultData");
                    tvCustomerZodiac.setText(result);
                    break;

                case NormalSelectListActivity.CONSTELLATION_REQUEST_CODE:
                    bundle = data.getExtras();
                    result = bundle.getString("resultData");
                    tvCustomerConstellation.setText(result);
                    break;

                case NormalSelectListActivity.SERVICE_MODE_REQUEST_CODE:
                    bundle = data.getExtras();
                    result = bundle.getString("resultData");
                    tvCustomerServiceMode.setText(result);
                    break;

                case FamilyPhotoActivity.REQUEST_CODE:
                    // The returned lists replace the activity's own. upLoadFileList becomes
                    // exactly the set sent on the next submit.
                    smallPhotoList = data.getParcelableArrayListExtra("smallPhoto");
                    previewList = data.getStringArrayListExtra("previewPhoto");
                    upLoadFileList = (ArrayList<File>) data.getSerializableExtra("filePhoto");

                    // With fewer than two entries the preview is hidden. Otherwise the first
                    // entry's URI is decoded and displayed, and the add-photo hint is cleared.
                    if (smallPhotoList.size() < 2) {
                        ivCustomerFamilyPhoto.setVisibility(View.GONE);
                    } else {
                        addPhoto.setHint("");
                        ivCustomerFamilyPhoto.setVisibility(View.VISIBLE);
                        String uriString = Uri.decode(smallPhotoList.get(0).toString());
                        ImageUtils.getInstance().display(this, uriString, ivCustomerFamilyPhoto);
                    }
                    break;

                case SelectDiscipleCodeActivity.DISCIPLE_REQUEST_CODE:
                    bundle = data.getExtras();
                    result = bundle.getString("resultData");
                    tvCustomerDisciple.setText(result);
                    break;

                case UserListActivity.REQUEST_CODE:
                    bundle = data.getExtras();
                    result = bundle.getString("name");
                    tvCustomerAffiliation.setText(result);

                    // Stores the id that the submit methods send as ascriptionId alongside the
                    // displayed name.
                    ascriptionId = data.getExtras().getString("ascription_id");
                    break;
            }
        }
    }

    /**
     * Cancels every request that has been created, so no callback runs against a destroyed
     * activity. A request that was never created is skipped by its null check.
     */
    @Override
    public void whenDestroy() {
        if (createCustomerImageRequest != null) {
            createCustomerImageRequest.cancel();
        }
        if (editCustomerImageRequest != null) {
            editCustomerImageRequest.cancel();
        }
        if (addRelationshipRequest!=null){
            addRelationshipRequest.cancel();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();

    }

    /**
     * Edit mode shows the menu holding menu_edit_complete. Any other mode shows the one holding
     * menu_done.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        if (isNestedEdit.equals("1")) {
            getMenuInflater().inflate(R.menu.menu_customer_create_complete, menu);
        } else {
            getMenuInflater().inflate(R.menu.menu_customer_create_done, menu);
        }
        return true;
    }

    /**
     * Routes menu_done to doCreateCustomer, menu_edit_complete to doEdit and the toolbar home
     * button to onBackPressed.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.menu_done:
                doCreateCustomer();
                break;

            case R.id.menu_edit_complete:
                doEdit();
                break;

            case android.R.id.home:
                onBackPressed();
                break;
        }
        return super.onOptionsItemSelected(item);

    }


    /**
     * Checks the required fields in one condition and shows one generic toast if any is missing.
     * Unlike create, it does not check the relationship and does require a primary-account value.
     */
    private void doEdit() {

        // The mobile clause passes when a mobile is entered or when the primary-account field is
        // not "是". This matches the create rule.
        if (!TextUtils.isEmpty(tvCustomerName.getText()) && !TextUtils.isEmpty(tvCustomerSex.getText())
                && (!TextUtils.isEmpty(tvCustomerMobile.getText().toString()) || !tvPrimaryAccount.getText().equals("是"))
                && !TextUtils.isEmpty(tvCustomerCity.getText()) && !TextUtils.isEmpty(tvCustomerState.getText())
                && !TextUtils.isEmpty(tvPrimaryAccount.getText()) && !TextUtils.isEmpty(tvCustomerDisciple.getText())
                && !TextUtils.isEmpty(tvCustomerSource.getText())) {

            editCustomerImageRequest = new EditCustomerImageRequest(new DataCallback<Envelope>() {
                @Override
                public void onSuccess(Envelope envelope) {
                    if (!envelope.isSuccess()) {
                        // A status of CODE_ERROR gets its own fixed message. Any other failure
                        // shows the server's message.
                        if (envelope.status.code == Envelope.Status.CODE_ERROR){
                            makeToast(getString(R.string.main_phone_not_repeat));
                        }else {
                            makeToast(envelope.getMesage());
                        }
                    } else {
                        deleteTempFile();
                        Intent intent = new Intent();

                        // Returns the record's id and user status, plus the name as edited now, so
                        // the caller can refresh.
                        intent.putExtra("id", customerData.getId());
                        intent.putExtra("userStatus", customerData.getUserStatus());
                        intent.putExtra("name", tvCustomerName.getText().toString());

                        CustomerLifeActivity.this.setResult(RESULT_OK, intent);
                        finish();
                    }

                }

                @Override
                public void onError(int code, String message) {
                    makeToast(message);
                }
            });


            CreateCustomerParamsData data = new CreateCustomerParamsData();
            // The id from the intent tells the server which record to update.
            data.setId(id);
            data.setUid(LoginUserData.getLoginUser().getId());
            data.setAscriptionId(ascriptionId);
            data.setIsMain(tvPrimaryAccount.getText().toString());
            data.setPid(LoginUserData.getLoginUser().getPid());
            data.setUserStatus(CreateCustomerRequest.CustomerStatus.LIFE.getCode());
            data.setName(tvCustomerName.getText().toString());
            data.setGender(tvCustomerSex.getText().toString());
            data.setMobile(tvCustomerMobile.getText().toString());
            data.setIdCard(tvCustomerCertificate.getText().toString());
            data.setPassport(tvCustomerPassport.getText().toString());
            data.setProvince(provinceName);
            data.setCity(cityName);
            data.setDistrict(districtName);
            data.setDiscipleCode(tvCustomerDisciple.getText().toString());
            data.setStartBirthday(DateUtils.dateToTimestamp(tvCustomerBirth.getText().toString()));
            data.setBirthday(DateUtils.dateToTimestamp(tvCustomerBirthday.getText().toString()));
            data.setEndBirthday(DateUtils.dateToTimestamp(tvCustomerEndBirthday.getText().toString()));
            data.setSchool(tvCustomerSchool.getText().toString());
            data.setGrade(tvCustomerGrade.getText().toString());
            data.setZodiac(tvCustomerZodiac.getText().toString());
            data.setConstellation(tvCustomerConstellation.getText().toString());
            data.setCharacter(tvCustomerCharacter.getText().toString());
            data.setFatherName(tvCustomerFatherName.getText().toString());
            data.setFatherMobile(tvCustomerFatherMobile.getText().toString());
            data.setFatherJob(tvCustomerFatherJob.getText().toString());
            data.setMotherName(tvCustomerMotherName.getText().toString());
            data.setMotherMobile(tvCustomerMotherMobile.getText().toString());
            data.setMotherJob(tvCustomerMotherJob.getText().toString());
            data.setServiceMode(tvCustomerServiceMode.getText().toString());
            data.setServiceTime(DateUtils.dateToTimestamp(tvCustomerServiceTime.getText().toString()));
            data.setCurrent_state(tvCustomerState.getText().toString());
            data.setCustome_source(tvCustomerSource.getText().toString());
            data.setFirstTutor(tvFirstTutor.getText().toString());
            data.setCustome_remark(tvCustomerRemark.getText().toString());

            data.setEmail(tvCustomerEmail.getText().toString());

            String params = new Gson().toJson(data);


            editCustomerImageRequest.setParams(params);
            editCustomerImageRequest.setImages(upLoadFileList);
            editCustomerImageRequest.execute(this);


        } else {
            makeToast(getString(R.string.customer_info_incomplete));
        }
    }


    /**
     * Every row first moves focus to a marker view, except service time. It then opens the
     * selector for that field. The disciple and affiliation selectors open only outside edit mode,
     * and the primary-account popup only outside relationship-add mode.
     */
    @OnClick({R.id.rl_customer_sex, R.id.rl_customer_city, R.id.rl_customer_disciple, R.id.rl_customer_birth
            , R.id.rl_customer_birthday, R.id.rl_customer_end_birthday, R.id.rl_customer_zodiac, R.id.rl_customer_constellation
            , R.id.rl_customer_family_photo, R.id.rl_customer_service_mode, R.id.rl_customer_service_time, R.id.rl_customer_source
            , R.id.rl_customer_state, R.id.rl_customer_affiliation,R.id.rl_customer_relationship,R.id.rl_primary_account})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.rl_customer_sex:
                TextViewUtils.focusView(view1);
                // The keyboard is hidden before either popup opens, so it does not cover the
                // bottom sheet.
                TextViewUtils.hideKeyboard(this, view);
                createPopupWindow(getString(R.string.man), getString(R.string.woman), tvCustomerSex.getText().toString(), tvCustomerSex);
                break;

            case R.id.rl_customer_city:
                TextViewUtils.focusView(viewCity);
                createCity();
                break;

            case R.id.rl_customer_service_mode:
                TextViewUtils.focusView(viewService);
                createServiceMode();
                break;

            case R.id.rl_customer_zodiac:
                TextViewUtils.focusView(viewZodiac);
                createZodiac();
                break;

            case R.id.rl_customer_constellation:
                // The constellation row reuses the zodiac marker view for focus.
                TextViewUtils.focusView(viewZodiac);
                createConstellation();
                break;

            case R.id.rl_customer_service_time:
                addedCustomerServiceTime();
                break;

            case R.id.rl_customer_birth:
                TextViewUtils.focusView(viewDisciple);
                addedCustomerBirth();
                break;

            case R.id.rl_customer_birthday:
                TextViewUtils.focusView(viewDisciple);
                addedCustomerBirthday();
                break;

            case R.id.rl_customer_end_birthday:
                TextViewUtils.focusView(viewDisciple);
                addedCustomerEndBirthday();
                break;

            case R.id.rl_customer_disciple:
                TextViewUtils.focusView(viewDisciple);
                // In edit mode the disciple code cannot be changed here. The click only moves
                // focus.
                if (!isNestedEdit .equals("1")) {
                    selectDisciple();
                }

                break;

            case R.id.rl_customer_family_photo:
                TextViewUtils.focusView(viewService);
                selectFamilyPhoto();
                break;

            case R.id.rl_customer_source:
                TextViewUtils.focusView(viewSource);
                createSource();
                break;

            case R.id.rl_customer_state:
                TextViewUtils.focusView(viewStatus);
                createState();
                break;

            case R.id.rl_customer_affiliation:
                TextViewUtils.focusView(viewAffiliation);
                if (!isNestedEdit.equals("1")) {
                    selectAffiliation();
                }
                break;

            case R.id.rl_customer_relationship:
                toRelationshipList();
                break;
            case R.id.rl_primary_account:
                // In relationship-add mode the primary-account value cannot be changed through
                // this row.
                if (!relationshipAdd.equals(CUSTOMER_RELATIONSHIP_ADD)){

                    TextViewUtils.focusView(viewPrimaryAccount);
                    TextViewUtils.hideKeyboard(this, view);
                    createPopupWindow(getString(R.string.yes), getString(R.string.no), tvPrimaryAccount.getText().toString(),tvPrimaryAccount);
                }

                break;
        }
    }

    //跳转到关系列表
    private void toRelationshipList() {
        Intent intent = new Intent(this, NormalSelectActivity.class)
                .putExtra("requestFunc","Communal.Communal.getRelation")
                .putExtra("normalTitle",getString(R.string.customer_relationship));
        startActivityForResult(intent, NormalSelectActivity.REQUEST_CODE);
    }

    //客户关系显示
    private void setRelationshipView(LinearLayout linearLayout,LinearLayout lyAddRelationship) {
        if (relationshipList.size()>0){
            lyAddRelationship.setVisibility(View.VISIBLE);
            view0.setVisibility(View.GONE);
            // Old rows are removed first, so calling this again does not duplicate entries.
            linearLayout.removeAllViews();
            for(int i=0;i<relationshipList.size();i++){
                View view = getLayoutInflater().inflate(R.layout.item_customer_relationship,null);
                TextView customerName = (TextView) view.findViewById(R.id.tv_item_customer_name);
                TextView relationshipName = (TextView) view.findViewById(R.id.tv_relationship_name);
                customerName.setText(relationshipList.get(i).getCustomeName());
                relationshipName.setText(relationshipList.get(i).getRelationName());
                linearLayout.addView(view);
            }
        }
    }


}
