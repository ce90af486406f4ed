/*
 * Shows the start time, address, teacher and enrolled count of one class, identified by a class id
 * passed in the launching Intent. onPostCreate reads the extras and calls refreshData, which posts
 * the login user's id and the class id as JSON. A successful reply stores classData, fills the
 * views through initData and sets a RESULT_OK reply carrying the list position and the count.
 * Tapping the count row opens the enrolled-customer list, but only after classData has arrived,
 * and a RESULT_OK from that screen triggers another refreshData; whenDestroy cancels the latest
 * request.
 */
package com.victor.android.oa.ui.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.victor.android.oa.R;
import com.victor.android.oa.base.network.DataCallback;
import com.victor.android.oa.base.tools.DateUtils;
import com.victor.android.oa.base.tools.TextViewUtils;
import com.victor.android.oa.base.ui.BaseToolBarActivity;
import com.victor.android.oa.httprequest.ClassEnrollDetailsRequest;
import com.victor.android.oa.model.ClassData;
import com.victor.android.oa.model.Envelope;
import com.victor.android.oa.model.LoginUserData;
import com.victor.android.oa.model.params.ClassEnrollDetailsParamsData;

/**
 * 报名记录-班级详情
 */
public class EnrollClassDetailsActivity extends BaseToolBarActivity implements View.OnClickListener {
    @Bind(R.id.tv_class_start_time)
    TextView tvClassStart;
    @Bind(R.id.tv_class_address)
    TextView tvClassPlace;
    @Bind(R.id.tv_teacher)
    TextView tvTeacher;
    @Bind(R.id.tv_registered_count)
    TextView tvPeopleCount;
    @Bind(R.id.rl_registered_count)
    RelativeLayout rlPeopleCount;

    /**
     * Extras keys read from the launching Intent; POSITION and COUNT are also the keys of the
     * result Intent sent back to the caller.
     */
    public static final String CLASS_ID = "classId";
    public static final String CLASS_NAME = "className";
    public static final String POSITION = "position";
    public static final int REQUEST_CODE = 500;
    public static final String COUNT = "count";

    private ClassEnrollDetailsRequest classEnrollDetailsRequest;
    /**
     * Null until the first successful reply; enrollCustomer checks it so that taps made before
     * then are ignored.
     */
    private ClassData classData;

    private String classId;
    /**
     * Index of this class in the caller's list, echoed back unchanged in the result so the caller
     * can update the matching row.
     */
    private int position;

    @Override
    public void onCreate() {
        setContentView(R.layout.activity_enroll_class_details);
        ButterKnife.bind(this);
    }

    @Override
    public void onPostCreate() {
        classId = getIntent().getExtras().getString(CLASS_ID);
        // A missing or empty class id closes the screen before the title is set, the listener
        // attached or any request sent.
        if (TextUtils.isEmpty(classId)) {
            finish();
        } else {
            String className = getIntent().getExtras().getString(CLASS_NAME);
            position = getIntent().getExtras().getInt(POSITION);
            setToolTitle(getString(R.string.enroll_class_details_title, className));
            rlPeopleCount.setOnClickListener(this);
            refreshData();
        }
    }

    private void refreshData() {
        // Each call replaces the stored request, so whenDestroy can cancel only the most recent
        // one.
        classEnrollDetailsRequest = new ClassEnrollDetailsRequest(new DataCallback<Envelope<ClassData>>() {
            @Override
            public void onSuccess(Envelope<ClassData> classDataEnvelope) {
                if (classDataEnvelope.isSuccess()) {
                    classData = classDataEnvelope.data;
                    initData();
                    // 返回报名数，更新报名列表报名数
                    Intent returnIntent = new Intent();
                    returnIntent.putExtra(POSITION, position);
                    returnIntent.putExtra(COUNT, classData.getCount());
                    // The result is set again on every successful refresh, so the caller receives
                    // the count from the latest reply.
                    setResult(RESULT_OK, returnIntent);
                } else {
                    makeToast(classDataEnvelope.getMesage());
                }
            }

            @Override
            public void onError(int errorCode, String message) {
                makeToast(message);
            }
        });
        ClassEnrollDetailsParamsData paramsData = new ClassEnrollDetailsParamsData();
        paramsData.setUid(LoginUserData.getLoginUser().getId());
        paramsData.setId(classId);
        Gson gson = new Gson();
        String params = gson.toJson(paramsData);
        classEnrollDetailsRequest.setParams(params);
        classEnrollDetailsRequest.execute(EnrollClassDetailsActivity.this);
    }

    private void initData() {
        tvClassStart.setText(DateUtils.timestampToDate(classData.getStartClassTime()));
        tvClassPlace.setText(classData.getStartClassAddress());
        tvTeacher.setText(classData.getTeacher());
        tvPeopleCount.setText(getString(R.string.enroll_people_count, classData.getCount()));
        TextViewUtils.setGravityByLineCount(tvClassPlace);
    }

    private void enrollCustomer() {
        if (classData == null) {
            return;
        }
        Intent intent = new Intent(EnrollClassDetailsActivity.this, EnrollAlreadyCustomerListActivity.class);
        // These literal keys are the extras the customer list screen is launched with; "classId"
        // has the same value as CLASS_ID.
        intent.putExtra("classId", classId);
        intent.putExtra("className", classData.getClassName());
        intent.putExtra("productId", classData.getProductId());
        intent.putExtra("title", "已报名客户");
        startActivityForResult(intent, EnrollAlreadyCustomerListActivity.REQUEST_CODE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Only a RESULT_OK reply from the enrolled-customer list reloads the class data, and that
        // reload also updates the count in the result sent back to this screen's caller.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case EnrollAlreadyCustomerListActivity.REQUEST_CODE:
                    // refresh
                    refreshData();
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void whenDestroy() {
        if (classEnrollDetailsRequest != null) {
            classEnrollDetailsRequest.cancel();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_registered_count:
                enrollCustomer();
                break;
            default:
                break;
        }
    }
}
