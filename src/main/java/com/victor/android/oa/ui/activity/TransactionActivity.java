package com.victor.android.oa.ui.activity;

import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.victor.android.oa.R;
import com.victor.android.oa.base.ui.BaseToolBarActivity;
import com.victor.android.oa.ui.adapter.TransactionPagerAdapter;
import com.victor.android.oa.ui.fragment.TransactionContractFragment;
import com.victor.android.oa.ui.fragment.TransactionRefundFragment;
import com.victor.android.oa.ui.fragment.TransactionRemitFragment;
import com.victor.android.oa.ui.widget.slidingtabs.SlidingTabLayout;

/**
 * 成交记录：合同、打款、退款三页（TransactionPagerAdapter）。从服务看板进入（enterType "selected"）时，
 * 三页都按 start_time 到 end_time 的时间段查询。
 */
public class TransactionActivity extends BaseToolBarActivity implements ViewPager.OnPageChangeListener {

    public static final String ENTER_TYPE = "enterType";
    public static final String START_TIME = "start_time";
    public static final String END_TIME = "end_time";

    @Bind(R.id.strip)
    SlidingTabLayout strip;
    @Bind(R.id.pager)
    ViewPager pager;

    private TransactionPagerAdapter transactionPagerAdapter;
    private String enterType;
    private String startTime;
    private String endTime;

    @Override
    public void onCreate() {
        setContentView(R.layout.activity_transaction);
        ButterKnife.bind(this);
    }

    @Override
    public void onPostCreate() {
        initView();
    }

    /**
     * 各页在 onAttach 里取 enterType，传给合同详情
     */
    public String getEnterType() {
        return enterType;
    }

    private void initView() {
        setToolTitle(getString(R.string.money_transaction_title));
        enterType = getIntent().getExtras().getString(ENTER_TYPE);
        if (!TextUtils.isEmpty(enterType) && enterType.equals("selected")) {
            startTime = getIntent().getExtras().getString(START_TIME);
            endTime = getIntent().getExtras().getString(END_TIME);
        }

        transactionPagerAdapter = new TransactionPagerAdapter(getSupportFragmentManager());
        pager.setAdapter(transactionPagerAdapter);
        pager.setOffscreenPageLimit(2);
        strip.setScrollingDisabled();
        strip.setSelectedIndicatorColors(ContextCompat.getColor(this, R.color.color_6386A5));
        strip.setDividerColors(ContextCompat.getColor(this, android.R.color.transparent));
        strip.setOnPageChangeListener(this);
        // 页序与 TransactionPagerAdapter 相同：合同、打款、退款
        strip.setCustomTabView(0, R.layout.tab_title_hook, R.id.tv_tab_hook);
        strip.setCustomTabView(1, R.layout.tab_title_collection, R.id.tv_tab_collection);
        strip.setCustomTabView(2, R.layout.tab_title_refund, R.id.tv_tab_refund);
        strip.setViewPager(pager);
        strip.getCustomTabView(0).setSelected(true);

        // 三页的视图在第一次布局时建好，之后才能设时间段（设了会重新加载）
        if (!TextUtils.isEmpty(startTime) && !TextUtils.isEmpty(endTime)) {
            pager.post(new Runnable() {
                @Override
                public void run() {
                    setFilter();
                }
            });
        }
    }

    private void setFilter() {
        TransactionContractFragment contractFragment = (TransactionContractFragment) transactionPagerAdapter.getItem(0);
        if (contractFragment.getView() != null) {
            contractFragment.setFilter(null, startTime, endTime);
        }
        TransactionRemitFragment remitFragment = (TransactionRemitFragment) transactionPagerAdapter.getItem(1);
        if (remitFragment.getView() != null) {
            remitFragment.setDateFilter(null, startTime, endTime);
        }
        TransactionRefundFragment refundFragment = (TransactionRefundFragment) transactionPagerAdapter.getItem(2);
        if (refundFragment.getView() != null) {
            refundFragment.setFilter(null, startTime, endTime);
        }
    }

    @Override
    public void whenDestroy() {

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        for (int i = 0; i < pager.getAdapter().getCount(); i++) {
            strip.getCustomTabView(i).setSelected(i == position);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
