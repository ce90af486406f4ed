/*
 * Shows one overtime request by filling in the hooks of the shared approval-details screen: the
 * extra keys for the id and applicant name, the title, and the rows.
 */
package com.victor.android.oa.ui.activity;

import com.victor.android.oa.R;
import com.victor.android.oa.model.OAApplyDetailData;

/**
 * 加班详情
 */
public class OAOvertimeDetailsActivity extends OAApprovalDetailsActivity {

    /**
     * Same key that toOverTime puts the id under.
     */
    @Override
    protected String idKey() {
        return "overtimeId";
    }

    @Override
    protected String nameKey() {
        return "overtimeName";
    }

    @Override
    protected int titleRes() {
        return R.string.oa_d_title_overtime;
    }

    /**
     * Unlike leave details, there is no type row, only start, end and reason.
     */
    @Override
    protected void showFields(OAApplyDetailData data) {
        addField(R.string.oa_d_start_time, data.getStartTime());
        addField(R.string.oa_d_end_time, data.getEndTime());
        addField(R.string.oa_d_reason, data.getReason());
    }
}
