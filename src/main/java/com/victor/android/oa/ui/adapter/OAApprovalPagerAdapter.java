/*
 * Supplies the two tab pages to a ViewPager: OAApprovalForMeFragment at position 0 and
 * OAApprovalAlreadyFragment at position 1. The constructor creates both once, and getItem returns
 * them from the list.
 */
package com.victor.android.oa.ui.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.victor.android.oa.ui.fragment.OAApprovalAlreadyFragment;
import com.victor.android.oa.ui.fragment.OAApprovalForMeFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter tab页
 * <p/>
 */
public class OAApprovalPagerAdapter extends FragmentPagerAdapter {
    private List<Fragment> fragments = new ArrayList<Fragment>(2);

    public OAApprovalPagerAdapter(FragmentManager fm) {
        super(fm);
        fragments.add(OAApprovalForMeFragment.newInstance());
        fragments.add(OAApprovalAlreadyFragment.newInstance());
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        // Fixed at 2 to match the two fragments added in the constructor; any other position makes
        // getItem throw.
        return 2;
    }


}
