package com.victor.android.oa.ui.activity;

import android.view.View;
import android.support.v4.view.ViewPager;

import butterknife.ButterKnife;

import com.victor.android.oa.R;
import com.victor.android.oa.ui.widget.slidingtabs.SlidingTabLayout;

public class TransactionActivity$$ViewBinder<T extends TransactionActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.strip, "field 'strip'");
    target.strip = (SlidingTabLayout) finder.castView(view, R.id.strip, "field 'strip'");
    view = finder.findRequiredView(source, R.id.pager, "field 'pager'");
    target.pager = (ViewPager) finder.castView(view, R.id.pager, "field 'pager'");
  }

  @Override public void unbind(T target) {
    target.strip = null;
    target.pager = null;
  }
}
