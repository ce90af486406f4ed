/*
 * Supplies a ViewPager with four partner statistics pages in a fixed order: day, week, month,
 * year. All four fragments are created once in the constructor and returned by position.
 */
package com.victor.android.oa.ui.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.victor.android.oa.ui.fragment.PartnerDayFragment;
import com.victor.android.oa.ui.fragment.PartnerMonthFragment;
import com.victor.android.oa.ui.fragment.PartnerWeekFragment;
import com.victor.android.oa.ui.fragment.PartnerYearFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Description：FragmentPagerAdapter
 */
public class PartnerPagerAdapter extends FragmentPagerAdapter {

    private List<Fragment> fragments = new ArrayList<>(4);

    public PartnerPagerAdapter(FragmentManager fm) {
        super(fm);
        fragments.add(PartnerDayFragment.newInstance());
        fragments.add(PartnerWeekFragment.newInstance());
        fragments.add(PartnerMonthFragment.newInstance());
        fragments.add(PartnerYearFragment.newInstance());
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        // The count is fixed at 4 and must match the number of fragments added in the constructor,
        // or getItem runs past the list.
        return 4;
    }

}
