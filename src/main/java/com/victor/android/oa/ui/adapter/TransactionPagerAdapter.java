/*
 * Supplies three transaction pages to a ViewPager: the contract, remit and refund fragments,
 * created once in the constructor and returned by index from getItem.
 */
package com.victor.android.oa.ui.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.victor.android.oa.ui.fragment.TransactionContractFragment;
import com.victor.android.oa.ui.fragment.TransactionRefundFragment;
import com.victor.android.oa.ui.fragment.TransactionRemitFragment;

import java.util.ArrayList;
import java.util.List;

public class TransactionPagerAdapter extends FragmentPagerAdapter{
    private List<Fragment> fragments = new ArrayList<>(3);

    /**
     * Create a new FragmentPagerAdapter instance.
     *
     * @param fragmentManager the FragmentManager to use for adding and removing
     *                        fragments.
     */
    public TransactionPagerAdapter(FragmentManager fragmentManager) {
        super(fragmentManager);
        fragments.add(TransactionContractFragment.newInstance());
        fragments.add(TransactionRemitFragment.newInstance());
        fragments.add(TransactionRefundFragment.newInstance());
    }

    @Override
    public Fragment getItem(int position) {
        // Returns the same instance each time; positions 0, 1 and 2 map to contract, remit and
        // refund, in the order they were added.
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        // Fixed at 3 to match the three fragments added in the constructor; a position of 3 or
        // more would make getItem throw.
        return 3;
    }
}
