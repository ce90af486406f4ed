/*
 * Connects ReportWeekFragment's view fields to the views of its inflated layout and releases them
 * again. bind looks up each view by resource id, casts it to the field's type and assigns it to
 * the target. The three tab labels also get click listeners that forward to the fragment's
 * onViewClicked. unbind sets the same thirteen fields back to null, so it has to mirror every
 * assignment made in bind.
 */
package com.victor.android.oa.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.victor.android.oa.R;

import lecho.lib.hellocharts.view.ColumnChartView;
import lecho.lib.hellocharts.view.LineChartView;

public class ReportWeekFragment$$ViewBinder<T extends ReportWeekFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with this description when the id is absent from source, so every one
    // of these ids must exist in the layout being bound.
    view = (View) finder.findRequiredView(source, R.id.tv_line_chart, "field 'tvLineChart' and method 'onViewClicked'");
    // castView fails with the field description if the view found under this id is not a TextView.
    target.tvLineChart = (TextView) finder.castView(view, R.id.tv_line_chart, "field 'tvLineChart'");
    // The debouncing listener keeps a rapid double tap from reaching onViewClicked twice. All
    // three tabs share the same handler, which tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.tv_column_chart, "field 'tvColumnChart' and method 'onViewClicked'");
    target.tvColumnChart = (TextView) finder.castView(view, R.id.tv_column_chart, "field 'tvColumnChart'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.tv_form, "field 'tvForm' and method 'onViewClicked'");
    target.tvForm = (TextView) finder.castView(view, R.id.tv_form, "field 'tvForm'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The remaining views are bound without listeners, so each lookup and cast is done inline and
    // the local view variable is not reused.
    target.lineChart = (LineChartView) finder.castView((View) finder.findRequiredView(source, R.id.lineChart, "field 'lineChart'"), R.id.lineChart, "field 'lineChart'");
    target.columnChart = (ColumnChartView) finder.castView((View) finder.findRequiredView(source, R.id.columnChart, "field 'columnChart'"), R.id.columnChart, "field 'columnChart'");
    target.rlForm = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_form, "field 'rlForm'"), R.id.rl_form, "field 'rlForm'");
    target.lyForm = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ly_form, "field 'lyForm'"), R.id.ly_form, "field 'lyForm'");
    target.lineChartAll = (LineChartView) finder.castView((View) finder.findRequiredView(source, R.id.lineChartAll, "field 'lineChartAll'"), R.id.lineChartAll, "field 'lineChartAll'");
    target.columnChartAll = (ColumnChartView) finder.castView((View) finder.findRequiredView(source, R.id.columnChartAll, "field 'columnChartAll'"), R.id.columnChartAll, "field 'columnChartAll'");
    target.sv = (ScrollView) finder.castView((View) finder.findRequiredView(source, R.id.sv, "field 'sv'"), R.id.sv, "field 'sv'");
    target.lyFormAll = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ly_form_all, "field 'lyFormAll'"), R.id.ly_form_all, "field 'lyFormAll'");
    target.svAll = (ScrollView) finder.castView((View) finder.findRequiredView(source, R.id.sv_all, "field 'svAll'"), R.id.sv_all, "field 'svAll'");
    target.tvUnit = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_unit, "field 'tvUnit'"), R.id.tv_unit, "field 'tvUnit'");
  }

  @Override
  public void unbind(T target) {
    // Clearing the references lets the fragment let go of its views once they are destroyed. A
    // field assigned in bind but left out here would stay reachable through the fragment.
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
