/*
 * Binds the customer detail screen's tab strip, divider line and ViewPager to their layout views.
 * viewLine is a plain View, so it is assigned without a cast, and unbind nulls all three fields.
 */
package com.victor.android.oa.ui.activity;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.ButterKnife;

import com.victor.android.oa.R;
import com.victor.android.oa.ui.widget.slidingtabs.SlidingTabLayout;

public class CustomerPageDetailsActivity$$ViewBinder<T extends CustomerPageDetailsActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.strip, "field 'strip'");
    target.strip = finder.castView(view, R.id.strip, "field 'strip'");
    view = finder.findRequiredView(source, R.id.viewLine, "field 'viewLine'");
    target.viewLine = view;
    view = finder.findRequiredView(source, R.id.pager, "field 'pager'");
    target.pager = finder.castView(view, R.id.pager, "field 'pager'");
  }

  @Override
  public void unbind(T target) {
    target.strip = null;
    target.viewLine = null;
    target.pager = null;
  }
}
