/*
 * Connects ReportPageChartActivity's seven view fields to views in its layout and wires the two
 * scope toggles. bind looks each view up by numeric id, throwing if any is absent, and stores it
 * on the target. Only the two layout rows forward clicks to target.onViewClicked; the text views
 * inside them are kept so the activity can recolor them. unbind nulls the same seven fields.
 */
package com.victor.android.oa.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.victor.android.oa.ui.widget.NoScrollViewPager;
import com.victor.android.oa.ui.widget.slidingtabs.SlidingTabLayout;

public class ReportPageChartActivity$$ViewBinder<T extends com.victor.android.oa.ui.activity.ReportPageChartActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131558764, "field 'strip'");
    target.strip = finder.castView(view, 2131558764, "field 'strip'");
    view = finder.findRequiredView(source, 2131558765, "field 'viewLine'");
    // No castView here because the field is a plain View, so any view type found at this id is
    // accepted.
    target.viewLine = view;
    view = finder.findRequiredView(source, 2131558766, "field 'pager'");
    target.pager = finder.castView(view, 2131558766, "field 'pager'");
    view = finder.findRequiredView(source, 2131559505, "field 'tvReportOfMine'");
    target.tvReportOfMine = finder.castView(view, 2131559505, "field 'tvReportOfMine'");
    view = finder.findRequiredView(source, 2131559507, "field 'tvReportOfAll'");
    target.tvReportOfAll = finder.castView(view, 2131559507, "field 'tvReportOfAll'");
    view = finder.findRequiredView(source, 2131559504, "field 'lyReportOfMine' and method 'onViewClicked'");
    target.lyReportOfMine = finder.castView(view, 2131559504, "field 'lyReportOfMine'");
    // Debounced like the other listener, so rapid repeat taps on a scope row collapse into one
    // onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, 2131559506, "field 'lyReportOfAll' and method 'onViewClicked'");
    target.lyReportOfAll = finder.castView(view, 2131559506, "field 'lyReportOfAll'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override public void unbind(T target) {
    target.strip = null;
    target.viewLine = null;
    target.pager = null;
    target.tvReportOfMine = null;
    target.tvReportOfAll = null;
    target.lyReportOfMine = null;
    target.lyReportOfAll = null;
  }
}
