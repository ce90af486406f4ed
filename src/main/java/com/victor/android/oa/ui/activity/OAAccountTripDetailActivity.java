/*
 * Shows a travel expense claim. It keeps the plain claim's id extra and request, and changes only
 * the title and the trip rows added before the claim rows.
 */
package com.victor.android.oa.ui.activity;

import com.victor.android.oa.R;
import com.victor.android.oa.model.OAAccountDetailData;

/**
 * 差旅报销详情: the trip's times, place and fares, then what an expense claim shows.
 */
public class OAAccountTripDetailActivity extends OAAccountNormalDetailActivity {

    @Override
    protected int titleRes() {
        return R.string.oa_d_title_account_trip;
    }

    @Override
    protected void showAccount(OAAccountDetailData data) {
        addField(R.string.oa_d_start_time, data.getStartTime());
        addField(R.string.oa_d_end_time, data.getEndTime());
        addField(R.string.oa_d_evection_address, location(data.getAddress()));
        addField(R.string.oa_d_detailed_address, data.getDetailedLy());
        addField(R.string.oa_d_traffic_money, data.getTrafficMoney());
        addField(R.string.oa_d_stay_money, data.getStayMoney());
        addField(R.string.oa_d_serve_money, data.getServeMoney());
        // Called last so the trip rows come first; addField appends rows in call order.
        super.showAccount(data);
    }
}
