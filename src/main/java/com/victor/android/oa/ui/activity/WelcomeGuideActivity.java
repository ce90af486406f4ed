package com.victor.android.oa.ui.activity;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.victor.android.oa.R;
import com.victor.android.oa.base.tools.SpUtils;
import com.victor.android.oa.base.ui.BaseActivity;
import com.victor.android.oa.ui.adapter.GuideViewPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 首次启动引导页. SplashActivity opens it while "first_open" is not set. The enter button shows on
 * the last page; it sets first_open to true, so the guide shows once, and goes back to the splash.
 */
public class WelcomeGuideActivity extends BaseActivity implements ViewPager.OnPageChangeListener, View.OnClickListener {
    @Bind(R.id.vp_guide)
    ViewPager vpGuide;
    @Bind(R.id.btn_enter)
    Button btnEnter;

    /**
     * One page per image, in this order.
     */
    private static final int[] GUIDE_IMAGES = {R.drawable.guide_1, R.drawable.guide_2, R.drawable.guide_3};

    @Override
    public void onCreate() {
        setContentView(R.layout.activity_welcome_guide);
        ButterKnife.bind(this);
    }

    @Override
    public void onPostCreate() {
        List<View> pageViews = new ArrayList<>();
        for (int i = 0; i < GUIDE_IMAGES.length; i++) {
            ImageView imageView = new ImageView(this);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            imageView.setImageResource(GUIDE_IMAGES[i]);
            pageViews.add(imageView);
        }
        vpGuide.setAdapter(new GuideViewPagerAdapter(pageViews));
        vpGuide.addOnPageChangeListener(this);
        // The first page is shown without onPageSelected firing, so the button starts hidden.
        btnEnter.setVisibility(View.GONE);
        btnEnter.setOnClickListener(this);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Only the last page offers the way in.
        btnEnter.setVisibility(position == GUIDE_IMAGES.length - 1 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onClick(View v) {
        // Marks the guide as seen, then restarts the splash, which now takes its normal path.
        SpUtils.putBoolean(this, "first_open", true);
        startActivity(new Intent(this, SplashActivity.class));
        finish();
    }

    @Override
    public void whenDestroy() {

    }
}
