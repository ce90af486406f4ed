/*
 * Shows a normal business trip on the shared approval screen. It reads the id from the
 * "businessId" extra and loads the details through the default request.
 */
package com.victor.android.oa.ui.activity;

import com.victor.android.oa.R;
import com.victor.android.oa.model.OAApplyDetailData;

/**
 * 因公出差详情
 */
public class OABusinessTripDetailsActivity extends OAApprovalDetailsActivity {

    @Override
    protected String idKey() {
        return "businessId";
    }

    @Override
    protected int titleRes() {
        return R.string.oa_d_title_business_trip;
    }

    @Override
    protected void showFields(OAApplyDetailData data) {
        addField(R.string.oa_d_start_time, data.getStartTime());
        addField(R.string.oa_d_end_time, data.getEndTime());
        // location joins the place's province, city and district; a null place gives an empty row.
        addField(R.string.oa_d_evection_address, location(data.getEvectionAddress()));
        addField(R.string.oa_d_customer_name, data.getCustomerName());
        addField(R.string.oa_d_customer_phone, data.getCustomerPhone());
        addField(R.string.oa_d_customer_address, data.getCustomerAddress());
        addField(R.string.oa_d_reason, data.getReason());
    }
}
