package com.victor.android.oa.ui.fragment;

import android.support.v4.app.Fragment;

/**
 * The partner report of this month: PartnerWeekFragment's list and details for period type "2".
 */
public class PartnerMonthFragment extends PartnerWeekFragment {

    public static Fragment newInstance() {
        return new PartnerMonthFragment();
    }

    @Override
    protected String getPeriodType() {
        return "2";
    }
}
