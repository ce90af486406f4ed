package com.victor.android.oa.ui.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.victor.android.oa.ui.fragment.OANewsReadFragment;
import com.victor.android.oa.ui.fragment.OANewsUnreadFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Two fixed pages of the news screen: unread notices at position 0 and the read page at position 1.
 */
public class OANewsPagerAdapter extends FragmentPagerAdapter {
    private List<Fragment> fragments = new ArrayList<>(2);

    public OANewsPagerAdapter(FragmentManager fm) {
        super(fm);
        // Built with their constructors.
        fragments.add(new OANewsUnreadFragment());
        fragments.add(new OANewsReadFragment());
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        // Must match the two fragments added in the constructor.
        return 2;
    }

}
