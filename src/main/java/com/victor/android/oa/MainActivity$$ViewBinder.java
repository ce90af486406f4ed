/*
 * Connects MainActivity's four view fields to the views with matching ids in source. For each one,
 * findRequiredView looks up the view and fails with the quoted field description if it is missing,
 * and castView casts it to the field's type. unbind clears the same four fields so the activity no
 * longer holds those views.
 */
package com.victor.android.oa;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.victor.android.oa.ui.widget.slidingtabs.SlidingTabLayout;

public class MainActivity$$ViewBinder<T extends MainActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar_title, "field 'toolbarTitle'");
    target.toolbarTitle = finder.castView(view, R.id.toolbar_title, "field 'toolbarTitle'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.strip, "field 'strip'");
    target.strip = finder.castView(view, R.id.strip, "field 'strip'");
    view = finder.findRequiredView(source, R.id.viewpager, "field 'pager'");
    target.pager = finder.castView(view, R.id.viewpager, "field 'pager'");
  }

  @Override public void unbind(T target) {
    target.toolbarTitle = null;
    target.toolbar = null;
    target.strip = null;
    target.pager = null;
  }
}
