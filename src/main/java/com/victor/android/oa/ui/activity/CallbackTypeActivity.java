package com.victor.android.oa.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.victor.android.oa.R;
import com.victor.android.oa.base.ui.BaseToolBarActivity;

/**
 * Lets the user pick a phone or home callback. Both choices lead to customer selection with a mode
 * extra.
 */
public class CallbackTypeActivity extends BaseToolBarActivity implements View.OnClickListener {
    @Bind(R.id.rl_tel_callback)
    RelativeLayout rlTelCallback;
    @Bind(R.id.rl_home_callback)
    RelativeLayout rlHomeCallback;

    @Override
    public void onCreate() {
        setContentView(R.layout.activity_callback_type);
        ButterKnife.bind(this);
    }

    @Override
    public void onPostCreate() {
        setToolTitle(getString(R.string.tool_title_my_callback));

        rlTelCallback.setOnClickListener(this);
        rlHomeCallback.setOnClickListener(this);
    }

    private void selectCustomer(String mode) {
        Intent intent = new Intent(this, CallbackCustomerActivity.class);
        // The key "mode" must match what CallbackCustomerActivity reads.
        intent.putExtra("mode", mode);
        // 710 is the request code checked in onActivityResult, so change both together.
        startActivityForResult(intent, 710);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only an OK result from the customer flow closes this screen. A cancel returns the user
        // here to choose again.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 710:
                    finish();
                    break;
            }
        }
    }

    @Override
    public void whenDestroy() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.rl_tel_callback: //电话回访
                selectCustomer(CallbackCustomerActivity.Mode.TEL.getCode());
                break;

            case R.id.rl_home_callback: //入户回访
                selectCustomer(CallbackCustomerActivity.Mode.HOME.getCode());
                break;
        }
    }
}
