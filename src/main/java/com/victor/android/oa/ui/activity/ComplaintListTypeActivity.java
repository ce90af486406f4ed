/*
 * Offers a choice between the external and internal complaint lists and opens
 * ComplaintListActivity for the chosen one. It reuses the work report type layout, relabels its
 * two rows in initView, and passes USER_TYPE "1" for external and "2" for internal complaints.
 */
package com.victor.android.oa.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.victor.android.oa.R;
import com.victor.android.oa.base.ui.BaseToolBarActivity;

public class ComplaintListTypeActivity extends BaseToolBarActivity {
    @Bind(R.id.iv_external_complaints)
    ImageView ivExternalComplaints;
    @Bind(R.id.rl_external_complaints)
    RelativeLayout rlExternalComplaints;
    @Bind(R.id.iv_internal_complaints)
    ImageView ivInternalComplaints;
    @Bind(R.id.rl_internal_complaints)
    RelativeLayout rlInternalComplaints;
    @Bind(R.id.tv_external_complaints)
    TextView tvExternalComplaints;
    @Bind(R.id.tv_internal_complaints)
    TextView tvInternalComplaints;

    @Override
    public void onCreate() {
        setContentView(R.layout.activity_work_report_type);
        ButterKnife.bind(this);
    }

    @Override
    public void onPostCreate() {
        initView();
    }

    private void initView() {
        tvExternalComplaints.setText("外部投诉列表");
        tvInternalComplaints.setText("内部投诉列表");
        setToolTitle(getString(R.string.complaint_list_type));
    }

    @Override
    public void whenDestroy() {
    }


    @OnClick({R.id.rl_external_complaints, R.id.rl_internal_complaints})
    public void onViewClicked(View view) {
        // Clicks from any other id fall through and do nothing.
        switch (view.getId()) {
            case R.id.rl_external_complaints:
                toComplaintList("1");
                break;
            case R.id.rl_internal_complaints:
                toComplaintList("2");
                break;
        }
    }

    /**
     * ENTER_TYPE "0" makes a back press in ComplaintListActivity simply finish and return here.
     * type becomes its USER_TYPE, where only "1" selects the external complaint functions.
     */
    private void toComplaintList(String type) {
        startActivity(new Intent(this, ComplaintListActivity.class).putExtra(ComplaintListActivity.ENTER_TYPE, "0").putExtra(ComplaintListActivity.USER_TYPE, type));
    }
}
