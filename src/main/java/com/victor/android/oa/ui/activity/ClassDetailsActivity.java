/*
 * Shows one class record read-only. It starts from a ClassData passed in the starting Intent, asks
 * the server for the full record by its id and the logged-in user's id, and fills seven text views
 * from the reply. The views are bound in onCreate and used in onPostCreate, so that order matters.
 * When the edit screen returns changed data, the views are refilled, and the new data is set as
 * this activity's result together with the list position it was opened with. The pending request
 * is cancelled when the screen is destroyed.
 */
package com.victor.android.oa.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.victor.android.oa.R;
import com.victor.android.oa.base.network.DataCallback;
import com.victor.android.oa.base.tools.DateUtils;
import com.victor.android.oa.base.tools.TextViewUtils;
import com.victor.android.oa.base.ui.BaseToolBarActivity;
import com.victor.android.oa.httprequest.ClassDetailsRequest;
import com.victor.android.oa.model.ClassData;
import com.victor.android.oa.model.Envelope;
import com.victor.android.oa.model.LoginUserData;
import com.victor.android.oa.model.params.ClassParamsData;

/**
 * 课程详情
 */
public class ClassDetailsActivity extends BaseToolBarActivity {

    private ClassDetailsRequest classDetailsRequest;

    public final static String CLASS_DATA = "classData";

    /**
     * Key for the int position the caller passes in; it is handed back unchanged in the result
     * after an edit.
     */
    public final static String POSITION  = "position";

    public final static int REQUEST_CODE = 300;


    private ClassData classData;

    private int position;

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

    @Override
    public void onCreate() {
        setContentView(R.layout.activity_class_details);
        // Binding must follow setContentView, because the views are looked up in the layout it
        // just set.
        ButterKnife.bind(this);
    }

    @Override
    public void onPostCreate() {
        initView();
    }

    private void initView() {
        setToolTitle(getString(R.string.details));

        classData= getIntent().getExtras().getParcelable(CLASS_DATA);
        position = getIntent().getExtras().getInt(POSITION);

        // Without data there is no id to request, so the screen closes at once.
        if (classData == null) {

            finish();

        } else {

            // The text views stay empty until this callback succeeds, because initData is only
            // called from here and from onActivityResult.
            classDetailsRequest = new ClassDetailsRequest(new DataCallback<Envelope<ClassData>>() {
                @Override
                public void onSuccess(Envelope<ClassData> data) {
                    if (data.isSuccess()) {
                        // The server's record replaces the one from the Intent, so later edits
                        // start from it.
                        classData = data.data;
                        initData();

                    } else {
                        makeToast(data.getMesage());
                    }

                }

                @Override
                public void onError(int status, String errors) {
                    makeToast(errors);
                }
            });

            ClassParamsData classParamsData = new ClassParamsData();

            classParamsData.setId(classData.getId());
            classParamsData.setUid(LoginUserData.getLoginUser().getId());

            // The request body is the Gson JSON of just these two ids.
            Gson gson = new Gson();
            String json = gson.toJson(classParamsData);
            classDetailsRequest.setParams(json);
            classDetailsRequest.execute(this);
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

        // Line-count gravity is set only for the four free-text fields, not the three dates.
        TextViewUtils.setGravityByLineCount(tvClassName);
        TextViewUtils.setGravityByLineCount(tvClassProduct);
        TextViewUtils.setGravityByLineCount(tvClassPlace);
        TextViewUtils.setGravityByLineCount(tvClassTeacher);

    }

    /**
     * 跳入 课程编辑界面
     */
    private void editClass() {
        Intent intent = new Intent(this, ClassEditActivity.class);
        intent.putExtra(ClassEditActivity.CLASS_DATA, classData);
        startActivityForResult(intent, ClassEditActivity.REQUEST_CODE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case ClassEditActivity.REQUEST_CODE:
                    // An edit that returns no ClassData leaves both the views and this screen's
                    // result untouched.
                    if (data.getExtras().getParcelable(ClassEditActivity.CLASS_DATA) != null) {
                        classData = data.getExtras().getParcelable(ClassEditActivity.CLASS_DATA);
                        initData();

                        Intent intent = new Intent();
                        intent.putExtra(ClassDetailsActivity.CLASS_DATA, classData);
                        intent.putExtra(ClassDetailsActivity.POSITION, position);
                        // The result is set but the screen stays open. It reaches the caller when
                        // this screen finishes, and a later edit replaces it.
                        setResult(Activity.RESULT_OK, intent);

                    }
                    break;
            }
        }
    }

    @Override
    public void whenDestroy() {
        // The null check covers the case where initView closed the screen early without creating a
        // request.
        if (classDetailsRequest != null) {
            classDetailsRequest.cancel();
        }
    }
}
