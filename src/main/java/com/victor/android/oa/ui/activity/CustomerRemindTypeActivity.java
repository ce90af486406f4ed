/*
 * Shows three reminder rows; each one opens the same CustomerListBirthActivity with its own set of
 * extras. The extras give the screen title and the type, func and enterType values the list screen
 * reads. Nothing is loaded here and nothing is left to release, so whenDestroy is empty.
 */
package com.victor.android.oa.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.victor.android.oa.R;
import com.victor.android.oa.base.ui.BaseToolBarActivity;

/**
 * 客户提醒类型
 */
public class CustomerRemindTypeActivity extends BaseToolBarActivity {

    @Bind(R.id.rlRemindDay)
    RelativeLayout rlRemindDay;
    @Bind(R.id.rlRemindMonth)
    RelativeLayout rlRemindMonth;
    @Bind(R.id.rlAddedDay)
    RelativeLayout rlAddedDay;

    @Override
    public void onCreate() {
        setContentView(R.layout.activity_customer_remind_type);
        // Must follow setContentView; this bind also installs the click listeners that call
        // onViewClicked.
        ButterKnife.bind(this);
    }

    @Override
    public void whenDestroy() {

    }

    @Override
    public void onPostCreate() {
        setToolTitle(getString(R.string.customer_remind));
    }

    @OnClick({R.id.rlRemindDay, R.id.rlRemindMonth, R.id.rlAddedDay})
    public void onViewClicked(View view) {
        // The two birthday rows send the same func and enterType "0" and differ in title and in
        // type, "1" against "4". The added-customer row reuses type "4" but sends a different func
        // and enterType "1".
        switch (view.getId()) {
            case R.id.rlRemindDay:  //明天生日的客户
                startActivity(new Intent(CustomerRemindTypeActivity.this, CustomerListBirthActivity.class)
                        .putExtra("title", "明天过生日的客户")
                        .putExtra("type", "1")
                        .putExtra("func", "OA.OAContract.getBirthdayList")
                        .putExtra("enterType", "0"));
                break;
            case R.id.rlRemindMonth:  //30天内过生日的客户
                startActivity(new Intent(CustomerRemindTypeActivity.this, CustomerListBirthActivity.class)
                        .putExtra("title", "30天内过生日的客户")
                        .putExtra("type", "4")
                        .putExtra("func", "OA.OAContract.getBirthdayList")
                        .putExtra("enterType", "0"));
                break;
            case R.id.rlAddedDay:  //指定时间新增的客户
                // The title comes from a string resource, while the two birthday rows use literal
                // text.
                startActivity(new Intent(CustomerRemindTypeActivity.this, CustomerListBirthActivity.class)
                        .putExtra("title", getString(R.string.designated_time_customer))
                        .putExtra("type", "4")
                        .putExtra("func", "Statement.Index.getVictorCustome")
                        .putExtra("enterType", "1"));
                break;
        }
    }
}
