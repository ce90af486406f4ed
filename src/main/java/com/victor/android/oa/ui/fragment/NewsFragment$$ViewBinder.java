/*
 * Wires NewsFragment's three row views from a source view: each is looked up as a required view,
 * cast into its matching field and given a debouncing click listener that forwards to
 * onViewClicked, so all three rows share one handler. unbind sets the fields back to null.
 */
package com.victor.android.oa.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class NewsFragment$$ViewBinder<T extends NewsFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A required lookup fails if the view is absent, so the layout must contain all three rows for
    // binding to succeed.
    view = finder.findRequiredView(source, 2131559877, "field 'rlNotice' and method 'onViewClicked'");
    target.rlNotice = finder.castView(view, 2131559877, "field 'rlNotice'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, 2131559881, "field 'rlRemind' and method 'onViewClicked'");
    target.rlRemind = finder.castView(view, 2131559881, "field 'rlRemind'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, 2131559885, "field 'rlReport' and method 'onViewClicked'");
    target.rlReport = finder.castView(view, 2131559885, "field 'rlReport'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Only the fields are cleared; the click listeners stay attached to the views.
   */
  @Override public void unbind(T target) {
    target.rlNotice = null;
    target.rlRemind = null;
    target.rlReport = null;
  }
}
