/*
 * Binds an activity's view fields and click handlers to views found in a source, and clears those
 * fields again on unbind. bind looks up each view with findRequiredView, casts it into the
 * matching field on the target, and gives three of the views a DebouncingOnClickListener that
 * forwards to target.onViewClicked. unbind nulls the same fifteen fields that bind sets, so it
 * belongs after bind for the same target.
 */
package com.victor.android.oa.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class OAPerformanceActivity$$ViewBinder<T extends OAPerformanceActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup is required, so a view missing from the source makes findRequiredView fail. The
   * quoted description names the field, and for clickable views also the method, so the failure
   * message shows which binding broke.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup; the listeners capture only the final target, not this
    // variable, so reassigning it later does not affect them.
    View view;
    view = finder.findRequiredView(source, 2131559340, "field 'tvWeek'");
    target.tvWeek = finder.castView(view, 2131559340, "field 'tvWeek'");
    view = finder.findRequiredView(source, 2131559346, "field 'tvMonthTarget'");
    target.tvMonthTarget = finder.castView(view, 2131559346, "field 'tvMonthTarget'");
    view = finder.findRequiredView(source, 2131559347, "field 'tvMonthFinish'");
    target.tvMonthFinish = finder.castView(view, 2131559347, "field 'tvMonthFinish'");
    view = finder.findRequiredView(source, 2131559348, "field 'pbProgressMonth'");
    target.pbProgressMonth = finder.castView(view, 2131559348, "field 'pbProgressMonth'");
    view = finder.findRequiredView(source, 2131559349, "field 'tvSeasonTarget'");
    target.tvSeasonTarget = finder.castView(view, 2131559349, "field 'tvSeasonTarget'");
    view = finder.findRequiredView(source, 2131559350, "field 'tvSeasonFinish'");
    target.tvSeasonFinish = finder.castView(view, 2131559350, "field 'tvSeasonFinish'");
    view = finder.findRequiredView(source, 2131559351, "field 'pbProgressSeason'");
    target.pbProgressSeason = finder.castView(view, 2131559351, "field 'pbProgressSeason'");
    view = finder.findRequiredView(source, 2131559352, "field 'tvYearTarget'");
    target.tvYearTarget = finder.castView(view, 2131559352, "field 'tvYearTarget'");
    view = finder.findRequiredView(source, 2131559353, "field 'tvYearFinish'");
    target.tvYearFinish = finder.castView(view, 2131559353, "field 'tvYearFinish'");
    view = finder.findRequiredView(source, 2131559354, "field 'pbProgressYear'");
    target.pbProgressYear = finder.castView(view, 2131559354, "field 'pbProgressYear'");
    // One lookup serves both the field and the click source, so the description lists both.
    view = finder.findRequiredView(source, 2131559345, "field 'tvTargetHistory' and method 'onViewClicked'");
    target.tvTargetHistory = finder.castView(view, 2131559345, "field 'tvTargetHistory'");
    // The debouncing listener lets a burst of rapid taps through as one call to doClick, not one
    // call per tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        // The add, edit and history views all reach this same method, which tells them apart by
        // the clicked view's id.
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, 2131559356, "field 'tvAdd' and method 'onViewClicked'");
    target.tvAdd = finder.castView(view, 2131559356, "field 'tvAdd'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, 2131559357, "field 'tvEdit' and method 'onViewClicked'");
    target.tvEdit = finder.castView(view, 2131559357, "field 'tvEdit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // lyBtn gets no listener here; the activity only toggles its visibility.
    view = finder.findRequiredView(source, 2131559355, "field 'lyBtn'");
    target.lyBtn = finder.castView(view, 2131559355, "field 'lyBtn'");
    view = finder.findRequiredView(source, 2131559344, "field 'tvCurrentDate'");
    target.tvCurrentDate = finder.castView(view, 2131559344, "field 'tvCurrentDate'");
  }

  /**
   * Only the field references are cleared; the listeners set in bind stay attached to the views
   * themselves.
   */
  @Override public void unbind(T target) {
    target.tvWeek = null;
    target.tvMonthTarget = null;
    target.tvMonthFinish = null;
    target.pbProgressMonth = null;
    target.tvSeasonTarget = null;
    target.tvSeasonFinish = null;
    target.pbProgressSeason = null;
    target.tvYearTarget = null;
    target.tvYearFinish = null;
    target.pbProgressYear = null;
    target.tvTargetHistory = null;
    target.tvAdd = null;
    target.tvEdit = null;
    target.lyBtn = null;
    target.tvCurrentDate = null;
  }
}
