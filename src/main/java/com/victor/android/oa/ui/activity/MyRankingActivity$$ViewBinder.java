/*
 * Binds the four views of MyRankingActivity: the date text, the date icon, the tab strip and the
 * pager. unbind nulls those same fields.
 */
package com.victor.android.oa.ui.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.victor.android.oa.ui.widget.slidingtabs.SlidingTabLayout;

public class MyRankingActivity$$ViewBinder<T extends com.victor.android.oa.ui.activity.MyRankingActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131558698, "field 'tvDate'");
    target.tvDate = finder.castView(view, 2131558698, "field 'tvDate'");
    view = finder.findRequiredView(source, 2131559264, "field 'ivDate'");
    target.ivDate = finder.castView(view, 2131559264, "field 'ivDate'");
    view = finder.findRequiredView(source, 2131558764, "field 'strip'");
    target.strip = finder.castView(view, 2131558764, "field 'strip'");
    view = finder.findRequiredView(source, 2131558766, "field 'pager'");
    target.pager = finder.castView(view, 2131558766, "field 'pager'");
  }

  @Override
  public void unbind(T target) {
    target.tvDate = null;
    target.ivDate = null;
    target.strip = null;
    target.pager = null;
  }
}
