/*
 * Collects the details of a new class and submits them to the server. Name, place and teacher are
 * entered through CustomerAddedEditActivity, the product through ProductListActivity, and the
 * three dates through date picker dialogs; every value lands in a text view. doSave validates
 * those text views and sends them, serialized with Gson, inside a ClassAddedRequest. The product
 * id is kept beside them because only the product's name is shown. A successful save sets
 * RESULT_OK and finishes, while doClear empties the form.
 */
package com.victor.android.oa.ui.activity;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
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
import com.victor.android.oa.httprequest.ClassAddedRequest;
import com.victor.android.oa.model.Envelope;
import com.victor.android.oa.model.LoginUserData;
import com.victor.android.oa.model.params.ClassParamsData;

import java.util.Calendar;

/**
 * 课时添加
 *
 */
public class ClassAddedActivity extends BaseToolBarActivity implements View.OnClickListener{
    public static final int REQUEST_CODE = 290;

    @Bind(R.id.tv_class_name)
    TextView tvClassName;
    @Bind(R.id.rl_class_name)
    RelativeLayout rlClassName;
    @Bind(R.id.tv_class_start)
    TextView tvClassStart;
    @Bind(R.id.rl_class_start)
    RelativeLayout rlClassStart;
    @Bind(R.id.tv_class_place)
    TextView tvClassPlace;
    @Bind(R.id.rl_class_place)
    RelativeLayout rlClassPlace;
    @Bind(R.id.tv_class_teacher)
    TextView tvClassTeacher;
    @Bind(R.id.rl_class_teacher)
    RelativeLayout rlClassTeacher;
    @Bind(R.id.tv_start_apply)
    TextView tvStartApply;
    @Bind(R.id.rl_start_apply)
    RelativeLayout rlStartApply;
    @Bind(R.id.tv_stop_apply)
    TextView tvStopApply;
    @Bind(R.id.rl_stop_apply)
    RelativeLayout rlStopApply;
    @Bind(R.id.tv_class_product)
    TextView tvClassProduct;
    @Bind(R.id.rl_class_product)
    RelativeLayout rlClassProduct;
    @Bind(R.id.btn_save)
    Button btnSave;
    @Bind(R.id.btn_clear)
    Button btnClear;

    /**
     * Year, month and day that seed the class start picker. The month is zero-based, as Calendar
     * and DatePicker use it. These hold the last picked date until the text becomes empty again.
     */
    private int classStartYear, classStartMonth, classStartDay;

    /**
     * The same seeding values, for the apply start and apply stop pickers.
     */
    private int startApplyYear, startApplyMonth, startApplyDay;

    private int stopApplyYear, stopApplyMonth, stopApplyDay;
    
    /**
     * Id of the chosen product, set from ProductListActivity's result and reset by doClear. doSave
     * checks the product name text rather than this field.
     */
    private String productId;

    /**
     * Kept in a field so whenDestroy can cancel a save that is still in flight.
     */
    private ClassAddedRequest classAddedRequest;

    /**
     * Last formatted dates from the pickers. doSave reads the text views instead of these.
     */
    private String classStart,startApply,stopApply;

    @Override
    public void onCreate() {
        setContentView(R.layout.activity_class_add);
        ButterKnife.bind(this);
    }

    @Override
    public void onPostCreate() {
        initView();
    }

    private void initView() {
        setToolTitle(getString(R.string.tool_bar_class_add));
        // Every row and both buttons share this activity as listener, and onClick tells them apart
        // by view id.
        rlClassName.setOnClickListener(this);
        rlClassStart.setOnClickListener(this);
        rlClassPlace.setOnClickListener(this);
        rlClassTeacher.setOnClickListener(this);
        rlStartApply.setOnClickListener(this);
        rlStopApply.setOnClickListener(this);
        rlClassProduct.setOnClickListener(this);
        btnSave.setOnClickListener(this);
        btnClear.setOnClickListener(this);
    }

    /**
     * 选择所编辑的信息编辑框
     *
     * @param title
     * @param hint
     * @param data
     * @param requestCode
     */
    private void addedEditData(String title, String hint, String data, int requestCode) {
        // Opens the shared text editor with the current value prefilled. The request code tells
        // onActivityResult which text view the returned customerResult fills.
        Intent intent = new Intent(this, CustomerAddedEditActivity.class);
        intent.putExtra("customerTitle", title);
        intent.putExtra("customerEditHint", hint);
        intent.putExtra("customerEditData", data);
        startActivityForResult(intent, requestCode);
    }

    /**
     * 标记上课选开课日期
     */
    private void addedClassStart() {
        // Only an empty field is seeded with today's date; otherwise the picker reopens on the
        // previously picked day.
        if (TextUtils.isEmpty(tvClassStart.getText())) {
            Calendar calendar = Calendar.getInstance();
            classStartYear = calendar.get(Calendar.YEAR);
            classStartMonth = calendar.get(Calendar.MONTH);
            classStartDay = calendar.get(Calendar.DAY_OF_MONTH);
        }
        DatePickerDialog.OnDateSetListener datePickerListener = new DatePickerDialog.OnDateSetListener(){
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                classStartYear = year;
                classStartMonth = monthOfYear;
                classStartDay = dayOfMonth;
                // DatePicker months are zero-based, so one is added before formatting. Picking
                // March gives monthOfYear 2, and formatDate receives 3.
                classStart = DateUtils.formatDate(classStartYear, classStartMonth + 1, classStartDay);
                tvClassStart.setText(classStart);
            }
        };
        final DatePickerDialog datePickerDialog = new MyDatePickerDialog(this, R.style.DatePickerDialogTheme, datePickerListener, classStartYear, classStartMonth, classStartDay);
        DatePicker datePicker = datePickerDialog.getDatePicker();
        datePickerDialog.setCanceledOnTouchOutside(true);
        // A minimum of 0 ms puts the lower bound at the epoch, so past days stay selectable.
        datePicker.setMinDate(0);
        datePickerDialog.show();
    }

    /**
     * 选择接单开始时间
     */
    private void addedStartApply() {
        // Same seeding rule as addedClassStart, for the apply start date.
        if (TextUtils.isEmpty(tvStartApply.getText())) {
            Calendar calendar = Calendar.getInstance();
            startApplyYear = calendar.get(Calendar.YEAR);
            startApplyMonth = calendar.get(Calendar.MONTH);
            startApplyDay = calendar.get(Calendar.DAY_OF_MONTH);
        }
        DatePickerDialog.OnDateSetListener datePickerListener = new DatePickerDialog.OnDateSetListener(){
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                startApplyYear = year;
                startApplyMonth = monthOfYear;
                startApplyDay = dayOfMonth;
                // The month is shifted to one-based before formatting, as in addedClassStart.
                startApply = DateUtils.formatDate(startApplyYear, startApplyMonth + 1, startApplyDay);
                tvStartApply.setText(startApply);
            }
        };
        final DatePickerDialog datePickerDialog = new MyDatePickerDialog(this, R.style.DatePickerDialogTheme, datePickerListener, startApplyYear, startApplyMonth, startApplyDay);
        DatePicker datePicker = datePickerDialog.getDatePicker();
        datePickerDialog.setCanceledOnTouchOutside(true);
        datePicker.setMinDate(0);
        datePickerDialog.show();
    }

    /**
     * 选择接单结束时间
     */
    private void addedStopApply() {
        // Same seeding rule, for the apply stop date.
        if (TextUtils.isEmpty(tvStopApply.getText())) {
            Calendar calendar = Calendar.getInstance();
            stopApplyYear = calendar.get(Calendar.YEAR);
            stopApplyMonth = calendar.get(Calendar.MONTH);
            stopApplyDay = calendar.get(Calendar.DAY_OF_MONTH);
        }
        DatePickerDialog.OnDateSetListener datePickerListener = new DatePickerDialog.OnDateSetListener(){
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                stopApplyYear = year;
                stopApplyMonth = monthOfYear;
                stopApplyDay = dayOfMonth;
                stopApply = DateUtils.formatDate(stopApplyYear, stopApplyMonth + 1, stopApplyDay);
                tvStopApply.setText(stopApply);
            }
        };
        final DatePickerDialog datePickerDialog = new MyDatePickerDialog(this, R.style.DatePickerDialogTheme, datePickerListener, stopApplyYear, stopApplyMonth, stopApplyDay);
        DatePicker datePicker = datePickerDialog.getDatePicker();
        datePickerDialog.setCanceledOnTouchOutside(true);
        datePicker.setMinDate(0);
        datePickerDialog.show();
    }

    /**
     * 选择产品
     */
    private void addedProduct() {
        // 跳转到产品列表界面
        Intent intent = new Intent(this, ProductListActivity.class);
        intent.putExtra("status", "");
        // The product list returns productId and productName, which onActivityResult handles.
        startActivityForResult(intent, ProductListActivity.REQUEST_CODE);
    }

    /**
     * 保存此条课时信息
     */
    private void doSave() {
        // Checks run in order, and the first failure shows its toast: any of the seven shown
        // values empty, class start earlier than apply stop, or apply stop earlier than apply
        // start. Together they require apply start ≤ apply stop ≤ class start, with equal days
        // allowed. For example, apply stop on the 10th with class start on the 9th is rejected,
        // while class start on the 10th passes.
        if (TextUtils.isEmpty(tvClassName.getText())
            || TextUtils.isEmpty(tvClassProduct.getText())
                || TextUtils.isEmpty(tvClassStart.getText())
                || TextUtils.isEmpty(tvStartApply.getText())
                || TextUtils.isEmpty(tvStopApply.getText())
                || TextUtils.isEmpty(tvClassTeacher.getText())
                || TextUtils.isEmpty(tvClassPlace.getText())) {
            makeToast(getString(R.string.toast_error_empty_data));
        } else if (DateUtils.parseLooseTimestamp(tvClassStart.getText().toString()) < DateUtils.parseLooseTimestamp(tvStopApply.getText().toString())) {
            // 选择开课日期不能在结束接单时间
            makeToast(getString(R.string.toast_error_start_day));
        } else if (DateUtils.parseLooseTimestamp(tvStopApply.getText().toString()) < DateUtils.parseLooseTimestamp(tvStartApply.getText().toString())) {
            // 结束接单时间不能在开始接单时间之前
            makeToast(getString(R.string.toast_error_end_apply));
        } else {
            // Only a response whose isSuccess holds closes the form with RESULT_OK. A refusal
            // shows the server's message and an error shows errorMsg; both leave the form as
            // filled.
            classAddedRequest = new ClassAddedRequest(new DataCallback<Envelope>() {
                @Override
                public void onSuccess(Envelope response) {
                    if (response.isSuccess()) {
                       setResult(RESULT_OK);
                        finish();
                    } else {
                        makeToast(response.getMesage());
                    }
                }

                @Override
                public void onError(int errorCode, String errorMsg) {
                    makeToast(errorMsg);
                }
            });
            ClassParamsData params = new ClassParamsData();
            // The uid is taken from the current login. The class name is trimmed, while place and
            // teacher are sent as shown.
            params.setUid(LoginUserData.getLoginUser().getId());
            params.setClassName(tvClassName.getText().toString().trim());
            params.setProductId(productId);
            // Dates are sent as timestamps converted from the displayed text, the same text
            // checked above.
            params.setClassStartTime(DateUtils.dateToTimestamp(tvClassStart.getText().toString()));
            params.setClassStartPlace(tvClassPlace.getText().toString());
            params.setTeacher(tvClassTeacher.getText().toString());
            params.setStartTime(DateUtils.dateToTimestamp(tvStartApply.getText().toString()));
            params.setEndTime(DateUtils.dateToTimestamp(tvStopApply.getText().toString()));
            // The whole parameter object is sent as one JSON string, and the request's execute is
            // passed this activity.
            String jsonString = new Gson().toJson(params);
            classAddedRequest.setParams(jsonString);
            classAddedRequest.execute(this);
        }
    }

    /**
     * 清空数据
     */
    private void doClear() {
        // Empties every shown value and the product id. The int date fields stay set, but since
        // the texts are now empty, each picker reseeds itself with today's date when next opened.
        tvClassName.setText("");
        tvClassStart.setText("");
        tvClassPlace.setText("");
        tvClassTeacher.setText("");
        tvStartApply.setText("");
        tvStopApply.setText("");
        tvClassProduct.setText("");
        productId = "";
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only RESULT_OK results are applied. The three editor codes each read customerResult into
        // their own row, and the product code reads both productId and productName.
        if (resultCode != RESULT_OK) return;
        switch (requestCode) {
            case CustomerAddedEditActivity.NAME_CODE:
                String className = data.getExtras().getString("customerResult");
                tvClassName.setText(className);
                break;
            case CustomerAddedEditActivity.PLACE_CODE:
                String classPlace = data.getExtras().getString("customerResult");
                tvClassPlace.setText(classPlace);
                break;
            case CustomerAddedEditActivity.CLASS_TEACHER_CODE:
                String classTeacher = data.getExtras().getString("customerResult");
                tvClassTeacher.setText(classTeacher);
                break;
            case ProductListActivity.REQUEST_CODE:
                productId = data.getExtras().getString("productId");
                String name = data.getExtras().getString("productName");
                tvClassProduct.setText(name);
                break;
        }
    }

    @Override
    public void whenDestroy() {
        // Cancels the save request if one was ever created.
        if(classAddedRequest != null) classAddedRequest.cancel();
    }

    @Override
    public void onClick(View v) {
        // Dispatches by view id to the row editors, the date pickers, save or clear. Ids without a
        // case are ignored.
        switch (v.getId()) {
            case R.id.rl_class_name:
                addedEditData(getString(R.string.customer_added_class_name), getString(R.string.customer_class_name_hint), tvClassName.getText().toString(), CustomerAddedEditActivity.NAME_CODE);
                break;
            case R.id.rl_class_start:
                addedClassStart();
                break;
            case R.id.rl_class_place:
                addedEditData(getString(R.string.customer_added_class_place), getString(R.string.customer_class_place_hint), tvClassPlace.getText().toString(), CustomerAddedEditActivity.PLACE_CODE);
                break;
            case R.id.rl_class_teacher:
                addedEditData(getString(R.string.customer_added_class_teacher), getString(R.string.customer_class_teacher_hint), tvClassTeacher.getText().toString(), CustomerAddedEditActivity.CLASS_TEACHER_CODE);
                break;
            case R.id.rl_start_apply:
                addedStartApply();
                break;
            case R.id.rl_stop_apply:
                addedStopApply();
                break;
            case R.id.rl_class_product:
                addedProduct();
                break;
            case R.id.btn_save:
                doSave();
                break;
            case R.id.btn_clear:
                doClear();
                break;
        }

    }
}
