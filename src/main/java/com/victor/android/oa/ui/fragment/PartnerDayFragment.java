package com.victor.android.oa.ui.fragment;

import android.support.v4.app.Fragment;

/**
 * The partner report of today: PartnerWeekFragment's list and details for period type "0".
 */
public class PartnerDayFragment extends PartnerWeekFragment {

    public static Fragment newInstance() {
        return new PartnerDayFragment();
    }

    @Override
    protected String getPeriodType() {
        return "0";
    }
}
