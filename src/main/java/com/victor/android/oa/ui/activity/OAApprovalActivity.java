package com.victor.android.oa.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.victor.android.oa.R;
import com.victor.android.oa.base.ui.BaseToolBarActivity;

/**
 * 审批Activity
 */

public class OAApprovalActivity extends BaseToolBarActivity implements View.OnClickListener {

    @Bind(R.id.rl_approval_for_me)
    RelativeLayout rlApprovalForMe;
    @Bind(R.id.rl_approval_my_start)
    RelativeLayout rlApprovalMyStart;
    @Bind(R.id.rl_approval_copy_to)
    RelativeLayout rlApprovalCopyTo;
    @Bind(R.id.approval_for_me_badge)
    TextView approvalForMeBadge;
    @Bind(R.id.approval_my_start_badge)
    TextView approvalMyStartBadge;
    @Bind(R.id.approval_copy_to_badge)
    TextView approvalCopyToBadge;

    @Override
    public void onCreate() {
        setContentView(R.layout.activity_oa_approval);
        // This must follow setContentView so the bound views exist, because initView dereferences
        // these fields without checking them.
        ButterKnife.bind(this);

    }

    @Override
    public void onPostCreate() {
        initView();
    }

    @Override
    public void whenDestroy() {

    }

    private void initView() {
        setToolTitle(getString(R.string.oa_approval));

        // One shared listener serves all three rows, and onClick tells them apart by view id.
        rlApprovalForMe.setOnClickListener(this);
        rlApprovalMyStart.setOnClickListener(this);
        rlApprovalCopyTo.setOnClickListener(this);
    }

    private void toApproval() {
        startActivity(new Intent(this, OAApprovalForMeActivity.class));
    }

    private void toMyStart() {
        startActivity(new Intent(this, OAMyStartApprovalActivity.class));
    }

    private void toCopy() {
        startActivity(new Intent(this, OACopyApprovalActivity.class));
    }

    @Override
    public void onClick(View v) {
        // Any id other than the three rows falls through the switch and does nothing.
        switch (v.getId()){
            case R.id.rl_approval_for_me:
                toApproval();
                break;
            case R.id.rl_approval_my_start:
                toMyStart();
                break;
            case R.id.rl_approval_copy_to:
                toCopy();
                break;
        }
    }

}
