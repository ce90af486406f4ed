/*
 * Hosts the home screen: a toolbar above a five-tab strip that is linked to a view pager whose
 * pages come from HomePagerAdapter. onCreate sets the layout and binds the view fields, and
 * onPostCreate reads those fields, so it must run after onCreate. onPostCreate wires the adapter,
 * the custom tab views and the page listener. Each page change goes through onPageSelected, which
 * marks the matching tab, sets the toolbar title and shows the add menu item only on page 3.
 * Leaving with back takes two presses within two seconds.
 */
package com.victor.android.oa;

import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.victor.android.oa.base.ui.BaseActivity;
import com.victor.android.oa.model.LoginUserData;
import com.victor.android.oa.ui.adapter.HomePagerAdapter;
import com.victor.android.oa.ui.fragment.AddedFragment;
import com.victor.android.oa.ui.widget.slidingtabs.SlidingTabLayout;
import com.victor.android.oa.update.UpdateUtils;

public class MainActivity extends BaseActivity implements ViewPager.OnPageChangeListener, AddedFragment.sendjudge, SlidingTabLayout.TabListener {

    /**
     * Window in milliseconds in which a second back press exits.
     */
    private static final int EXIT_DELAY_TIME = 2000;
    /**
     * Set by the first back press and cleared by a delayed task; while it is true, the next press
     * exits.
     */
    private boolean mDoubleBackToExitPressedOnce = false;

    @Bind(R.id.toolbar_title)
    TextView toolbarTitle;
    @Bind(R.id.toolbar)
    Toolbar toolbar;

    @Bind(R.id.strip)
    SlidingTabLayout strip;
    @Bind(R.id.viewpager)
    ViewPager pager;
    private HomePagerAdapter mPagerAdapter;


    /**
     * Add-schedule action captured in onCreateOptionsMenu; onPageSelected toggles its visibility,
     * so it must be set before a page change arrives.
     */
    private MenuItem menuItem;

    @Override
    public void onCreate() {
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);
    }

    @Override
    public void onPostCreate() {
        toolbarTitle.setText(getString(R.string.home_page));
        setSupportActionBar(toolbar);

        mPagerAdapter = new HomePagerAdapter(getSupportFragmentManager());
        pager.setAdapter(mPagerAdapter);
        // A limit of five keeps up to five pages on each side of the current one alive, so with
        // these five tabs switching never destroys a page.
        pager.setOffscreenPageLimit(5);
        strip.setScrollingDisabled();
        strip.setSelectedIndicatorColors(getResources().getColor(android.R.color.transparent));
        strip.setDividerColors(getResources().getColor(android.R.color.transparent));
        strip.setOnPageChangeListener(this);
        // Tab indices 0 to 4 each get their own layout and text view id.
        strip.setCustomTabView(0, R.layout.layout_tab_news, R.id.tv_tab_news);
        strip.setCustomTabView(1, R.layout.layout_tab_added, R.id.tv_tab_added);
        strip.setCustomTabView(2, R.layout.layout_tab_query, R.id.tv_tab_query);
        strip.setCustomTabView(3, R.layout.layout_tab_oa, R.id.tv_tab_oa);
        strip.setCustomTabView(4, R.layout.layout_tab_mine, R.id.tv_tab_mine);
        strip.setViewPager(pager);
        // ViewPager does not report onPageSelected for the initial page, so the first tab is
        // marked selected by hand.
        strip.getCustomTabView(0).setSelected(true);

        UpdateUtils.checkUpdate(this); // 检查版本更新
    }

    @Override
    public void onBackPressed() {
        // A second press inside the window goes on to the superclass back handling.
        if (mDoubleBackToExitPressedOnce) {
            super.onBackPressed();
            return;
        }

        this.mDoubleBackToExitPressedOnce = true;
        Toast.makeText(this, getString(R.string.press_back_again_to_exit), Toast.LENGTH_SHORT).show();

        // After EXIT_DELAY_TIME the flag clears, so a press 2.5 seconds later starts the cycle
        // again with another toast.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                mDoubleBackToExitPressedOnce = false;
            }
        }, EXIT_DELAY_TIME);
    }

    @Override
    public void whenDestroy() {
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_schedule, menu);
        menuItem = menu.findItem(R.id.action_schedule_add);
        // Hidden at first because page 0 is shown first; only page 3 makes it visible.
        menuItem.setVisible(false);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        switch (id) {
            case R.id.action_schedule_add:
                // The add action is consumed here and nothing else happens.
                return true;
        }

        return super.onOptionsItemSelected(item);
    }


    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // The selected state is set on every tab so that only one is selected; for example, moving
        // to page 2 deselects tabs 0, 1, 3 and 4.
        for (int i = 0; i < pager.getAdapter().getCount(); i++) {
            strip.getCustomTabView(i).setSelected(i == position);
        }
        onTabSelected(strip, position);
        switch (position) {
            case 0:
                toolbarTitle.setText(getString(R.string.home_page));
                menuItem.setVisible(false);
                toolbar.setVisibility(View.VISIBLE);
                break;
            case 1:
                toolbarTitle.setText(getString(R.string.home_work));
                menuItem.setVisible(false);
                toolbar.setVisibility(View.VISIBLE);
                break;
            case 2:
                toolbarTitle.setText(getString(R.string.news));
                menuItem.setVisible(false);
                toolbar.setVisibility(View.VISIBLE);
                break;
            case 3:
                // On this page the title is the logged-in user's company name rather than a string
                // resource.
                toolbarTitle.setText(LoginUserData.getLoginUser().getCompanyName());
                menuItem.setVisible(true);
                toolbar.setVisibility(View.VISIBLE);
                break;
            case 4:

                // Page 4 hides the toolbar entirely and leaves the title unchanged.
                menuItem.setVisible(false);
                toolbar.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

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

    /**
     * Only logs the received level at error level under the tag TAG.
     */
    public void sendmessage(int level) {
        Log.e("TAG", "level: "+level);
    }
}
