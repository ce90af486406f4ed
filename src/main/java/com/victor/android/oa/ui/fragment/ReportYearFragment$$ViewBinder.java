/*
 * Wires ReportYearFragment to its inflated layout. bind looks up each of the fragment's thirteen
 * view fields by resource id in the source, casts the view to the field's type and assigns it. It
 * also attaches click listeners to the three tab labels, so each click reaches the fragment's
 * onViewClicked with the clicked view. unbind nulls the same thirteen fields, so the fragment can
 * only use them between a bind and the following unbind.
 */
package com.victor.android.oa.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.victor.android.oa.R;

public class ReportYearFragment$$ViewBinder<T extends ReportYearFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails, with this description in its message, when the id is absent from the
    // source. A layout lacking any of these ids therefore stops binding at that view instead of
    // leaving the field null.
    view = finder.findRequiredView(source, R.id.tv_line_chart, "field 'tvLineChart' and method 'onViewClicked'");
    target.tvLineChart = finder.castView(view, R.id.tv_line_chart, "field 'tvLineChart'");
    // The debouncing listener filters rapid repeat clicks. The view variable is reused for the
    // next lookup, so each listener must be attached before view is reassigned.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_column_chart, "field 'tvColumnChart' and method 'onViewClicked'");
    target.tvColumnChart = finder.castView(view, R.id.tv_column_chart, "field 'tvColumnChart'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_form, "field 'tvForm' and method 'onViewClicked'");
    target.tvForm = finder.castView(view, R.id.tv_form, "field 'tvForm'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The views from here on get no listeners, so the lookup and the cast are folded into one
    // expression.
    target.lineChart = finder.castView(finder.findRequiredView(source, R.id.line_chart, "field 'lineChart'"), R.id.line_chart, "field 'lineChart'");
    target.columnChart = finder.castView(finder.findRequiredView(source, R.id.column_chart, "field 'columnChart'"), R.id.column_chart, "field 'columnChart'");
    target.rlForm = finder.castView(finder.findRequiredView(source, R.id.rl_form, "field 'rlForm'"), R.id.rl_form, "field 'rlForm'");
    target.lyForm = finder.castView(finder.findRequiredView(source, R.id.ly_form, "field 'lyForm'"), R.id.ly_form, "field 'lyForm'");
    target.lineChartAll = finder.castView(finder.findRequiredView(source, R.id.line_chart_all, "field 'lineChartAll'"), R.id.line_chart_all, "field 'lineChartAll'");
    target.columnChartAll = finder.castView(finder.findRequiredView(source, R.id.column_chart_all, "field 'columnChartAll'"), R.id.column_chart_all, "field 'columnChartAll'");
    target.sv = finder.castView(finder.findRequiredView(source, R.id.sv, "field 'sv'"), R.id.sv, "field 'sv'");
    target.lyFormAll = finder.castView(finder.findRequiredView(source, R.id.ly_form_all, "field 'lyFormAll'"), R.id.ly_form_all, "field 'lyFormAll'");
    target.svAll = finder.castView(finder.findRequiredView(source, R.id.sv_all, "field 'svAll'"), R.id.sv_all, "field 'svAll'");
    target.tvUnit = finder.castView(finder.findRequiredView(source, R.id.tv_unit, "field 'tvUnit'"), R.id.tv_unit, "field 'tvUnit'");
  }

  @Override
  public void unbind(T target) {
    // Clearing every field drops the fragment's references to the destroyed view tree. The click
    // listeners stay on the views themselves.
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
