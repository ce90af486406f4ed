/*
 * A single-field text editor screen that returns what the user typed. The intent extras give a
 * title, a hint and the starting text, and the title picks the keyboard type, the length limit and
 * the live input cleanup. A watcher keeps the clear icon in step with the text and tidies leading
 * zeros and decimal places as the user types. Saving sends back the trimmed text with RESULT_OK,
 * while going back sets no result. onCreate must bind the views before onPostCreate calls
 * initView, because initView and the watcher use the bound fields.
 */
package com.victor.android.oa.ui.activity;

import android.content.Intent;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.victor.android.oa.R;
import com.victor.android.oa.base.ui.BaseToolBarActivity;

public class CustomerAddedEditActivity extends BaseToolBarActivity implements View.OnClickListener {

    public static final int CUSTOMER_NAME_CODE = 1000;
    public static final int CUSTOMER_CERTIFICATE_CODE = 1002;
    public static final int INTRODUCE_EMPLOYEES = 1004;
    public static final int CUSTOMER_MOBILE_CODE = 1006;
    public static final int CUSTOMER_EMAIL_CODE = 1008;
    public static final int CUSTOMER_FATHER_NAME_CODE = 1010;
    public static final int CUSTOMER_FATHER_MOBILE_CODE = 1012;
    public static final int CUSTOMER_MOTHER_NAME_CODE = 1014;
    public static final int CUSTOMER_MOTHER_MOBILE_CODE = 1016;
    public static final int CUSTOMER_COMPANY_NAME_CODE = 1018;
    public static final int CUSTOMER_PASSPORT_CODE = 1020;
    public static final int CUSTOMER_REMARK_CODE = 1021;
    public static final int CUSTOMER_SCHOOL_CODE = 1022;
    public static final int CUSTOMER_GRADE_CODE = 1024;
    public static final int CUSTOMER_CHARACTER_CODE = 1026;
    public static final int CUSTOMER_FATHER_JOB_CODE = 1028;
    public static final int CUSTOMER_MOTHER_JOB_CODE = 1030;
    public static final int REMIT_AMOUNT_CODE = 1032;
    public static final int REMIT_REFUND_AMOUNT_CODE = 1033;
    public static final int BANK_NUMBER_CODE = 1034;
    public static final int USER_NAME_CODE = 1048;
    public static final int USER_MOBILE_CODE = 1050;
    public static final int USER_EMAIL_CODE = 1052;
    /**
     * Extra keys read by initView. The title value also decides which input rules apply below.
     */
    public static final String CUSTOMER_EDIT_HINT = "customerEditHint";
    public static final String CUSTOMER_EDIT_DATA = "customerEditData";
    public static final String CUSTOMER_TITLE = "customerTitle";
    public static final int NAME_CODE = 1100;
    /**
     * Key under which the save action returns the trimmed text, which may be empty.
     */
    public static final String CUSTOMER_EDIT_RESULT = "customerResult";
    @Bind(R.id.ivClean)
    ImageView ivClean;
    @Bind(R.id.etAddedEdit)
    EditText etAddedEdit;
    /**
     * Kept as a field because the TextWatcher reads it on every edit, long after initView has
     * returned.
     */
    private String title;
    public static final int CONTRACT_TOTAL_PRICE = 1042;
    public static final int CONTRACT_JOIN_PRICE = 1044;
    public static final int CONTRACT_AMOUNT_PRICE = 1046;
    public static final int CLASS_TEACHER_CODE = 1054;
    public static final int CUSTOMER_FIRST_TUTOR_CODE = 1031;
    public static final int PARTY_B_MOBILE_CODE = 1040;

    public static final int PLACE_CODE = 1110;
    public static final int REMARK = 1113;
    public static final int SUBMIT_REMARK = 1116;
    public static final int TRANSFER_PRICE_CODE = 1114;
    public static final int RETRAINING_PRICE = 1112;
    public static final int LOCATION_CODE = 1118;
    public static final int NORMAL_DURATION = 1120;
    public static final int MEETING_DURATION = 1122;

    public static final int SERVICE_DURATION = 1124;
    public static final int PAYMENT_CODE = 1125;
    public static final int PAYMENT_RMB_CODE = 1126;
    public static final int CAR_FARE_CODE = 1127;
    public static final int QUARTERAGE = 1128;
    public static final int BUSINESS_RECEPTION = 1129;
    public static final int BANK_NAME_CODE = 1130;


    /**
     * Inflates the layout and binds ivClean and etAddedEdit. Every later method dereferences these
     * fields.
     */
    @Override
    public void onCreate() {
        setContentView(R.layout.activity_customer_added_edit);
        ButterKnife.bind(this);
    }

    @Override
    public void onPostCreate() {
        initView();
    }

    /**
     * Requires the launching intent to carry an extras bundle. Each of the three strings may be
     * absent and is then null, which the TextUtils checks accept. The input-type checks run in
     * order and a later match replaces an earlier one.
     */
    public void initView() {

        title = getIntent().getExtras().getString(CUSTOMER_TITLE);
        String hint = getIntent().getExtras().getString(CUSTOMER_EDIT_HINT);
        String data = getIntent().getExtras().getString(CUSTOMER_EDIT_DATA);
        setToolTitle(title);
        // An exact ID-number title limits input to 18 characters.
        if (!TextUtils.isEmpty(title) && title.equals(getString(R.string.Identity_Card_Number))) {
            etAddedEdit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(18)});
        }
        if (!TextUtils.isEmpty(title) && (title.contains(getString(R.string.Family_Contact)) || title.contains(getString(R.string.Main_Course_Teachers_this_head)) || title.contains(getString(R.string.Under_the_door_price)) || title.contains(getString(R.string.Contact_number)))) {
            // For parent phone titles this sets the phone type and an 11-character limit. The
            // number type set just after then replaces the phone type, so only the length filter
            // remains from this branch.
            if (!TextUtils.isEmpty(title) && (title.contains(getString(R.string.Parent_Customer_Mobile)) || title.contains(getString(R.string.Parents_second_phone_number)) || title.contains(getString(R.string.mother_mobile)))) {
                etAddedEdit.setInputType(InputType.TYPE_CLASS_PHONE);
                etAddedEdit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(11)});
            }
            etAddedEdit.setInputType(InputType.TYPE_CLASS_NUMBER);
        }
        // Runs after the numeric check, so a title that matches both ends up with the email
        // keyboard.
        if (!TextUtils.isEmpty(title) && title.contains(getString(R.string.Mail))) {
            etAddedEdit.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
        }
        // Uses exact matches and runs last, so these money titles always get decimal number input
        // whatever matched before.
        if (!TextUtils.isEmpty(title) && (title.equals(getString(R.string.Deposit)) || title.equals(getString(R.string.Signed_price)) || title.equals(getString(R.string.Initial_Tuition_Fees)) || title.equals(getString(R.string.Advance_payment)) || title.equals(getString(R.string.Advance_payment_1)) || title.equals(getString(R.string.Refund_the_deposit)) || title.equals(getString(R.string.Refund)) || title.equals(getString(R.string.Total_amount_of_contract)))) {
            etAddedEdit.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        }
        etAddedEdit.setHint(hint);
        // The clear icon starts visible only when there is starting text; a null or empty value
        // hides it.
        showButtonClean(TextUtils.isEmpty(data) ? false : true);
        // Set before the watcher is attached, so the starting text is not cleaned up by the rules
        // below.
        etAddedEdit.setText(data);
        if (!TextUtils.isEmpty(data)) {
            // Puts the cursor after the prefilled text. This is skipped for null or empty data,
            // since data.length() would fail on null.
            etAddedEdit.setSelection(data.length());
        }
        ivClean.setOnClickListener(this);
        etAddedEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Uses the trimmed text, so input made only of spaces still hides the clear icon.
                showButtonClean(TextUtils.isEmpty(etAddedEdit.getText().toString().trim()) ? false : true);
                // no leading zeros in plain numeric fields
                if (!TextUtils.isEmpty(title) && !title.equals(getString(R.string.Deposit)) && !title.equals(getString(R.string.Signed_price)) && (title.contains(getString(R.string.cellphone)) || title.contains(getString(R.string.danwei_teach)) || title.contains(getString(R.string.Main_Course_Teachers_this_head)))) {
                    // Any text that starts with 0 and is longer than one character collapses to
                    // "0", e.g. "012" becomes "0". The setText call runs this method again, and it
                    // stops there because "0" has length 1.
                    String str = s.toString();
                    if (str.startsWith("0") && str.length() > 1) {
                        etAddedEdit.setText("0");
                        etAddedEdit.setSelection(1);
                    }
                }

                // amounts: no leading dot, at most two decimals, no leading zeros
                if (!TextUtils.isEmpty(title) && (title.equals(getString(R.string.Deposit)) || title.equals(getString(R.string.Signed_price)))) {

                    // A leading dot clears the field, and str is reset so the checks below see
                    // empty text.
                    String str = s.toString();
                    if (s.toString().startsWith(".")) {
                        str = "";
                        etAddedEdit.setText("");
                    }
                    if (str.contains(".")) {
                        int beginPositon = str.indexOf(".");
                        if (beginPositon > 0) {
                            // Cuts the text to two decimals by deleting straight from the
                            // Editable. For example, "12.345" gives beginPositon 2 and 3 decimals,
                            // so endPositon is 5 and "12.34" is left. The delete runs this method
                            // again, which then finds only two decimals.
                            if (str.length() - beginPositon - 1 > 2) {
                                int endPositon = beginPositon + 3;
                                str = s.delete(endPositon, str.length()).toString();
                            }
                        }
                    }

                    // "05" collapses to "0", but "0.5" is kept because it contains a dot.
                    if (str.startsWith("0") && str.length() > 1 && !str.contains(".")) {
                        etAddedEdit.setText("0");
                        etAddedEdit.setSelection(1);
                    }
                }
            }
        });
    }

    /**
     * INVISIBLE rather than GONE keeps the icon's space in the layout, so the field does not shift
     * when it toggles.
     */
    private void showButtonClean(boolean isShow) {
        if (isShow) {
            ivClean.setVisibility(View.VISIBLE);
        } else {
            ivClean.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void whenDestroy() {

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.savenew, menu);
        // Returning true shows the save menu.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // Closes the soft keyboard before leaving. No result is set, so the caller gets
                // RESULT_CANCELED.
                InputMethodManager imm1 = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                if (imm1 != null) {
                    imm1.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
                }
                onBackPressed();
                break;
            case R.id.action_save:
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
                }
                // Sends back the trimmed text, which can be empty, and closes the screen.
                Intent intent = new Intent();
                intent.putExtra(CUSTOMER_EDIT_RESULT, etAddedEdit.getText().toString().trim());
                setResult(RESULT_OK, intent);
                finish();
                break;
        }
        // Both handled items still fall through to the superclass handler.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ivClean:
                // Clearing the text fires the watcher, which then hides the clear icon.
                etAddedEdit.setText("");
                break;
        }
    }
}
