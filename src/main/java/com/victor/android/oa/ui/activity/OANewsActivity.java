/*
 * Shows news in a ViewPager driven by a sliding tab strip with custom tab layouts for positions 0
 * and 1. Views are bound in onCreate and wired in onPostCreate, so the bound fields exist before
 * initView uses them. The strip reports page changes to this activity, and onPageSelected keeps
 * the selected state of the tab views in step with the current page.
 */
package com.victor.android.oa.ui.activity;

import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.AdapterView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.victor.android.oa.R;
import com.victor.android.oa.base.ui.BaseToolBarActivity;
import com.victor.android.oa.ui.adapter.OANewsPagerAdapter;
import com.victor.android.oa.ui.widget.slidingtabs.SlidingTabLayout;

public class OANewsActivity extends BaseToolBarActivity implements ViewPager.OnPageChangeListener, AdapterView.OnItemClickListener, SlidingTabLayout.TabListener {
    @Bind(R.id.strip)
    SlidingTabLayout strip;
    @Bind(R.id.viewLine)
    View viewLine;
    @Bind(R.id.pager)
    ViewPager pager;

    private OANewsPagerAdapter oaNewsPagerAdapter;

    @Override
    public void onCreate() {
        setContentView(R.layout.activity_oanews);
        // Must follow setContentView, since the required view lookups search the layout that was
        // just set.
        ButterKnife.bind(this);
    }

    @Override
    public void whenDestroy() {

    }

    @Override
    public void onPostCreate() {
        initView();
    }

    private void initView() {
        setToolTitle(getString(R.string.oa_news_title));
        oaNewsPagerAdapter = new OANewsPagerAdapter(getSupportFragmentManager());
        pager.setAdapter(oaNewsPagerAdapter);
        // Keeps up to two pages on each side of the current one in memory instead of recreating
        // them while swiping.
        pager.setOffscreenPageLimit(2);
        strip.setScrollingDisabled();
        strip.setSelectedIndicatorColors(ContextCompat.getColor(this, R.color.primary_red));
        strip.setDividerColors(getResources().getColor(android.R.color.transparent));
        strip.setOnPageChangeListener(this);
        strip.setCustomTabView(0, R.layout.tab_news_unread, R.id.tv_tab_news_unread);
        strip.setCustomTabView(1, R.layout.tab_news_read, R.id.tv_tab_news_read);
        strip.setViewPager(pager);
        // Marks the first tab selected at start, because a ViewPager does not call onPageSelected
        // for its initial page.
        strip.getCustomTabView(0).setSelected(true);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Sets selected only on the tab view whose index equals the new position; for example,
        // position 1 selects tab 1 and clears tab 0.
        for (int i = 0; i < pager.getAdapter().getCount(); i++) {
            strip.getCustomTabView(i).setSelected(i == position);
        }

        onTabSelected(strip, position);
        switch (position) {
            case 0:
                break;
            case 1:
                break;
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

    }

    @Override
    public void onTabSelected(View tab, int position) {

    }

    @Override
    public void onTabReselected(View tab, int position) {

    }

    @Override
    public void onTabUnselected(View tab, int position) {

    }
}
