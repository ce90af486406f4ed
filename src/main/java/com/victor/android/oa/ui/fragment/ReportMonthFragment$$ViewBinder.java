/*
 * Binds ReportMonthFragment's view fields to its inflated layout and sends taps on its three tab
 * labels to onViewClicked. bind looks up each view by resource id and casts it into the matching
 * field. The three tabs also get a click listener each. unbind nulls every field that bind set,
 * and the fragment calls it from onDestroyView.
 */
package com.victor.android.oa.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class ReportMonthFragment$$ViewBinder<T extends ReportMonthFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup. Each view is found as required, so a missing id fails
    // with the quoted description instead of leaving the field null.
    View view;
    view = finder.findRequiredView(source, 2131559916, "field 'tvLineChart' and method 'onViewClicked'");
    target.tvLineChart = finder.castView(view, 2131559916, "field 'tvLineChart'");
    // DebouncingOnClickListener drops taps that arrive before a just-handled tap is released. All
    // three tabs call the same target method, which tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, 2131559917, "field 'tvColumnChart' and method 'onViewClicked'");
    target.tvColumnChart = finder.castView(view, 2131559917, "field 'tvColumnChart'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, 2131559918, "field 'tvForm' and method 'onViewClicked'");
    target.tvForm = finder.castView(view, 2131559918, "field 'tvForm'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The chart, form, scroll and unit views from here on are bound as fields only and get no
    // listeners.
    view = finder.findRequiredView(source, 2131559919, "field 'lineChart'");
    target.lineChart = finder.castView(view, 2131559919, "field 'lineChart'");
    view = finder.findRequiredView(source, 2131559920, "field 'columnChart'");
    target.columnChart = finder.castView(view, 2131559920, "field 'columnChart'");
    view = finder.findRequiredView(source, 2131559390, "field 'rlForm'");
    target.rlForm = finder.castView(view, 2131559390, "field 'rlForm'");
    view = finder.findRequiredView(source, 2131559924, "field 'lyForm'");
    target.lyForm = finder.castView(view, 2131559924, "field 'lyForm'");
    view = finder.findRequiredView(source, 2131559921, "field 'lineChartAll'");
    target.lineChartAll = finder.castView(view, 2131559921, "field 'lineChartAll'");
    view = finder.findRequiredView(source, 2131559922, "field 'columnChartAll'");
    target.columnChartAll = finder.castView(view, 2131559922, "field 'columnChartAll'");
    view = finder.findRequiredView(source, 2131558520, "field 'sv'");
    target.sv = finder.castView(view, 2131558520, "field 'sv'");
    view = finder.findRequiredView(source, 2131559926, "field 'lyFormAll'");
    target.lyFormAll = finder.castView(view, 2131559926, "field 'lyFormAll'");
    view = finder.findRequiredView(source, 2131559925, "field 'svAll'");
    target.svAll = finder.castView(view, 2131559925, "field 'svAll'");
    view = finder.findRequiredView(source, 2131559923, "field 'tvUnit'");
    target.tvUnit = finder.castView(view, 2131559923, "field 'tvUnit'");
  }

  /**
   * Clears all thirteen fields set by bind, so the fragment holds no views after its view is
   * destroyed.
   */
  @Override
  public void unbind(T target) {
    target.tvLineChart = null;
    target.tvColumnChart = null;
    target.tvForm = null;
    target.lineChart = null;
    target.columnChart = null;
    target.rlForm = null;
    target.lyForm = null;
    target.lineChartAll = null;
    target.columnChartAll = null;
    target.sv = null;
    target.lyFormAll = null;
    target.svAll = null;
    target.tvUnit = null;
  }
}
