/*
 * Hosts the enrollment records in a two-page pager, with the class list fragment on page 0 and the
 * customer list fragment on page 1, and a toolbar menu view that toggles between them. An optional
 * start and end time range from the launching Intent is kept and exposed through getters. When a
 * class details screen returns RESULT_OK, the class row at the returned position gets its new
 * count and the customer list is asked to refresh.
 */
package com.victor.android.oa.ui.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.victor.android.oa.R;
import com.victor.android.oa.base.ui.BaseToolBarActivity;
import com.victor.android.oa.ui.adapter.EnrollListPagerAdapter;
import com.victor.android.oa.ui.fragment.EnrollClassListFragment;
import com.victor.android.oa.ui.fragment.EnrollCustomerListFragment;
import com.victor.android.oa.ui.widget.NoScrollViewPager;

/**
 * 报名记录
 */
public class EnrollListActivity extends BaseToolBarActivity {
    @Bind(R.id.view_pager)
    NoScrollViewPager viewPager;
    private EnrollListPagerAdapter enrollListPagerAdapter;
    // switch fragment for menu item
    private boolean showFragment = false;
    // switch menu item
    private TextView tvMenu;
    // Extras name
    public static final String START_TIME = "start_time";
    public static final String END_TIME = "end_time";
    // Extras value
    private String startCreateTime;
    /**
     * Like startCreateTime, this stays null unless the Intent carried non-empty values for both
     * START_TIME and END_TIME.
     */
    private String endCreateTime;

    @Override
    public void onCreate() {
        setContentView(R.layout.activity_enroll_list);
        ButterKnife.bind(this);
    }

    @Override
    public void onPostCreate() {
        initView();
    }

    private void initView() {
        setToolTitle(getString(R.string.enroll_list_title));
        // the time range is only taken when both ends are given
        if (!TextUtils.isEmpty(getIntent().getStringExtra(START_TIME)) && !TextUtils.isEmpty(getIntent().getStringExtra(END_TIME))) {
            startCreateTime = getIntent().getStringExtra(START_TIME);
            endCreateTime = getIntent().getStringExtra(END_TIME);
        }
        enrollListPagerAdapter = new EnrollListPagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(enrollListPagerAdapter);
        // With only two pages, a limit of 2 keeps both fragments alive while the other page is
        // shown.
        viewPager.setOffscreenPageLimit(2);
        changeFragment(showFragment);
    }

    /**
     * Passing true shows page 1 and clears showFragment; passing false shows page 0 and sets it,
     * so showFragment is true exactly while page 0 was last selected. Example: initView passes
     * false, giving page 0 and showFragment true, and the first menu tap then passes true and
     * shows page 1.
     */
    private void changeFragment(boolean show) {
        if (show) {
            showFragment = false;
            viewPager.setCurrentItem(1);
        } else {
            showFragment = true;
            viewPager.setCurrentItem(0);
        }
    }

    public String getStartCreateTime() {
        return startCreateTime;
    }

    public String getEndCreateTime() {
        return endCreateTime;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case EnrollClassDetailsActivity.REQUEST_CODE:
                    // update item count
                    int position = data.getExtras().getInt(EnrollClassDetailsActivity.POSITION);
                    String count = data.getExtras().getString(EnrollClassDetailsActivity.COUNT);
                    // update the class list fragment and refresh the customer list fragment
                    EnrollClassListFragment classListFragment = (EnrollClassListFragment) enrollListPagerAdapter.getItem(0);
                    classListFragment.updateCount(position, count);
                    EnrollCustomerListFragment customerListFragment = (EnrollCustomerListFragment) enrollListPagerAdapter.getItem(1);
                    customerListFragment.setupRefresh();
                    break;
                default:
                    break;
            }
        }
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
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.menu_enroll_list, menu);
        MenuItem switchMenuItem = menu.findItem(R.id.menu_switch);
        // The switch item shows a TextView action view, so taps arrive through its click listener
        // rather than through onOptionsItemSelected.
        tvMenu = (TextView) switchMenuItem.getActionView();
        tvMenu.setText(getString(R.string.enroll_menu_switch_customer_text));
        tvMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both branches call changeFragment with the current flag, and the label then
                // names the page the next tap will show.
                if (showFragment) {
                    changeFragment(showFragment);
                    tvMenu.setText(getString(R.string.enroll_menu_switch_class_text));
                } else {
                    changeFragment(showFragment);
                    tvMenu.setText(getString(R.string.enroll_menu_switch_customer_text));
                }
            }
        });
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The home button goes through onBackPressed, and the event still reaches the
            // superclass handler afterwards.
            case android.R.id.home:
                onBackPressed();
                break;
            default:
                break;
        }
        return super.onOptionsItemSelected(item);
    }
}
