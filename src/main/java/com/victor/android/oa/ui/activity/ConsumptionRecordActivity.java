/*
 * Hosts two pages in a NoScrollViewPager, opens on page 0 and lets a toolbar menu label switch
 * between them. showFragment and changeFragment together decide which page shows and what the
 * label reads. onActivityResult forwards an updated count from ConsumptionClassDetailsActivity to
 * the fragment at index 1.
 */
package com.victor.android.oa.ui.activity;

import android.content.Intent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.victor.android.oa.R;
import com.victor.android.oa.base.ui.BaseToolBarActivity;
import com.victor.android.oa.ui.adapter.ConsumptionPagerAdapter;
import com.victor.android.oa.ui.fragment.ConsumptionClassFragment;
import com.victor.android.oa.ui.widget.NoScrollViewPager;

/**
 * desc:消费记录
 */

public class ConsumptionRecordActivity extends BaseToolBarActivity
{
    @Bind(R.id.view_pager)
    NoScrollViewPager viewPager;
    private ConsumptionPagerAdapter consumptionPagerAdapter;
    private TextView tvMenu;
    //展示消费列表的fragment
    private boolean showFragment = false;

    @Override
    public void onCreate()
    {
        setContentView(R.layout.activity_consumption_record);
        ButterKnife.bind(this);
    }

    @Override
    public void onPostCreate()
    {
        initView();
    }

    private void initView()
    {
        setToolTitle(getString(R.string.title_consumption_record));
        consumptionPagerAdapter = new ConsumptionPagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(consumptionPagerAdapter);
        // A limit of 2 keeps the neighbouring pages alive off screen instead of recreating them on
        // each switch.
        viewPager.setOffscreenPageLimit(2);
        changeFragment(showFragment);
    }

    private void changeFragment(boolean isClassFragment)
    {
        if (isClassFragment)
        {
            showFragment = false;
            viewPager.setCurrentItem(1);
        }
        else
        {
            showFragment = true;
            viewPager.setCurrentItem(0);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        switch (resultCode)
        {
            case RESULT_OK:
                switch (requestCode)
                {
                    // Handled only when the result is RESULT_OK. The position and count extras go
                    // to the fragment at index 1, which the cast requires to be a
                    // ConsumptionClassFragment.
                    case ConsumptionClassDetailsActivity.REQUEST_CODE:
                        int position = data.getExtras().getInt("position");
                        String count = data.getExtras().getString("count");
                        ((ConsumptionClassFragment)consumptionPagerAdapter.getItem(1)).updateClassCount(position, count);
                        break;
                }
                break;
        }
    }

    @Override
    public void whenDestroy()
    {

    }

    @Override
    public void onBackPressed()
    {
        super.onBackPressed();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu)
    {
        getMenuInflater().inflate(R.menu.menu_contact, menu);
        MenuItem menuItem = menu.findItem(R.id.menu_item);
        // The menu item's action view serves as a text label, and the listener below handles taps
        // on it.
        tvMenu = (TextView)menuItem.getActionView();
        tvMenu.setText(getString(R.string.title_consumption_customer));
        tvMenu.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // The label reads classify while page 1 is shown and customer while page 0 is
                // shown, starting with customer.
                if (showFragment)
                {
                    changeFragment(showFragment);
                    tvMenu.setText(getString(R.string.title_consumption_classify));
                }
                else
                {
                    changeFragment(showFragment);
                    tvMenu.setText(getString(R.string.title_consumption_customer));
                }
            }
        });
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        switch (item.getItemId())
        {
            // Home goes back, and the event still reaches super afterwards.
            case android.R.id.home:
                onBackPressed();
                break;
        }
        return super.onOptionsItemSelected(item);
    }
}
