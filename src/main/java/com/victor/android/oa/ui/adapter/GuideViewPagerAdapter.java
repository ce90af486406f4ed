/*
 * Shows a fixed list of prepared views as pager pages. instantiateItem adds the view at the given
 * position to the container and returns that same view as the page key, so isViewFromObject can
 * match by identity. destroyItem removes that view again.
 */
package com.victor.android.oa.ui.adapter;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public class GuideViewPagerAdapter extends PagerAdapter {

    //界面列表  
    private List<View> pageViews;

    public GuideViewPagerAdapter(List<View> pageViews) {
        this.pageViews = pageViews;
    }

    @Override
    public int getCount() {
        // A null list gives no pages instead of failing.
        return pageViews != null ? pageViews.size() : 0;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        ((ViewPager) container).removeView(pageViews.get(position));
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // The key returned by instantiateItem is the page view itself, so identity comparison is
        // enough.
        return view == (object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ((ViewPager) container).addView(pageViews.get(position), 0);

        // The same view object is returned as the key, so it must be the one just added.
        return pageViews.get(position);
    }

}
