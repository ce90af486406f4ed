/*
 * Runs a form screen for entering a new customer, where each row shows a value and tapping the row
 * opens a way to change it. onCreate sets the layout and binds the widget fields. onPostCreate
 * then sets the title and registers this activity as click listener on every row and on the submit
 * button, and onClick dispatches each tap by view id. Text rows and two-choice rows launch other
 * activities for a result, tagged with a request code that onActivityResult uses to pick which
 * TextView receives the returned string. The birthday row instead opens a date dialog that writes
 * into the row directly and keeps the picked date in year, month and day.
 */
package com.victor.android.oa.ui.activity;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.victor.android.oa.R;
import com.victor.android.oa.base.ui.BaseToolBarActivity;
import com.victor.android.oa.base.view.MyDatePickerDialog;

import java.util.Calendar;
import java.util.Date;

public class CustomerAddedActivity extends BaseToolBarActivity implements View.OnClickListener {

    /**
     * Each value TextView is paired with the RelativeLayout row that holds it. The row receives
     * the click, and the TextView holds the value that is sent to the editor and replaced from its
     * result.
     */
    @Bind(R.id.tv_customer_name)
    TextView tvCustomerName;    //客户姓名
    @Bind(R.id.rl_customer_name)
    RelativeLayout rlCustomerName;
    @Bind(R.id.tv_customer_sex)
    TextView tvCustomerSex;     //客户性别
    @Bind(R.id.rl_customer_sex)
    RelativeLayout rlCustomerSex;
    @Bind(R.id.tv_customer_birth)
    TextView tvCustomerBirth;   //客户生日
    @Bind(R.id.rl_customer_birth)
    RelativeLayout rlCustomerBirth;
    @Bind(R.id.tv_customer_certificate)
    TextView tvCustomerCertificate; //推荐证书
    @Bind(R.id.rl_customer_certificate)
    RelativeLayout rlCustomerCertificate;
    @Bind(R.id.tv_ownership_team)
    TextView tvOwnershipTeam;   //所属团队
    @Bind(R.id.rl_ownership_team)
    RelativeLayout rlOwnershipTeam;
    @Bind(R.id.tv_customer_location)
    TextView tvCustomerLocation;    //客户所在地
    @Bind(R.id.rl_customer_location)
    RelativeLayout rlCustomerLocation;
    @Bind(R.id.tv_customer_source)
    TextView tvCustomerSource;      //客户来源
    @Bind(R.id.rl_customer_source)
    RelativeLayout rlCustomerSource;
    @Bind(R.id.tv_ownership_company)
    TextView tvOwnershipCompany;    //所属公司
    @Bind(R.id.rl_ownership_company)
    RelativeLayout rlOwnershipCompany;
    @Bind(R.id.tv_training_again)
    TextView tvTrainingAgain;       //会员培训
    @Bind(R.id.rl_training_again)
    RelativeLayout rlTrainingAgain;
    @Bind(R.id.tv_introduce_employees)
    TextView tvIntroduceEmployees;  //员工推荐
    @Bind(R.id.rl_introduce_employees)
    RelativeLayout rlIntroduceEmployees;
    @Bind(R.id.tv_introduce_college)
    TextView tvIntroduceCollege;    //学院推荐
    @Bind(R.id.rl_introduce_college)
    RelativeLayout rlIntroduceCollege;
    @Bind(R.id.tv_current_state)
    TextView tvCurrentState;        //会员现状
    @Bind(R.id.rl_current_state)
    RelativeLayout rlCurrentState;
    @Bind(R.id.tv_buy_product)
    TextView tvBuyProduct;          //历史购买产品
    @Bind(R.id.rl_buy_product)
    RelativeLayout rlBuyProduct;
    @Bind(R.id.tv_account_balance)
    TextView tvAccountBalance;      //账户结余
    @Bind(R.id.rl_account_balance)
    RelativeLayout rlAccountBalance;
    @Bind(R.id.tv_consumption_amount)
    TextView tvConsumptionAmount;   //累计消费金额
    @Bind(R.id.rl_consumption_amount)
    RelativeLayout rlConsumptionAmount;
    @Bind(R.id.tv_visit_record)
    TextView tvVisitRecord;         //拜访记录
    @Bind(R.id.rl_visit_record)
    RelativeLayout rlVisitRecord;
    @Bind(R.id.btn_submit)
    Button btnSubmit;

    /**
     * Last date used by the birthday dialog, with month zero-based as in Calendar. These are
     * seeded from today while the birthday text is empty and overwritten by each pick, so
     * reopening the dialog starts on the previous choice.
     */
    private int year, month, day;

    @Override
    public void onCreate() {
        // The layout must be set before binding, because binding looks up every widget field in it
        // and fails on a missing id.
        setContentView(R.layout.activity_create_customer);
        ButterKnife.bind(this);
    }

    @Override
    public void onPostCreate() {
        // Relies on the fields bound in onCreate; run before that, the listener calls in initView
        // would hit null fields.
        initView();
    }

    private void initView(){
        setToolTitle(getString(R.string.added_customer));
        rlCustomerName.setOnClickListener(this);
        rlCustomerSex.setOnClickListener(this);
        rlCustomerBirth.setOnClickListener(this);
        rlCustomerCertificate.setOnClickListener(this);
        rlOwnershipTeam.setOnClickListener(this);
        rlCustomerLocation.setOnClickListener(this);
        rlCustomerSource.setOnClickListener(this);
        rlOwnershipCompany.setOnClickListener(this);
        rlTrainingAgain.setOnClickListener(this);
        rlIntroduceEmployees.setOnClickListener(this);
        rlIntroduceCollege.setOnClickListener(this);
        rlCurrentState.setOnClickListener(this);
        rlBuyProduct.setOnClickListener(this);
        rlAccountBalance.setOnClickListener(this);
        rlConsumptionAmount.setOnClickListener(this);
        rlVisitRecord.setOnClickListener(this);
        btnSubmit.setOnClickListener(this);
    }

    /**
     * Opens the free-text editor screen with a title, a hint and the row's current text as extras.
     * The requestCode alone tells onActivityResult which row the returned "customerResult" string
     * belongs to, so each row passes its own constant.
     */
    private void addedEditData(String title, String customerEditHint, String customerEditData, int requestCode){
        Intent intent = new Intent(CustomerAddedActivity.this, CustomerAddedEditActivity.class);
        intent.putExtra("customerTitle", title);
        intent.putExtra("customerEditHint", customerEditHint);
        intent.putExtra("customerEditData", customerEditData);
        startActivityForResult(intent, requestCode);
    }

    /**
     * Opens the two-choice screen with the man and women strings as the options and the current
     * sex text as the preselected value. That text is passed as the CharSequence from getText, not
     * converted to a String. The answer comes back under "customerSelectResult".
     */
    private void addedCustomerSex() {
        Intent intent = new Intent(CustomerAddedActivity.this, CustomerAddedSelectActivity.class);
        intent.putExtra("customerTitle", getString(R.string.customer_sex));
        intent.putExtra("customerSelectFirst", getString(R.string.customer_sex_man));
        intent.putExtra("customerSelectSecond", getString(R.string.customer_sex_women));
        intent.putExtra("customerSelectData", tvCustomerSex.getText());
        startActivityForResult(intent, CustomerAddedSelectActivity.CUSTOMER_SEX_CODE);
    }

    private void addedCustomerBirthday() {
        // Empty text means no date has been chosen yet, so the dialog starts on today; otherwise
        // year, month and day still hold the last pick.
        if(TextUtils.isEmpty(tvCustomerBirth.getText())){
            Calendar calendar = Calendar.getInstance();
            year = calendar.get(Calendar.YEAR);
            month = calendar.get(Calendar.MONTH);
            day = calendar.get(Calendar.DAY_OF_MONTH);
        }
        MyDatePickerDialog dialog = new MyDatePickerDialog(CustomerAddedActivity.this, R.style.AppTheme_AppDate, new DatePickerDialog.OnDateSetListener() {

            @Override
            public void onDateSet(DatePicker datePicker, int pickedYear, int pickedMonth, int pickedDay) {
                year = pickedYear;
                month = pickedMonth;
                day = pickedDay;
                // DatePicker months count from 0, hence month + 1. For example, a pick with month
                // index 2 and day 5 shows as year-3-5, with no zero padding.
                tvCustomerBirth.setText(new StringBuilder().append(year).append("-").append(month + 1).append("-").append(day));
            }

        }, year, month, day);
        DatePicker datePicker = dialog.getDatePicker();
        dialog.setCanceledOnTouchOutside(true);
        // Caps the selectable date at the current moment, so a birthday in the future cannot be
        // picked.
        datePicker.setMaxDate(new Date().getTime());
        dialog.show();
    }

    /**
     * Same two-choice flow as addedCustomerSex, with the training and no-training strings as the
     * options and its own request code.
     */
    private void addedTrainingAgain(){
        Intent intent = new Intent(CustomerAddedActivity.this, CustomerAddedSelectActivity.class);
        intent.putExtra("customerTitle", getString(R.string.training_again));
        intent.putExtra("customerSelectFirst", getString(R.string.customer_training_again));
        intent.putExtra("customerSelectSecond", getString(R.string.customer_no_training));
        intent.putExtra("customerSelectData", tvTrainingAgain.getText());
        startActivityForResult(intent, CustomerAddedSelectActivity.CUSTOMER_TRAINING_AGAIN_CODE);
    }

    @Override
    public void whenDestroy() {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled or failed results leave every row unchanged. For RESULT_OK, data and its
        // extras are read without a null check, so the launched screens must return an Intent
        // carrying extras.
        if (resultCode == Activity.RESULT_OK) {
            // Case labels must be distinct constants, so the codes from CustomerAddedEditActivity
            // and CustomerAddedSelectActivity cannot collide without the switch failing to
            // compile. Edit-screen results are read from "customerResult" and select-screen
            // results from "customerSelectResult".
            switch (requestCode) {
                case CustomerAddedEditActivity.CUSTOMER_NAME_CODE:
                    String customerNameResult = data.getExtras().getString("customerResult");
                    tvCustomerName.setText(customerNameResult);
                    break;
                case CustomerAddedSelectActivity.CUSTOMER_SEX_CODE:
                    String customerSexResult = data.getExtras().getString("customerSelectResult");
                    tvCustomerSex.setText(customerSexResult);
                    break;
                case CustomerAddedEditActivity.CUSTOMER_CERTIFICATE_CODE:
                    String certificateDes = data.getExtras().getString("customerResult");
                    tvCustomerCertificate.setText(certificateDes);
                    break;
                case CustomerAddedSelectActivity.CUSTOMER_TRAINING_AGAIN_CODE:
                    String trainingAgain = data.getExtras().getString("customerSelectResult");
                    tvTrainingAgain.setText(trainingAgain);
                    break;
                case CustomerAddedEditActivity.INTRODUCE_EMPLOYEES:
                    String employeesData = data.getExtras().getString("customerResult");
                    tvIntroduceEmployees.setText(employeesData);
            }
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's home button acts as back. super is still called, and its result returned,
        // for every item, including home.
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onClick(View view) {
        // Maps a tapped view id to the flow for that row: the free-text editor for name,
        // certificate and employee referral, the two-choice screen for sex and training, and the
        // date dialog for birthday.
        switch (view.getId()) {
            case R.id.rl_customer_name:
                // The current text is passed so the editor opens on the existing value, and its
                // result then replaces that text in onActivityResult.
                addedEditData(getString(R.string.customer_name),
                        getString(R.string.customer_name_hint),
                        tvCustomerName.getText().toString(), CustomerAddedEditActivity.CUSTOMER_NAME_CODE);
                break;
            case R.id.rl_customer_sex:
                addedCustomerSex();
                break;
            case R.id.rl_customer_birth:
                addedCustomerBirthday();
                break;
            case R.id.rl_customer_certificate:
                addedEditData(getString(R.string.customer_certificate),
                        getString(R.string.customer_certificate_hint),
                        tvCustomerCertificate.getText().toString(), CustomerAddedEditActivity.CUSTOMER_CERTIFICATE_CODE);
                break;
            case R.id.rl_training_again:
                addedTrainingAgain();
                break;
            case R.id.rl_introduce_employees:
                addedEditData(getString(R.string.introduce_employees),
                        getString(R.string.introduce_employees_hint),
                        tvIntroduceEmployees.getText().toString(), CustomerAddedEditActivity.INTRODUCE_EMPLOYEES);
                break;
        }
    }
}
