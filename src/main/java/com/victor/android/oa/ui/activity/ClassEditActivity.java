/*
 * Lets the user change a class record passed in the starting Intent and save it to the server.
 * Each tappable row opens a way to change one value: a text editor screen for name, place and
 * teacher, a product list for the product, and a date picker for each of the three dates. Each
 * change updates both its TextView and the shared classData. The menu's edit action checks the
 * visible text, sends an update request, and on success returns classData as the result and
 * closes.
 */
package com.victor.android.oa.ui.activity;

import android.app.Activity;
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
import com.victor.android.oa.httprequest.ClassUpdateRequest;
import com.victor.android.oa.model.ClassData;
import com.victor.android.oa.model.Envelope;
import com.victor.android.oa.model.LoginUserData;
import com.victor.android.oa.model.params.ClassParamsData;

import java.util.Calendar;

/**
 * 编辑课程
 */
public class ClassEditActivity extends BaseToolBarActivity implements View.OnClickListener {

    /**
     * Kept in a field only so whenDestroy can cancel it; it is null until the first save attempt.
     */
    private ClassUpdateRequest classUpdateRequest;

    public final static String CLASS_DATA = "classData";

    /**
     * Request code callers use to start this screen; ClassDetailsActivity matches it in
     * onActivityResult.
     */
    public final static int REQUEST_CODE = 310;

    /**
     * Shared working copy: every picker and editor result is written into it, and it is what a
     * successful save returns.
     */
    private ClassData classData;

    @Bind(R.id.tv_class_name)
    TextView tvClassName;

    @Bind(R.id.tv_class_product)
    TextView tvClassProduct;

    @Bind(R.id.tv_class_start)
    TextView tvClassStart;

    @Bind(R.id.tv_class_place)
    TextView tvClassPlace;

    @Bind(R.id.tv_class_teacher)
    TextView tvClassTeacher;

    @Bind(R.id.tv_start_apply)
    TextView tvStartApply;

    @Bind(R.id.tv_stop_apply)
    TextView tvStopApply;

    @Bind(R.id.rl_class_name)
    RelativeLayout rlClassName;

    @Bind(R.id.rl_class_product)
    RelativeLayout rlClassProduct;

    @Bind(R.id.rl_class_start)
    RelativeLayout rlClassStart;

    @Bind(R.id.rl_class_place)
    RelativeLayout rlClassPlace;

    @Bind(R.id.rl_class_teacher)
    RelativeLayout rlClassTeacher;

    @Bind(R.id.rl_start_apply)
    RelativeLayout rlStartApply;

    @Bind(R.id.rl_stop_apply)
    RelativeLayout rlStopApply;


    /**
     * Picker position for the class start date, with a zero-based month as Calendar and DatePicker
     * use. initData seeds it from the record; when the field is empty, addedClassStart seeds it
     * from today.
     */
    private int classStartYear;
    private int classStartMonth;
    private int classStartDay;

    /**
     * Same picker state for the registration start date.
     */
    private int startApplyYear;
    private int startApplyMonth;
    private int startApplyDay;

    /**
     * Same picker state for the registration end date.
     */
    private int stopApplyYear;
    private int stopApplyMonth;
    private int stopApplyDay;


    @Override
    public void onCreate() {
        setContentView(R.layout.activity_class_edit);
        ButterKnife.bind(this);

    }

    @Override
    public void onPostCreate() {
        initView();
    }

    private void initView() {
        setToolTitle(getString(R.string.edit));

        classData = getIntent().getExtras().getParcelable(CLASS_DATA);

        // There is nothing to edit without data, so the screen closes before any listeners are
        // attached.
        if (classData == null) {
            finish();
        } else {
            rlClassName.setOnClickListener(this);
            rlClassProduct.setOnClickListener(this);
            rlClassStart.setOnClickListener(this);
            rlClassPlace.setOnClickListener(this);
            rlClassTeacher.setOnClickListener(this);
            rlStartApply.setOnClickListener(this);
            rlStopApply.setOnClickListener(this);

            // Listeners are set before initData, but taps are handled only after onPostCreate
            // returns, so the fields are filled first either way.
            initData();
        }


    }

    private void initData() {

        tvClassName.setText(classData.getClassName());
        tvClassProduct.setText(classData.getProductName());
        tvClassStart.setText(DateUtils.timestampToDate(classData.getStartClassTime()));
        tvClassPlace.setText(classData.getStartClassAddress());
        tvClassTeacher.setText(classData.getTeacher());
        tvStartApply.setText(DateUtils.timestampToDate(classData.getStartTime()));
        tvStopApply.setText(DateUtils.timestampToDate(classData.getEndTime()));

        // The date string is split on dashes and its first three parts are read as numbers. For
        // example, a second part of 5 becomes month 4, because picker months count from 0. An
        // empty string skips parsing and leaves the earlier values.
        if (!TextUtils.isEmpty(DateUtils.timestampToDate(classData.getStartClassTime()))) {
            String data = DateUtils.timestampToDate(classData.getStartClassTime());
            classStartYear = Integer.parseInt(data.split("-")[0]);
            classStartMonth = Integer.parseInt(data.split("-")[1])-1;
            classStartDay = Integer.parseInt(data.split("-")[2]);
        }

        // Registration start is parsed the same way.
        if (!TextUtils.isEmpty(DateUtils.timestampToDate(classData.getStartTime()))) {
            String data = DateUtils.timestampToDate(classData.getStartTime());
            startApplyYear = Integer.parseInt(data.split("-")[0]);
            startApplyMonth = Integer.parseInt(data.split("-")[1])-1;
            startApplyDay = Integer.parseInt(data.split("-")[2]);
        }

        // Registration end is parsed the same way.
        if (!TextUtils.isEmpty(DateUtils.timestampToDate(classData.getEndTime()))) {
            String data = DateUtils.timestampToDate(classData.getEndTime());
            stopApplyYear = Integer.parseInt(data.split("-")[0]);
            stopApplyMonth = Integer.parseInt(data.split("-")[1])-1;
            stopApplyDay = Integer.parseInt(data.split("-")[2]);
        }

    }

    /**
     * 编辑所有信息
     */
    private void addedEditData(String title, String hint, String data, int requestCode) {
        // onActivityResult reads the edited text back under the key customerResult and uses the
        // request code to choose which field it updates.
        Intent intent = new Intent(this, CustomerAddedEditActivity.class);
        intent.putExtra("customerTitle", title);
        intent.putExtra("customerEditHint", hint);
        intent.putExtra("customerEditData", data);
        startActivityForResult(intent, requestCode);
    }

    /**
     * 选择产品
     */
    private void addedProduct() {

        Intent intent = new Intent(this, ProductListActivity.class);
        intent.putExtra("status", "");//不搜索标签
        // The chosen product comes back as productId and productName extras, which
        // onActivityResult handles.
        startActivityForResult(intent, ProductListActivity.REQUEST_CODE);
    }

    /**
     * 上课时间
     */
    private void addedClassStart() {

        // With no date shown, the picker opens on today. Otherwise it opens on the position stored
        // by initData or an earlier pick.
        if (TextUtils.isEmpty(tvClassStart.getText())) {
            Calendar calendar = Calendar.getInstance();
            classStartYear = calendar.get(Calendar.YEAR);
            classStartMonth = calendar.get(Calendar.MONTH);
            classStartDay = calendar.get(Calendar.DAY_OF_MONTH);
        }


        // MyDatePickerDialog is given a theme, the listener, and the stored year, month and day as
        // its starting position.
        MyDatePickerDialog datePickerDialog = new MyDatePickerDialog(this,
                R.style.MyDatePickerDialogTheme,

                new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int month, int day) {
                        classStartYear = year;
                        classStartMonth = month;
                        classStartDay = day;
                        // month is zero-based here, so 1 is added before formatting; a picked
                        // month of 5 is formatted as 6. The timestamp is then derived from the
                        // formatted text, so the text and classData agree.
                        String date = DateUtils.formatDate(classStartYear, classStartMonth + 1, classStartDay);
                        tvClassStart.setText(date);
                        classData.setStartClassTime(DateUtils.dateToTimestamp(tvClassStart.getText().toString()));
                    }
                }, classStartYear, classStartMonth, classStartDay);

        DatePicker datePicker = datePickerDialog.getDatePicker();
        datePickerDialog.setCanceledOnTouchOutside(true);
        // A minimum of 0 milliseconds lets the user choose any date from the epoch on.
        datePicker.setMinDate(0);
        datePickerDialog.show();

    }

    /**
     * 报名开始
     */
    private void addedStartApply() {

        // Same seeding rule as the class start picker, here for registration start.
        if (TextUtils.isEmpty(tvStartApply.getText())) {
            Calendar calendar = Calendar.getInstance();
            startApplyYear = calendar.get(Calendar.YEAR);
            startApplyMonth = calendar.get(Calendar.MONTH);
            startApplyDay = calendar.get(Calendar.DAY_OF_MONTH);
        }


        MyDatePickerDialog datePickerDialog = new MyDatePickerDialog(this,
                R.style.MyDatePickerDialogTheme,

                new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int month, int day) {
                        startApplyYear = year;
                        startApplyMonth = month;
                        startApplyDay = day;
                        String date = DateUtils.formatDate(startApplyYear, startApplyMonth + 1, startApplyDay);
                        tvStartApply.setText(date);
                        // Stored back as a timestamp parsed from the text just set, which keeps
                        // the view and classData in step.
                        classData.setStartTime(DateUtils.dateToTimestamp(tvStartApply.getText().toString()));

                    }
                }, startApplyYear, startApplyMonth, startApplyDay);

        DatePicker datePicker = datePickerDialog.getDatePicker();
        datePickerDialog.setCanceledOnTouchOutside(true);
        datePicker.setMinDate(0);
        datePickerDialog.show();

    }

    /**
     * 报名结束
     */
    private void addedStopApply() {

        // Same seeding rule again, here for registration end.
        if (TextUtils.isEmpty(tvStopApply.getText())) {
            Calendar calendar = Calendar.getInstance();
            stopApplyYear = calendar.get(Calendar.YEAR);
            stopApplyMonth = calendar.get(Calendar.MONTH);
            stopApplyDay = calendar.get(Calendar.DAY_OF_MONTH);
        }


        MyDatePickerDialog datePickerDialog = new MyDatePickerDialog(this,
                R.style.MyDatePickerDialogTheme,

                new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int month, int day) {
                        // The picked values are kept, so the next time this picker opens it starts
                        // on them.
                        stopApplyYear = year;
                        stopApplyMonth = month;
                        stopApplyDay = day;
                        String date = DateUtils.formatDate(stopApplyYear, stopApplyMonth + 1, stopApplyDay);
                        tvStopApply.setText(date);
                        classData.setEndTime(DateUtils.dateToTimestamp(tvStopApply.getText().toString()));

                    }
                }, stopApplyYear, stopApplyMonth, stopApplyDay);

        DatePicker datePicker = datePickerDialog.getDatePicker();
        datePickerDialog.setCanceledOnTouchOutside(true);
        datePicker.setMinDate(0);
        datePickerDialog.show();

    }

    /**
     * 编辑课程信息
     */
    private void editClass() {

        //必须的非空验证放前面，如产品名称，上课/报名时间等等
        if (TextUtils.isEmpty(tvClassName.getText())
                || TextUtils.isEmpty(tvClassProduct.getText())
                || TextUtils.isEmpty(tvClassStart.getText())
                || TextUtils.isEmpty(tvStartApply.getText())
                || TextUtils.isEmpty(tvStopApply.getText())
                || TextUtils.isEmpty(tvClassTeacher.getText())
                || TextUtils.isEmpty(tvClassPlace.getText())) {
            // Reached when any of the seven fields is empty; the date order checks below run only
            // once all are filled.
            makeToast(getString(R.string.inp_complete));
        } else if (DateUtils.parseLooseTimestamp(tvClassStart.getText().toString()) < DateUtils.parseLooseTimestamp(tvStopApply.getText().toString())) {
            // The class must not start before registration ends; equal timestamps pass this check.
            makeToast(getString(R.string.toast_apply_end));
        } else if (DateUtils.parseLooseTimestamp(tvStopApply.getText().toString()) < DateUtils.parseLooseTimestamp(tvStartApply.getText().toString())) {
            // Registration must not end before it starts; equal values pass here as well.
            makeToast(getString(R.string.toast_apply_start));
        } else {

            // On success the updated classData is returned with RESULT_OK and the screen closes.
            // On failure the screen stays open so the user can change the values and try again.
            classUpdateRequest = new ClassUpdateRequest(new DataCallback<Envelope>() {

                @Override
                public void onSuccess(Envelope data) {
                    if (data.isSuccess()) {
                        Intent intent = new Intent();
                        intent.putExtra(CLASS_DATA, classData);
                        setResult(Activity.RESULT_OK, intent);
                        // finish runs after setResult, so the caller receives classData with
                        // RESULT_OK.
                        finish();

                    } else {
                        // The CODE_ERROR status is shown as a same-name message; any other failure
                        // shows the server's own message.
                        if (data.status.code == Envelope.Status.CODE_ERROR) {
                            makeToast(getString(R.string.same_name_product));
                        } else {
                            makeToast(data.getMesage());
                        }

                    }
                }

                @Override
                public void onError(int status, String errors) {
                    makeToast(errors);
                }
            });

            // Most values come from the shown text, while id and productId come from classData,
            // because the product row shows only the name.
            ClassParamsData addedClass = new ClassParamsData();

            addedClass.setId(classData.getId());
            addedClass.setUid(LoginUserData.getLoginUser().getId());
            addedClass.setClassName(tvClassName.getText().toString().trim());
            addedClass.setProductId(classData.getProductId());
            // Dates are sent as timestamps converted from the displayed date strings.
            addedClass.setClassStartTime(DateUtils.dateToTimestamp(tvClassStart.getText().toString()));
            addedClass.setClassStartPlace(tvClassPlace.getText().toString());
            addedClass.setTeacher(tvClassTeacher.getText().toString());
            addedClass.setStartTime(DateUtils.dateToTimestamp(tvStartApply.getText().toString()));
            addedClass.setEndTime(DateUtils.dateToTimestamp(tvStopApply.getText().toString()));

            Gson gson = new Gson();
            String json = gson.toJson(addedClass);
            classUpdateRequest.setParams(json);
            classUpdateRequest.execute(this);

        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                // Each editor result goes to both its TextView and classData. This way the
                // validation, which reads the views, and the returned classData see the same
                // value.
                case CustomerAddedEditActivity.NAME_CODE:
                    String className = data.getExtras().getString("customerResult");
                    tvClassName.setText(className);
                    classData.setClassName(className);
                    break;

                case CustomerAddedEditActivity.PLACE_CODE:
                    String classPlace = data.getExtras().getString("customerResult");
                    tvClassPlace.setText(classPlace);
                    classData.setStartClassAddress(classPlace);

                    break;

                case CustomerAddedEditActivity.CLASS_TEACHER_CODE:
                    String teacherName = data.getExtras().getString("customerResult");
                    tvClassTeacher.setText(teacherName);
                    classData.setTeacher(teacherName);
                    break;

                // A product pick stores both the id, which the save request needs, and the name
                // shown in the row.
                case ProductListActivity.REQUEST_CODE:
                    String productId = data.getExtras().getString("productId");
                    String productName = data.getExtras().getString("productName");
                    tvClassProduct.setText(productName);
                    classData.setProductId(productId);
                    classData.setProductName(productName);
                    break;

            }
        }
    }

    @Override
    public void whenDestroy() {
        // Null when no save was attempted.
        if (classUpdateRequest != null) {
            classUpdateRequest.cancel();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_clazz_edit, menu);
        // Returning true makes the menu with the edit action appear.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {

            // Home and edit are handled here, but the call to super still runs afterwards for
            // every item.
            case android.R.id.home:
                this.onBackPressed();
                break;

            case R.id.action_edit:
                editClass();
                break;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Each row id maps to one editor. The three text rows share addedEditData and differ only in
     * title, hint, current text and request code.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.rl_class_name:
                addedEditData(getString(R.string.class_name), getString(R.string.input_name), tvClassName.getText().toString(), CustomerAddedEditActivity.NAME_CODE);
                break;

            case R.id.rl_class_product:
                addedProduct();
                break;

            case R.id.rl_class_start:
                addedClassStart();
                break;

            case R.id.rl_class_place:
                addedEditData(getString(R.string.class_place), getString(R.string.hint_input_classroom), tvClassPlace.getText().toString(), CustomerAddedEditActivity.PLACE_CODE);
                break;

            case R.id.rl_class_teacher:
                addedEditData(getString(R.string.class_teacher), getString(R.string.hint_input_class_name), tvClassTeacher.getText().toString(), CustomerAddedEditActivity.CLASS_TEACHER_CODE);
                break;

            case R.id.rl_start_apply:
                addedStartApply();
                break;

            case R.id.rl_stop_apply:
                addedStopApply();
                break;
        }
    }
}
