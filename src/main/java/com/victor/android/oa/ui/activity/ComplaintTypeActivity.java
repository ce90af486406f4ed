/*
 * Starting point for entering complaints. The external row opens ComplaintCustomerListActivity
 * with ENTER_TYPE "1", and the internal row opens AddComplaintActivity directly with ENTER_TYPE
 * "0". It shares the work report type layout with ComplaintListTypeActivity but keeps the layout's
 * own row texts.
 */
package com.victor.android.oa.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.victor.android.oa.R;
import com.victor.android.oa.base.ui.BaseToolBarActivity;

public class ComplaintTypeActivity extends BaseToolBarActivity {
    @Bind(R.id.iv_external_complaints)
    ImageView ivExternalComplaints;
    @Bind(R.id.rl_external_complaints)
    RelativeLayout rlExternalComplaints;
    @Bind(R.id.iv_internal_complaints)
    ImageView ivInternalComplaints;
    @Bind(R.id.rl_internal_complaints)
    RelativeLayout rlInternalComplaints;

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
        setToolTitle(getString(R.string.complaint_type));
    }

    @Override
    public void whenDestroy() {

    }


    @OnClick({R.id.rl_external_complaints, R.id.rl_internal_complaints})
    public void onViewClicked(View view) {
        // Clicks from any other id do nothing.
        switch (view.getId()) {
            case R.id.rl_external_complaints:
                //外部投诉添加入口
                toComplaintList("1");
                break;
            case R.id.rl_internal_complaints:
                //内部投诉添加入口
                addComplaint("0");
                break;
        }
    }

    /**
     * Uses ComplaintListActivity's ENTER_TYPE key, the same key ComplaintListActivity passes to
     * ComplaintCustomerListActivity when a back press has an enterType other than "0".
     */
    private void toComplaintList(String enterType) {
        startActivity(new Intent(this, ComplaintCustomerListActivity.class).putExtra(ComplaintListActivity.ENTER_TYPE, enterType));
    }

    // 添加投诉
    private void addComplaint(String enterType) {
        startActivity(new Intent(this, AddComplaintActivity.class).putExtra(ComplaintListActivity.ENTER_TYPE, enterType));
    }
}
