/*
 * Supplies a two-page pager with fragments created once in the constructor: the class list at
 * position 0 and the customer list at position 1. getItem returns the stored instance, and
 * getCount is fixed at 2 to match the list.
 */
package com.victor.android.oa.ui.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.victor.android.oa.ui.fragment.EnrollClassListFragment;
import com.victor.android.oa.ui.fragment.EnrollCustomerListFragment;

import java.util.ArrayList;
import java.util.List;

public class EnrollListPagerAdapter extends FragmentPagerAdapter {
    private List<Fragment> fragments = new ArrayList<>(2);

    public EnrollListPagerAdapter(FragmentManager parent) {
        super(parent);
        fragments.add(EnrollClassListFragment.newInstance());
        fragments.add(EnrollCustomerListFragment.newInstance());
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return 2;
    }

}
