/*
 * Supplies a two-page pager: the customer consumption fragment at position 0 and the class
 * consumption fragment at position 1.
 */
package com.victor.android.oa.ui.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.victor.android.oa.ui.fragment.ConsumptionClassFragment;
import com.victor.android.oa.ui.fragment.ConsumptionCustomerFragment;

import java.util.ArrayList;
import java.util.List;

public class ConsumptionPagerAdapter extends FragmentPagerAdapter {
    /**
     * Both fragments are created once in the constructor and returned again on every getItem call.
     */
    private List<Fragment> fragments = new ArrayList<>(2);

    public ConsumptionPagerAdapter(FragmentManager fm) {
        super(fm);
        // The order of these adds fixes the page order.
        fragments.add(ConsumptionCustomerFragment.newInstance());
        fragments.add(ConsumptionClassFragment.newInstance());
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }


    @Override
    public int getCount() {
        // Fixed at 2 to match the two fragments added in the constructor.
        return 2;
    }
}
