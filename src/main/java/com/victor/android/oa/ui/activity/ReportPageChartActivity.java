/*
 * Shows one report as three chart pages, week, month and year, under a tab strip, plus a toggle
 * between the user's own data and everyone's. initView reads the function name, title and unit
 * from the launching intent and builds the pager and tabs. It then takes the three fragments from
 * the adapter and sets their mode from the login status. The function name, unit and current scope
 * are exposed through getters. Tapping a scope row stores it in type, pushes it to all three
 * fragments and has each refresh its visibility.
 */
package com.victor.android.oa.ui.activity;

import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.victor.android.oa.R;
import com.victor.android.oa.base.ui.BaseToolBarActivity;
import com.victor.android.oa.model.LoginUserData;
import com.victor.android.oa.ui.adapter.ReportChartPagerAdapter;
import com.victor.android.oa.ui.fragment.ReportMonthFragment;
import com.victor.android.oa.ui.fragment.ReportWeekFragment;
import com.victor.android.oa.ui.fragment.ReportYearFragment;
import com.victor.android.oa.ui.widget.NoScrollViewPager;
import com.victor.android.oa.ui.widget.slidingtabs.SlidingTabLayout;

/**
 * 描述：报表分页图表
 */
public class ReportPageChartActivity extends BaseToolBarActivity

        implements ViewPager.OnPageChangeListener, AdapterView.OnItemClickListener, SlidingTabLayout.TabListener {
    /**
     * Extra keys shared with ReportActivity.toReportActivity, which puts values under them before
     * starting this screen.
     */
    public static final String FUNC = "func";
    public static final String TITLE = "title";
    public static final String UNIT = "unit";

    @Bind(R.id.strip)
    SlidingTabLayout strip;
    @Bind(R.id.viewLine)
    View viewLine;
    @Bind(R.id.pager)
    NoScrollViewPager pager;
    @Bind(R.id.tv_report_of_mine)
    TextView tvReportOfMine;
    @Bind(R.id.tv_report_of_all)
    TextView tvReportOfAll;
    @Bind(R.id.ly_report_of_mine)
    LinearLayout lyReportOfMine;
    @Bind(R.id.ly_report_of_all)
    LinearLayout lyReportOfAll;

    private ReportChartPagerAdapter reportChartPagerAdapter;
    private ReportWeekFragment reportWeekFragment;
    private ReportMonthFragment reportMonthFragment;
    private ReportYearFragment reportYearFragment;
    /**
     * Filled from the intent in initView. A missing extra leaves null, and a null title shows as
     * the text null ahead of the report string in the toolbar.
     */
    private String title, func, unit;

    /**
     * Scope chosen by the last tap: 0 for mine, 1 for all. initView does not assign it, so it
     * reads 0 until a scope row is tapped, even for users whose fragments start in mode 1.
     */
    int type;

    @Override
    public void onCreate() {
        setContentView(R.layout.activity_report_page_chart);
        ButterKnife.bind(this);
    }

    @Override
    public void onPostCreate() {
        initView();
    }

    @Override
    public void whenDestroy() {

    }

    /**
     * 初始化页面.
     */
    private void initView() {
        title = getIntent().getStringExtra(TITLE);
        unit = getIntent().getStringExtra(UNIT);
        setToolTitle(title + getString(R.string.report));
        func = getIntent().getStringExtra(FUNC);
        reportChartPagerAdapter = new ReportChartPagerAdapter(getSupportFragmentManager());
        pager.setAdapter(reportChartPagerAdapter);
        // With three pages, a limit of 3 keeps every page attached once created instead of
        // destroying it when the user moves two tabs away.
        pager.setOffscreenPageLimit(3);
        strip.setScrollingDisabled();
        strip.setSelectedIndicatorColors(ContextCompat.getColor(this, R.color.switch_text_color_focused));
        strip.setDividerColors(getResources().getColor(android.R.color.transparent));
        strip.setOnPageChangeListener(this);
        strip.setCustomTabView(0, R.layout.tab_sale_ranking_layout, R.id.tv_tab_report_week);
        strip.setCustomTabView(1, R.layout.tab_sale_ranking_click_layout, R.id.tv_tab_report_month);
        strip.setCustomTabView(2, R.layout.tab_sale_ranking_down_layout, R.id.tv_tab_report_year);
        strip.setViewPager(pager);
        // The first tab is marked selected by hand because onPageSelected only runs when the page
        // changes, not for the initial page.
        strip.getCustomTabView(0).setSelected(true);

        // The casts rely on the adapter returning week, month and year fragments at positions 0, 1
        // and 2; any other order throws ClassCastException here.
        reportWeekFragment = (ReportWeekFragment) reportChartPagerAdapter.getItem(0);
        reportMonthFragment = (ReportMonthFragment) reportChartPagerAdapter.getItem(1);
        reportYearFragment = (ReportYearFragment) reportChartPagerAdapter.getItem(2);

        // Administrators and boss users start on the all scope, mode 1, while sales or any other
        // status start on mine, mode 0. The label of the active scope gets color_98 and the other
        // gets color_222, matching what onViewClicked sets.
        switch (LoginUserData.getLoginUser().userStatus()) {
            case SUPER_ADMINISTRATOR:
            case USERTYPEBOSS:
                tvReportOfAll.setTextColor(ContextCompat.getColor(this, R.color.color_98));
                tvReportOfMine.setTextColor(ContextCompat.getColor(this, R.color.color_222));
                reportWeekFragment.setViewMode(1);
                reportMonthFragment.setMode(1);
                reportYearFragment.setMode(1);
                break;
            case SALE:
            default:

                tvReportOfMine.setTextColor(ContextCompat.getColor(this, R.color.color_98));
                tvReportOfAll.setTextColor(ContextCompat.getColor(this, R.color.color_222));
                reportWeekFragment.setViewMode(0);
                reportMonthFragment.setMode(0);
                reportYearFragment.setMode(0);
                break;
        }
    }

    public String getFunc() {
        return func;
    }
    public int getType() {
        return type;
    }
    public String getUnit() {
        return unit;
    }
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }
    @Override
    public void onPageSelected(int position) {
        // Marks only the tab at the new position as selected; for position 1, tabs 0 and 2 become
        // unselected and tab 1 selected.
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

    @OnClick({R.id.ly_report_of_mine, R.id.ly_report_of_all})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Administrators and boss users are refused the mine scope with a toast and keep their
            // current scope and colors; everyone else switches to scope 0.
            case R.id.ly_report_of_mine:
                switch (LoginUserData.getLoginUser().userStatus()) {
                    case SUPER_ADMINISTRATOR:
                    case USERTYPEBOSS:
                        makeToast(getString(R.string.no_authority_to_view));
                        break;
                    case SALE:
                    default:
                        tvReportOfMine.setTextColor(ContextCompat.getColor(this, R.color.color_98));
                        tvReportOfAll.setTextColor(ContextCompat.getColor(this, R.color.color_222));
                        type = 0;
                        // Mode is set on all three fragments before updateVisibility so each
                        // redraws with the new scope, including pages not on screen.
                        reportWeekFragment.setViewMode(type);
                        reportMonthFragment.setMode(type);
                        reportYearFragment.setMode(type);
                        reportWeekFragment.updateVisibility();
                        reportMonthFragment.updateVisibility();
                        reportYearFragment.updateVisibility();
                        break;
                }
                break;
            case R.id.ly_report_of_all:
                // The all scope has no status check, so any user can switch to it.
                type = 1;
                reportWeekFragment.setViewMode(type);
                reportMonthFragment.setMode(type);
                reportYearFragment.setMode(type);
                reportWeekFragment.updateVisibility();
                reportMonthFragment.updateVisibility();
                reportYearFragment.updateVisibility();
                tvReportOfAll.setTextColor(ContextCompat.getColor(this, R.color.color_98));
                tvReportOfMine.setTextColor(ContextCompat.getColor(this, R.color.color_222));
                break;
        }
    }
}
