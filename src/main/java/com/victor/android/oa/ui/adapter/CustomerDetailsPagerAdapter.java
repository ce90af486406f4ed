/*
 * Serves five fragment pages to a FragmentManager-backed pager. The fragments are created once in
 * the constructor and returned by index, and the page count is fixed at five.
 */
package com.victor.android.oa.ui.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.victor.android.oa.ui.fragment.CustomerAccountDetailsFragment;
import com.victor.android.oa.ui.fragment.CustomerInformationFragment;
import com.victor.android.oa.ui.fragment.CustomerOwnershipInformationFragment;
import com.victor.android.oa.ui.fragment.IdentityFragment;
import com.victor.android.oa.ui.fragment.RelevanceContractFragment;

import java.util.ArrayList;
import java.util.List;

public class CustomerDetailsPagerAdapter extends FragmentPagerAdapter {

    /**
     * Position i in the pager is index i of this list, so the order of the add calls sets the page
     * order.
     */
    private List<Fragment> fragments = new ArrayList<>(5);

    public CustomerDetailsPagerAdapter(FragmentManager fragmentManager) {
        super(fragmentManager);
        fragments.add(RelevanceContractFragment.newInstance());
        fragments.add(CustomerAccountDetailsFragment.newInstance());
        fragments.add(CustomerOwnershipInformationFragment.newInstance());
        fragments.add(CustomerInformationFragment.newInstance());
        fragments.add(IdentityFragment.newInstance());
    }

    @Override
    public Fragment getItem(int i) {
        // Returns the same fragment instance every time for a position; positions outside 0 to 4
        // make the list throw.
        return fragments.get(i);
    }

    @Override
    public int getCount() {
        // Fixed to match the five fragments added in the constructor; the two must stay equal, or
        // getItem indexes past the list.
        return 5;
    }
}
