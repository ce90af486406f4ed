package com.victor.android.oa.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.victor.android.oa.R;
import com.victor.android.oa.base.ui.BaseToolBarActivity;

/**
 * Lets the user pick a kind of leave. Each row of llLeaveType is a TextView whose text is the kind; OALeaveActivity gets
 * that text as LEAVE_TYPE (its title and the leave type it sends).
 */
public class OALeaveTypeActivity extends BaseToolBarActivity implements View.OnClickListener {
    @Bind(R.id.llLeaveType)
    LinearLayout llLeaveType;

    @Override
    public void onCreate() {
        setContentView(R.layout.activity_oa_leave_type);
        ButterKnife.bind(this);
    }

    @Override
    public void onPostCreate() {
        setToolTitle(getString(R.string.oa_leave_type_title));
        for (int i = 0; i < llLeaveType.getChildCount(); i++) {
            llLeaveType.getChildAt(i).setOnClickListener(this);
        }
    }

    @Override
    public void whenDestroy() {

    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(this, OALeaveActivity.class);
        intent.putExtra(OALeaveActivity.LEAVE_TYPE, ((TextView) v).getText().toString());
        startActivity(intent);
    }
}
