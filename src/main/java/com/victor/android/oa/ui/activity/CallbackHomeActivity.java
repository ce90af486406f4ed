/*
 * Confirms the chosen customer for a home callback. It shows the name and, when the start button
 * is pressed, opens CallbackHomeStartActivity with the same id and name. It then returns RESULT_OK
 * and closes, which makes CallbackCustomerActivity close as well.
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

public class CallbackHomeActivity extends BaseToolBarActivity implements View.OnClickListener{

    @Bind(R.id.tv_customer_name)
    TextView tvCustomerName;
    @Bind(R.id.btn_callback_start)
    Button btnCallbackStart;

    private String customerId;
    private String customerName;
    public static final String CUSTOMER_ID = "customerId";
    public static final String CUSTOMER_NAME = "customerName";
    /**
     * Request code that CallbackCustomerActivity uses both to start this screen and to match its
     * result.
     */
    public static final int REQUEST_CODE = 0x32a;

    @Override
    public void onCreate() {
        setContentView(R.layout.activity_callback_home);
        ButterKnife.bind(this);
    }

    @Override
    public void onPostCreate() {
        initView();
    }

    private void initView(){
        setToolTitle(getString(R.string.new_home_callback));

        customerId = this.getIntent().getExtras().getString(CUSTOMER_ID);

        // Without a customer id the screen closes at once, and the button is never wired.
        if(TextUtils.isEmpty(customerId)){
            finish();
        }else {
            customerName = this.getIntent().getExtras().getString(CUSTOMER_NAME);

            btnCallbackStart.setOnClickListener(this);

            tvCustomerName.setText(customerName);
        }


    }

    @Override
    public void whenDestroy() {

    }

    @Override
    public void onClick(View v) {

        switch (v.getId()){

            case R.id.btn_callback_start:

                Intent intent = new Intent(this, CallbackHomeStartActivity.class);
                intent.putExtra("customerId", customerId);
                intent.putExtra("customerName", customerName);
                this.startActivity(intent);

                // RESULT_OK is set as soon as the start screen is launched, not when it completes,
                // because it is started without waiting for a result.
                setResult(RESULT_OK);
                this.finish();

                break;
        }
    }
}
