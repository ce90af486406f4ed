/*
 * Shows one life-number lock application on the shared approval screen. It reads the id from the
 * "lifeId" extra, loads it through the default detail request and adds one detail row for each
 * requested code.
 */
package com.victor.android.oa.ui.activity;

import com.victor.android.oa.R;
import com.victor.android.oa.model.LifeNumberLockData;
import com.victor.android.oa.model.OAApplyDetailData;

/**
 * 受教（弟子号锁定）审批详情: the codes asked for and their months.
 */
public class LifeNumberApprovalActivity extends OAApprovalDetailsActivity {

    @Override
    protected String idKey() {
        return "lifeId";
    }

    @Override
    protected int titleRes() {
        return R.string.oa_d_title_life_number;
    }

    @Override
    protected void showFields(OAApplyDetailData data) {
        // A null code list adds no rows. Otherwise every code gets its own row, filled from
        // oa_d_life_code_value with the code and its lock month.
        if (data.getCodes() != null) {
            for (LifeNumberLockData code : data.getCodes()) {
                addField(R.string.oa_d_life_code, getString(R.string.oa_d_life_code_value, code.getCode(), code.getLockMonth()));
            }
        }
    }
}
