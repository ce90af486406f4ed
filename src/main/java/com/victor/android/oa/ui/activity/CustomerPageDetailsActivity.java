/*
 * Hosts a customer's detail pages as swipeable tabs under a sliding tab strip, titled with the
 * customer's name. initView reads the customer id, status, name and entry type from the intent and
 * gives five custom tab views to the strip. The public getters expose those values to other code.
 * When a page is selected, only its tab view is marked selected. When an opened screen returns
 * RESULT_OK, the result is passed back to this screen's caller, the title is updated, and the
 * information page is reloaded.
 */
package com.victor.android.oa.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.victor.android.oa.R;
import com.victor.android.oa.base.ui.BaseToolBarActivity;
import com.victor.android.oa.ui.adapter.CustomerDetailsPagerAdapter;
import com.victor.android.oa.ui.fragment.CustomerInformationFragment;
import com.victor.android.oa.ui.widget.slidingtabs.SlidingTabLayout;

/**
 * 客户信息—客户详情分页activity
 */

public class CustomerPageDetailsActivity extends BaseToolBarActivity implements ViewPager.OnPageChangeListener,
        AdapterView.OnItemClickListener, SlidingTabLayout.TabListener {

    @Bind(R.id.strip)
    SlidingTabLayout strip;
    @Bind(R.id.viewLine)
    View viewLine;
    @Bind(R.id.pager)
    ViewPager pager;

    private CustomerDetailsPagerAdapter customerDetailsPagerAdapter;
    /**
     * Intent extra keys used by callers such as the birthday list screen.
     */
    public static final String CUSTOMER_DATA = "customerData";
    public static final String ENTER_TYPE = "enterType";
    public static final String CUSTOMER_ID = "customerId";
    public static final String CUSTOMER_NAME = "customerName";
    public static final String CUSTOMER_STATUS = "customerStatus";

    /**
     * Index of the first tab. It also serves as the extra value the birthday list sends.
     */
    public static final int TAB_VIEW = 0;
    /**
     * Request code that the birthday list uses when it opens this screen.
     */
    public static final int REQUEST_CODE = 1000;

    private String customerId;
    private String customerStatus;
    private String customerName;
    private String enterType;

    @Override
    public void onCreate() {
        setContentView(R.layout.activity_customer_all);
        ButterKnife.bind(this);
    }

    @Override
    public void onPostCreate() {

        initView();

    }

    private void initView() {
        enterType = getIntent().getStringExtra(ENTER_TYPE);
        customerName = getIntent().getStringExtra(CUSTOMER_NAME);
        setToolTitle(customerName);
        customerId = getIntent().getStringExtra(CUSTOMER_ID);
        customerStatus = getIntent().getStringExtra(CUSTOMER_STATUS);

        customerDetailsPagerAdapter = new CustomerDetailsPagerAdapter(getSupportFragmentManager());
        pager.setAdapter(customerDetailsPagerAdapter);
        // Keeps up to five pages on each side of the current one, so moving among the five tabs
        // set up below does not tear down their fragments.
        pager.setOffscreenPageLimit(5); // 设置缓存页面
        strip.setScrollingDisabled();
        strip.setSelectedIndicatorColors(ContextCompat.getColor(this, R.color.red));
        strip.setDividerColors(getResources().getColor(android.R.color.transparent));
        strip.setOnPageChangeListener(this);
        // Each tab position gets its own layout and the view id inside it. Positions 0 through 4
        // are used.
        strip.setCustomTabView(0, R.layout.tab_item_customer, R.id.btn1);
        strip.setCustomTabView(1, R.layout.tab_item_customer_point, R.id.tv1);
        strip.setCustomTabView(2, R.layout.tab_item_customer_linkman, R.id.btn);
        strip.setCustomTabView(3, R.layout.tab_item_customer_info, R.id.tvTtle);
        strip.setCustomTabView(4, R.layout.tab_item_customer_noticerecord, R.id.btnNoticeRecord);
        strip.setViewPager(pager);
        // The first tab is marked by hand, because ViewPager does not call onPageSelected for the
        // page it starts on.
        strip.getCustomTabView(0).setSelected(true); // 默认展示第一个


    }

    @Override
    public void whenDestroy() {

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
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Walks every page index so that exactly one tab, the one at position, stays selected. For
        // example, with position 2, tabs 0, 1, 3 and 4 are cleared.
        for (int i = 0; i < pager.getAdapter().getCount(); i++) {
            View tabView = strip.getCustomTabView(i);
            tabView.setSelected(i == position ? true : false);
        }
        // Goes through this class's own onTabSelected, which is empty.
        onTabSelected(strip, position);
        switch (position) {
            case TAB_VIEW:
                break;
        }

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return super.onOptionsItemSelected(item);
    }

    /**
     * These getters return the values initView read from the intent. Each one is null if that
     * extra was absent.
     */
    public String getEnterType() {
        return enterType;
    }

    public String getCustomerId() {
        return customerId;
    }

    public String getCustomerStatus() {
        return customerStatus;
    }

    public String getCustomerName() {
        return customerName;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes RESULT_OK on to this screen's caller, so the birthday list reloads when the user
        // goes back.
        if (resultCode == Activity.RESULT_OK) {
            setResult(Activity.RESULT_OK);

            // The returning screen supplies the possibly changed customer name under the key
            // "name".
            String customerName = data.getStringExtra("name");
            setToolTitle(customerName);

            // Index 3 is the information tab. Its fragment reloads using the id and status that
            // were stored from the intent.
            CustomerInformationFragment fragment = (CustomerInformationFragment) customerDetailsPagerAdapter.getItem(3);
            fragment.loadCustomerInformation(customerId, customerStatus);
        }

    }
}
