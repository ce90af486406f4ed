/*
 * Supplies three ranking fragments to a pager: contract, collection and refund, which map to pages
 * 0, 1 and 2. All three are created once, in the constructor. getItem returns the stored instance
 * for a page, and getCount is fixed at 3 to match the list.
 */
package com.victor.android.oa.ui.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.victor.android.oa.ui.fragment.RankingCollectionFragment;
import com.victor.android.oa.ui.fragment.RankingContractFragment;
import com.victor.android.oa.ui.fragment.RankingRefundFragment;

import java.util.ArrayList;
import java.util.List;

public class RankingPagerAdapter extends FragmentPagerAdapter {
    private List<Fragment> fragments = new ArrayList<>(3);

    public RankingPagerAdapter(FragmentManager fm) {
        super(fm);
        fragments.add(RankingContractFragment.newInstance());
        fragments.add(RankingCollectionFragment.newInstance());
        fragments.add(RankingRefundFragment.newInstance());
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        // This must equal the number of fragments added in the constructor, or getItem will index
        // past the list.
        return 3;
    }
}
