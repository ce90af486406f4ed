/*
 * Shows the chosen customer's name with a button that starts a visit. initView closes the screen
 * when the intent carries no customer id. Otherwise a click forwards the id and name to
 * VisitHomeStartActivity, reports RESULT_OK to the caller and finishes this screen.
 */
package com.victor.android.oa.ui.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.victor.android.oa.R;
import com.victor.android.oa.base.ui.BaseToolBarActivity;

public class VisitHomeActivity extends BaseToolBarActivity implements View.OnClickListener {

    public final static String CUSTOMER_ID = "customerId";
    public final static String CUSTOMER_NAME = "customerName";

    public static final int REQUEST_CODE = 800;

    @Bind(R.id.visit_home_tv_customer_nameValue)
    TextView tvCustomerName;
    @Bind(R.id.visit_home_btn_visit_start)
    Button btnVisitStart;

    private String customerId;
    private String customerName;

    @Override
    public void onCreate() {
        setContentView(R.layout.activity_visit_home);
        ButterKnife.bind(this);
    }

    @Override
    public void onPostCreate() {
        initView();
    }

    private void initView() {
        setToolTitle(getString(R.string.app_title_visit_customer));

        customerId = getIntent().getStringExtra(CUSTOMER_ID);
        // Without an id the click listener is never set, so the visit cannot start from here.
        if (TextUtils.isEmpty(customerId)) {
            finish();
            return;
        }
        // Read only after the id check, so getExtras() is non-null. The name itself may be null
        // and is then shown as empty text.
        customerName = getIntent().getExtras().getString(CUSTOMER_NAME);
        btnVisitStart.setOnClickListener(this);
        tvCustomerName.setText(customerName);
    }

    @Override
    public void whenDestroy() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.visit_home_btn_visit_start:
                Intent intent = new Intent(VisitHomeActivity.this, VisitHomeStartActivity.class);
                // Uses VisitHomeStartActivity's own key constants, which that screen reads back in
                // its initView.
                intent.putExtra(VisitHomeStartActivity.CUSTOMER_ID, customerId);
                intent.putExtra(VisitHomeStartActivity.CUSTOMER_NAME, customerName);
                startActivity(intent);
                // The result is set before finish so the caller receives RESULT_OK when this
                // screen closes.
                setResult(RESULT_OK);
                finish();
                break;
            default:
                break;
        }
    }
}
