/*
 * Supplies the home screen's five pages in a fixed order: news, added, query, OA and the mine
 * page. Each fragment is created once in the constructor. getItem returns the stored instance for
 * positions 0 to 4, and getCount is fixed at 5, so the list and the count must change together.
 */
package com.victor.android.oa.ui.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.victor.android.oa.ui.fragment.AddedFragment;
import com.victor.android.oa.ui.fragment.NewMineFragment;
import com.victor.android.oa.ui.fragment.NewsFragment;
import com.victor.android.oa.ui.fragment.OAFragment;
import com.victor.android.oa.ui.fragment.QueryFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页各个page适配器
 *
 * @ClassName HomePagerAdapter
 */
public class HomePagerAdapter extends FragmentPagerAdapter {
    private List<Fragment> fragments = new ArrayList<>(5);

    public HomePagerAdapter(FragmentManager fm) {
        super(fm);
        fragments.add(NewsFragment.newInstance());
        fragments.add(AddedFragment.newInstance());
        fragments.add(QueryFragment.newInstance());
        fragments.add(OAFragment.newInstance());
        fragments.add(NewMineFragment.newInstance());
    }

    @Override
    public Fragment getItem(int position) {
        // Positions outside 0 to 4 make the list throw IndexOutOfBoundsException.
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        // Must match the number of fragments added in the constructor.
        return 5;
    }
}
