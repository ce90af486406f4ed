/*
 * Shows rankings in three pages of a ViewPager (contract, collection and refund fragments) under a
 * tab strip with custom tab views. A year-month text above them starts at the current date, and
 * picking a new date through the icon pushes that date to all three fragments. A menu item opens
 * RankingComprehensiveActivity.
 */
package com.victor.android.oa.ui.activity;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.victor.android.oa.R;
import com.victor.android.oa.base.tools.DateUtils;
import com.victor.android.oa.base.ui.BaseToolBarActivity;
import com.victor.android.oa.base.view.FixedHoloDatePickerDialog;
import com.victor.android.oa.ui.adapter.RankingPagerAdapter;
import com.victor.android.oa.ui.fragment.RankingCollectionFragment;
import com.victor.android.oa.ui.fragment.RankingContractFragment;
import com.victor.android.oa.ui.fragment.RankingRefundFragment;
import com.victor.android.oa.ui.widget.slidingtabs.SlidingTabLayout;

import java.util.Calendar;
import java.util.Date;

/**
 * 排行榜页面
 */

public class MyRankingActivity extends BaseToolBarActivity implements ViewPager.OnPageChangeListener, View.OnClickListener, SlidingTabLayout.TabListener {

    @Bind(R.id.tv_date)
    TextView tvDate;

    @Bind(R.id.iv_date)
    ImageView ivDate;

    @Bind(R.id.strip)
    SlidingTabLayout strip;

    @Bind(R.id.pager)
    ViewPager pager;

    /**
     * 选中的时间
     */
    private int year, month, day;

    /**
     * 分页适配器
     */
    private RankingPagerAdapter rankingPagerAdapter;

    @Override
    public void onCreate() {
        setContentView(R.layout.activity_my_ranking);
        ButterKnife.bind(this);
    }

    @Override
    public void onPostCreate() {
        initView();
    }

    @Override
    public void whenDestroy() {

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_ranking_rule, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                break;
            case R.id.action_ranking_rule:
                startActivity(new Intent(this, RankingComprehensiveActivity.class));
                break;
            default:
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // mark only the tab at the selected position as selected
        for (int i = 0; i < pager.getAdapter().getCount(); i++) {
            strip.getCustomTabView(i).setSelected(i == position);
        }
        onTabSelected(strip, position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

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

    /**
     * 初始视图
     */
    private void initView() {
        setToolTitle(getString(R.string.ranking));
        ivDate.setOnClickListener(this);
        // Fields are filled from the current date only when the date text is empty. The text shows
        // year and month + 1 because month is zero-based, so a month value of 2 is shown as 03, if
        // padTwoDigits pads as its name says.
        if (TextUtils.isEmpty(tvDate.getText())) {
            Calendar calendar = Calendar.getInstance();
            year = calendar.get(Calendar.YEAR);
            month = calendar.get(Calendar.MONTH);    //0~11
            day = calendar.get(Calendar.DAY_OF_MONTH);
        }
        tvDate.setText(year + "-" + DateUtils.padTwoDigits(month + 1));

        rankingPagerAdapter = new RankingPagerAdapter(getSupportFragmentManager());
        pager.setAdapter(rankingPagerAdapter);
        pager.setOffscreenPageLimit(3);      //保证fragment状态不被destroy
        strip.setScrollingDisabled();
        strip.setSelectedIndicatorColors(ContextCompat.getColor(this, R.color.color_6386A5));
        strip.setDividerColors(getResources().getColor(android.R.color.transparent));
        strip.setOnPageChangeListener(this);
        // Tab layouts are set for indexes 0 to 2 before setViewPager.
        strip.setCustomTabView(0, R.layout.tab_title_hook, R.id.tv_tab_hook);
        strip.setCustomTabView(1, R.layout.tab_title_collection, R.id.tv_tab_collection);
        strip.setCustomTabView(2, R.layout.tab_title_refund, R.id.tv_tab_refund);
        strip.setViewPager(pager);
        // The first tab is marked selected by hand, since onPageSelected runs only on a page
        // change.
        strip.getCustomTabView(0).setSelected(true);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_date:
                setDate();
                break;
            default:
                break;
        }
    }

    /**
     * 设置时间
     */
    private void setDate() {
        // The picker opens at the stored date and, through setMaxDate, cannot go past now.
        // Choosing a date stores it, shows it as year-month and passes that same text to
        // refreshData.
        final FixedHoloDatePickerDialog fixedHoloDatePickerDialog = new FixedHoloDatePickerDialog(this, R.style.DatePickerTheme,
                new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker datePicker, int newYear, int newMonth, int dayOfMonth) {
                        MyRankingActivity.this.year = newYear;
                        MyRankingActivity.this.month = newMonth;
                        MyRankingActivity.this.day = dayOfMonth;
                        String date = MyRankingActivity.this.year + "-" + DateUtils.padTwoDigits(MyRankingActivity.this.month + 1);
                        tvDate.setText(date);
                        refreshData(date);
                    }
                }, year, month, day);
        fixedHoloDatePickerDialog.setCanceledOnTouchOutside(true);
        fixedHoloDatePickerDialog.getDatePicker().setMaxDate(new Date().getTime());
        fixedHoloDatePickerDialog.onDateChanged(fixedHoloDatePickerDialog.getDatePicker(), year, month, day);
        fixedHoloDatePickerDialog.show();
        fixedHoloDatePickerDialog.setHasNoDay(true);
    }


    /**
     * 更新数据
     */
    private void refreshData(String date) {
        RankingContractFragment rankingContractFragment = (RankingContractFragment) rankingPagerAdapter.getItem(0);
        if (rankingContractFragment.isAdded()) {
            rankingContractFragment.setTime(date);
        }

        RankingCollectionFragment rankingCollectionFragment = (RankingCollectionFragment) rankingPagerAdapter.getItem(1);
        if (rankingCollectionFragment.isAdded()) {
            rankingCollectionFragment.setTime(date);
        }

        RankingRefundFragment rankingRefundFragment = (RankingRefundFragment) rankingPagerAdapter.getItem(2);
        if (rankingRefundFragment.isAdded()) {
            rankingRefundFragment.setTime(date);
        }

    }
}
