/*
 * Binds the tab strip and the view pager of OAApprovalForMeActivity by id, casting each one to its
 * widget class, and unbind clears both fields.
 */
package com.victor.android.oa.ui.activity;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.ButterKnife;

import com.victor.android.oa.ui.widget.slidingtabs.SlidingTabLayout;

public class OAApprovalForMeActivity$$ViewBinder<T extends OAApprovalForMeActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131558764, "field 'strip'");
    target.strip = (SlidingTabLayout) finder.castView(view, 2131558764, "field 'strip'");
    view = finder.findRequiredView(source, 2131558766, "field 'pager'");
    target.pager = (ViewPager) finder.castView(view, 2131558766, "field 'pager'");
  }

  @Override public void unbind(T target) {
    target.strip = null;
    target.pager = null;
  }
}
