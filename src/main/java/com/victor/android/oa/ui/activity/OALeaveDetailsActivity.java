/*
 * Shows one leave request by filling in the hooks of the shared approval-details screen: the
 * intent extra keys for the request id and the applicant name, the title string, and the rows to
 * display.
 */
package com.victor.android.oa.ui.activity;

import com.victor.android.oa.R;
import com.victor.android.oa.model.OAApplyDetailData;

/**
 * 请假详情
 */
public class OALeaveDetailsActivity extends OAApprovalDetailsActivity {

    /**
     * Same key that toLeaveDetails in OAMyStartApprovalActivity puts the id under.
     */
    @Override
    protected String idKey() {
        return "leaveId";
    }

    @Override
    protected String nameKey() {
        return "leaveName";
    }

    @Override
    protected int titleRes() {
        return R.string.oa_d_title_leave;
    }

    @Override
    protected void showFields(OAApplyDetailData data) {
        // Rows appear in call order: type, start, end, reason.
        addField(R.string.oa_d_leave_type, data.getLeaveType());
        addField(R.string.oa_d_start_time, data.getStartTime());
        addField(R.string.oa_d_end_time, data.getEndTime());
        addField(R.string.oa_d_reason, data.getReason());
    }
}
