/*
 * Shows a pager of partner pages under a sliding tab strip and keeps the strip's custom tab views
 * marked to match the current page. initView builds the adapter, styles the strip, gives tab
 * indexes 0 to 3 their own layouts, links the strip to the pager and marks tab 0 selected.
 * onPageSelected then moves that mark on each page change. The remaining listener methods have
 * empty bodies.
 */
package com.victor.android.oa.ui.activity;

import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.victor.android.oa.R;
import com.victor.android.oa.base.ui.BaseToolBarActivity;
import com.victor.android.oa.ui.adapter.PartnerPagerAdapter;
import com.victor.android.oa.ui.widget.slidingtabs.SlidingTabLayout;

public class PartnerActivity extends BaseToolBarActivity implements ViewPager.OnPageChangeListener, AdapterView.OnItemClickListener, SlidingTabLayout.TabListener {
    @Bind(R.id.strip)
    SlidingTabLayout strip;
    @Bind(R.id.view_line)
    View viewLine;
    @Bind(R.id.pager)
    ViewPager pager;
    private PartnerPagerAdapter partnerPagerAdapter;

    @Override
    public void onCreate() {
        setContentView(R.layout.activity_partner);
        ButterKnife.bind(this);
    }

    @Override
    public void onPostCreate() {
        initView();
    }

    private void initView() {
        // The toolbar title here is a fixed string rather than a string resource.
        setToolTitle("\u5408\u4f19\u4eba\u5217\u8868");

        partnerPagerAdapter = new PartnerPagerAdapter(getSupportFragmentManager());
        pager.setAdapter(partnerPagerAdapter);
        // Keeps up to four pages on each side of the current one alive, so moving between tabs
        // does not destroy them.
        pager.setOffscreenPageLimit(4);
        strip.setScrollingDisabled();
        strip.setSelectedIndicatorColors(ContextCompat.getColor(this, R.color.primary_500));
        strip.setDividerColors(getResources().getColor(android.R.color.transparent));
        strip.setOnPageChangeListener(this);
        // Each tab index gets its own layout and the id of the view inside it.
        strip.setCustomTabView(0, R.layout.custom_tab_home, R.id.tv_home);
        strip.setCustomTabView(1, R.layout.custom_tab_special, R.id.tv_special);
        strip.setCustomTabView(2, R.layout.custom_tab_serve, R.id.tv_serve);
        strip.setCustomTabView(3, R.layout.custom_tab_mine, R.id.tv_mine);
        strip.setViewPager(pager);
        // The first page is shown without a page-selected callback, so tab 0 is marked selected by
        // hand.
        strip.getCustomTabView(0).setSelected(true);
    }

    @Override
    public void whenDestroy() {

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Walks every page so only the new tab stays selected; with four pages, selecting page 2
        // sets tab 2 and clears tabs 0, 1 and 3.
        for (int i = 0; i < pager.getAdapter().getCount(); i++)
            strip.getCustomTabView(i).setSelected(i == position ? true : false);
        onTabSelected(strip, position);
        switch (position) {
            default:
                return;
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

    }

    @Override
    public void onTabSelected(View view, int position) {

    }

    @Override
    public void onTabReselected(View view, int position) {

    }

    @Override
    public void onTabUnselected(View view, int position) {

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return super.onOptionsItemSelected(item);
    }
}
