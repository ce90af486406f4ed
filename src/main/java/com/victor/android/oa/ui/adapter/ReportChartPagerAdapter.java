/*
 * Supplies three chart fragments to a ViewPager: all are built once in the constructor and
 * returned by position. Position 0 is ReportWeekFragment, 1 is ReportMonthFragment and 2 is
 * ReportYearFragment.
 */
package com.victor.android.oa.ui.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.victor.android.oa.ui.fragment.ReportMonthFragment;
import com.victor.android.oa.ui.fragment.ReportWeekFragment;
import com.victor.android.oa.ui.fragment.ReportYearFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能描述：图表fragment对应的adapter
 */
public class ReportChartPagerAdapter extends FragmentPagerAdapter {
    private List<Fragment> fragments = new ArrayList<>(3);

    public ReportChartPagerAdapter(FragmentManager fm) {
        super(fm);
        fragments.add(ReportWeekFragment.newInstance());
        fragments.add(ReportMonthFragment.newInstance());
        fragments.add(ReportYearFragment.newInstance());
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        // Fixed at 3 to match the three fragments added in the constructor; if that list changes,
        // this must change too.
        return 3;
    }
}
