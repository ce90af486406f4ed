/*
 * Pending-approval screen with a two-tab SlidingTabLayout over a ViewPager: the first page holds
 * items awaiting the user and the second holds items already handled. The fragments report their
 * totals through getCount and getAlreadyCount, which store the totals and rewrite the tab labels.
 * onActivityResult moves one item from the first total to the second after a successful approval.
 * A toolbar action view toggles a popup list of workflow types, and a tapped row becomes a type
 * code passed to both fragments as a filter. The label views are found in initView, so the count
 * callbacks and onActivityResult depend on initView having run.
 */
package com.victor.android.oa.ui.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.victor.android.oa.R;
import com.victor.android.oa.base.tools.DensityUtils;
import com.victor.android.oa.base.tools.ResourceUtils;
import com.victor.android.oa.base.ui.BaseToolBarActivity;
import com.victor.android.oa.model.PopupItemData;
import com.victor.android.oa.ui.adapter.OAApprovalPagerAdapter;
import com.victor.android.oa.ui.adapter.PopupItemAdapter;
import com.victor.android.oa.ui.fragment.OAApprovalAlreadyFragment;
import com.victor.android.oa.ui.fragment.OAApprovalForMeFragment;
import com.victor.android.oa.ui.widget.slidingtabs.SlidingTabLayout;
import com.victor.android.oa.ui.widget.slidingtabs.SlidingTabStrip;

import java.util.ArrayList;

/**
 * 待我审批Activity
 */

public class OAApprovalForMeActivity extends BaseToolBarActivity implements ViewPager.OnPageChangeListener, AdapterView.OnItemClickListener, OAApprovalAlreadyFragment.GetCountListen, OAApprovalForMeFragment.GetCountListen, SlidingTabLayout.TabListener {

    @Bind(R.id.se_se)
    SlidingTabLayout strip;
    @Bind(R.id.ps_content)
    ViewPager pager;

    /**
     * These are the label TextViews inside the two tabs, pulled out of the tab strip at the end of
     * initView. Both count callbacks and onActivityResult write to them.
     */
    private TextView tvApprovalCount;
    private TextView tvApprovaledCount;

    private OAApprovalPagerAdapter oaApprovalPagerAdapter;

    /**
     * The popup is built once in initView and reused. Toolbar clicks toggle it, and a row click
     * dismisses it.
     */
    private PopupWindow menuPopup;

    /**
     * This holds the toolbar channel button, set in onCreateOptionsMenu. The popup always drops
     * down from it, whichever part of the action view was tapped.
     */
    private View anchor;

    /**
     * These are row positions of the popup list. The rows are built one per entry of the
     * work_flow_type array, in order, so these values must match that array's order.
     */
    private final static int ALL = 0;
    private final static int LEAVE = 1;
    private final static int BUSINESS_LESSON = 2;
    private final static int BUSINESS_NORMAL = 3;
    private final static int OVERTIME = 4;
    private final static int PAY = 5;
    private final static int REIMBURSE = 6;
    private final static int RECEIVE = 7;
    private final static int MEET = 8;
    private final static int DISCIPLE = 9;
    private final static int APPLICATION = 10;

    /**
     * Current workflow filter. null means no filter, and it is used for ALL and for any position
     * that has no mapping.
     */
    private String type;

    /**
     * Last known totals for each tab. The fragment callbacks set them, and onActivityResult
     * adjusts them.
     */
    private int alreadyCount;
    private int approvalCount;

    @Override
    public void onCreate() {
        setContentView(R.layout.activity_oa_approval_for_me);
        ButterKnife.bind(this);
    }

    @Override
    public void onPostCreate() {
        initView();
    }

    private void initView() {
        setToolTitle(getString(R.string.oa_approval));

        oaApprovalPagerAdapter = new OAApprovalPagerAdapter(getSupportFragmentManager());

        pager.setAdapter(oaApprovalPagerAdapter);

        // With a limit of 2, ViewPager keeps up to two pages on each side of the current one, so
        // neither page is torn down when the other is shown.
        pager.setOffscreenPageLimit(2);

        strip.setScrollingDisabled();
        strip.setSelectedIndicatorColors(ContextCompat.getColor(this, R.color.app_theme));
        strip.setDividerColors(getResources().getColor(android.R.color.transparent));
        strip.setOnPageChangeListener(this);

        strip.setCustomTabView(0, R.layout.item_custom_tab_view_1, R.id.btn_for_me);
        strip.setCustomTabView(1, R.layout.item_custom_tab_view_2, R.id.btn_already);

        strip.setViewPager(pager);
        // Tab 0 is marked selected by hand because ViewPager does not report the initial page
        // through onPageSelected.
        strip.getCustomTabView(0).setSelected(true);

        menuPopup = createMenuPopupWindow();

        SlidingTabStrip slidingTabStrip = strip.getmTabStrip();

        // These casts require each tab to be a RelativeLayout whose first child is a TextView. A
        // tab layout shaped differently throws ClassCastException here.
        RelativeLayout rlApprovalCount = (RelativeLayout) slidingTabStrip.getChildAt(0);
        RelativeLayout rlApprovaledCount = (RelativeLayout) slidingTabStrip.getChildAt(1);

        tvApprovalCount = (TextView) rlApprovalCount.getChildAt(0);
        tvApprovaledCount = (TextView) rlApprovaledCount.getChildAt(0);

    }

    /**
     * Builds the filter popup. It makes one PopupItemData per title of the work_flow_type array,
     * shows them in a ListView whose clicks reach onItemClick, and wraps that view in a focusable
     * popup 150dp wide.
     */
    private PopupWindow createMenuPopupWindow() {
        @SuppressLint("InflateParams") View contentView = LayoutInflater.from(this)
                .inflate(R.layout.view_popup_menu, null);
        ListView listView = (ListView) contentView.findViewById(R.id.channel_listview);


        ArrayList<PopupItemData> datas = new ArrayList<>();
        String[] titles = ResourceUtils.getStringArray(R.array.work_flow_type);
        for (int i = 0; i < titles.length; i++) {
            PopupItemData data = new PopupItemData();
            data.setTitle(titles[i]);
            datas.add(data);
        }

        listView.setAdapter(new PopupItemAdapter
                (OAApprovalForMeActivity.this, datas));
        listView.setOnItemClickListener(OAApprovalForMeActivity.this);

        // The last argument makes the popup focusable while it is shown. The width of 150dp is
        // converted to device pixels, and the height wraps the list.
        PopupWindow menuPopup = new PopupWindow(contentView,
                DensityUtils.dpToPx(OAApprovalForMeActivity.this, 150.0F), ViewGroup.LayoutParams.WRAP_CONTENT, true);
        menuPopup.setTouchable(true);
        menuPopup.setOutsideTouchable(true);
        // Setting a background drawable, even one with no bitmap, lets setOutsideTouchable dismiss
        // the popup on older Android versions.
        menuPopup.setBackgroundDrawable(new BitmapDrawable(getResources(),
                (Bitmap) null));
        menuPopup.setAnimationStyle(R.style.popup_menu);
        return menuPopup;

    }

    @Override
    public void whenDestroy() {

    }

    /**
     * Replaces the toolbar_menu item with a custom action view. The channel button and its
     * surrounding layout both toggle the same popup, showing it 10 pixels below the button.
     * Returning true lets the menu be shown.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.publish, menu);

        MenuItem item = menu.findItem(R.id.toolbar_menu);

        item.setActionView(R.layout.action_bar_menu);

        LinearLayout llMenu = (LinearLayout) item.getActionView().findViewById(R.id.ll_channel);
        ImageButton btnChannel = (ImageButton) item.getActionView().findViewById(R.id.channel);

        // The popup needs this anchor when the outer layout is tapped, since that click handler
        // has no reference to the button.
        anchor = btnChannel;

        btnChannel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (menuPopup.isShowing()) {
                    menuPopup.dismiss();
                } else {
                    menuPopup.showAsDropDown(anchor,0, 10);
                }
            }
        });

        // 点击其它区域,弹出菜单
        llMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (menuPopup.isShowing()) {
                    menuPopup.dismiss();
                } else {
                    menuPopup.showAsDropDown(anchor,0, 10);
                }
            }
        });

        return true;
    }

    /**
     * Only RESULT_OK with one of the five listed request codes counts as one item handled. It
     * decrements the pending total, increments the handled total, removes the selected row from
     * the first page, and refreshes the second. Example: totals of 3 and 5 become 2 and 6, and
     * both labels show the numbered strings. A total of 0 or less shows the plain string instead.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 6000:
                case 6010:
                case 7000:
                case 9000:
                case 9001:
                    approvalCount--;
                    alreadyCount++;
                    // These casts require the adapter to return the for-me fragment at index 0 and
                    // the already-handled fragment at index 1.
                    OAApprovalForMeFragment fragment = (OAApprovalForMeFragment) oaApprovalPagerAdapter.getItem(0);
                    OAApprovalAlreadyFragment alreadyFragment = (OAApprovalAlreadyFragment) oaApprovalPagerAdapter.getItem(1);
                    fragment.removeSelectedItem();
                    alreadyFragment.refresh();

                    if (approvalCount > 0) {
                        tvApprovalCount.setText(getString(R.string.oa_approval2, String.valueOf
                                (approvalCount)));
                    } else {
                        tvApprovalCount.setText(getString(R.string.oa_approval1));
                    }

                    if (alreadyCount > 0) {
                        tvApprovaledCount.setText(getString(R.string.oa_approval_already1, String.valueOf
                                (alreadyCount)));
                    } else {
                        tvApprovaledCount.setText(getString(R.string.oa_approval_already));
                    }
                    break;
            }
        }

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Home, the toolbar up button, goes back. Every item, home included, still passes to the
        // superclass.
        switch (item.getItemId()){
            case android.R.id.home:
                onBackPressed();
                break;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Only the tab at position stays selected, so tab styling follows swipes as well as taps.
        for (int i = 0;i < pager.getAdapter().getCount();i++) {
            TextView tv = strip.getCustomTabView(i);

            tv.setSelected(i == position);
        }

        onTabSelected(strip,position);
        switch (position){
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
    public void onTabSelected(View view, int position) {

    }

    @Override
    public void onTabReselected(View view, int position) {

    }

    @Override
    public void onTabUnselected(View view, int position) {

    }

    /**
     * Dismisses the popup, maps the row position to a type code, and sends the same code to both
     * fragments so both pages filter alike. Example: row 4 (OVERTIME) gives type "5". Row 0, or
     * any position above 10, gives null, which means no filter.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        menuPopup.dismiss();

        switch (position){
            case ALL:
                type = null;
                break;
            case BUSINESS_LESSON: // 教培商务
                type = "16";
                break;
            case APPLICATION: // 提交申请
                type = "19";
                break;
            case OVERTIME:// 加班申请
                type = "5";
                break;
            case MEET:// 会议申请
                type = "14";
                break;
            case RECEIVE:// 领取申请
                type = "1";
                break;
            case PAY:// 付款申请
                type = "9";
                break;
            case BUSINESS_NORMAL:// 营销商务
                type = "6";
                break;
            case LEAVE:// 请假申请
                type = "7";
                break;
            case DISCIPLE: // 惩罚
                type = "17";
                break;
            case REIMBURSE:// 报销申请
                type = "8";
                break;
            default:
                type = null;
                break;

        }

        OAApprovalForMeFragment fragment = (OAApprovalForMeFragment) oaApprovalPagerAdapter.getItem(0);
        OAApprovalAlreadyFragment alreadyFragment = (OAApprovalAlreadyFragment) oaApprovalPagerAdapter.getItem(1);
        fragment.setApprovalType(type);
        alreadyFragment.setType(type);
    }

    /**
     * The for-me fragment calls this with its total. The value is stored for onActivityResult and
     * shown in the first tab label. Example: 4 fills oa_approval2 with "4", while 0 or less shows
     * oa_approval1.
     */
    @Override
    public void getCount(int count) {
        approvalCount = count;

        if (count > 0) {
            tvApprovalCount.setText(getString(R.string.oa_approval2, String.valueOf
                    (count)));

        } else {
            tvApprovalCount.setText(getString(R.string.oa_approval1));
        }
    }

    /**
     * The already-handled fragment calls this with its total, and it is stored and shown the same
     * way in the second tab label. Example: 7 fills oa_approval_already1 with "7", while 0 or less
     * shows oa_approval_already.
     */
    @Override
    public void getAlreadyCount(int count) {
        alreadyCount = count;

        if (count > 0) {
            tvApprovaledCount.setText(getString(R.string.oa_approval_already1, String.valueOf
                    (count)));
        } else {
            tvApprovaledCount.setText(getString(R.string.oa_approval_already));
        }
    }
}
