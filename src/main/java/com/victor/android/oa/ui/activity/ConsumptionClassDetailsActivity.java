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
 * Shows one class and opens its customer list. The caller gets the list position and the class
 * count back.
 */
public class ConsumptionClassDetailsActivity extends BaseToolBarActivity implements View.OnClickListener {
    public static final String CLASS_NAME = "className";
    public static final String CLASS_ID = "classId";
    public static final String POSITION = "position";
    public static final String COUNT = "count";
    public static final int REQUEST_CODE = 600;

    @Bind(R.id.tv_class_start)
    TextView tvClassStart;

    @Bind(R.id.tv_class_place)
    TextView tvClassPlace;

    @Bind(R.id.tv_teacher)
    TextView tvTeacher;

    @Bind(R.id.tv_peopleCount)
    TextView tvPeopleCount;

    @Bind(R.id.rl_peopleCount)
    RelativeLayout rlPeopleCount;

    private ClassEnrollDetailsRequest classEnrollDetailsRequest;
    private ClassData classData;

    private String classId;

    private int position;

    @Override
    public void onCreate() {
        setContentView(R.layout.activity_consumption_class_details);
        ButterKnife.bind(this);
    }

    @Override
    public void onPostCreate() {
        initView();
    }

    /**
     * With no class id (null or empty) the screen finishes before setting the title or loading
     * data.
     */
    private void initView() {
        classId = getIntent().getExtras().getString(CLASS_ID);
        if (TextUtils.isEmpty(classId)) {
            finish();
        } else {
            String className = getIntent().getExtras().getString(CLASS_NAME);
            position = getIntent().getExtras().getInt(POSITION);
            setToolTitle(getString(R.string.consumption_class_name, className));
            rlPeopleCount.setOnClickListener(this);
            refreshData();
        }
    }

    /**
     * The result is set on every successful load rather than when leaving, so going back still
     * delivers the latest count. A failed load sets no result.
     */
    private void refreshData() {
        classEnrollDetailsRequest = new ClassEnrollDetailsRequest(new DataCallback<Envelope<ClassData>>() {
            @Override
            public void onSuccess(Envelope<ClassData> data) {
                if (data.isSuccess()) {
                    classData = data.data;
                    initData();
                    Intent intent = new Intent();
                    intent.putExtra(POSITION, position);
                    intent.putExtra(COUNT, classData.getCount());
                    setResult(RESULT_OK, intent);
                } else {
                    makeToast(data.getMesage());
                }
            }

            @Override
            public void onError(int errorCode, String message) {
                makeToast(message);
            }
        });
        // The request carries both the logged-in user's id and the class id.
        ClassEnrollDetailsParamsData data = new ClassEnrollDetailsParamsData();
        data.setUid(LoginUserData.getLoginUser().getId());
        data.setId(classId);
        String postParams = new Gson().toJson(data);
        classEnrollDetailsRequest.setParams(postParams);
        classEnrollDetailsRequest.execute(this);
    }

    private void initData() {
        tvClassStart.setText(DateUtils.timestampToDate(classData.getStartClassTime()));
        tvClassPlace.setText(classData.getStartClassAddress());
        tvTeacher.setText(classData.getTeacher());
        // The header shows getPunchCount, while the count returned to the caller is getCount.
        tvPeopleCount.setText(getString(R.string.consumption_class_customer_total, classData.getPunchCount()));
        TextViewUtils.setGravityByLineCount(tvClassPlace);
    }

    /**
     * The extra key is the literal "classId", the same value as CLASS_ID.
     */
    private void consumptionCustomer() {
        Intent intent = new Intent(this, ConsumptionCustomerListActivity.class);
        intent.putExtra("classId", classId);
        startActivity(intent);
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
                consumptionCustomer();
                break;
        }
    }
}
