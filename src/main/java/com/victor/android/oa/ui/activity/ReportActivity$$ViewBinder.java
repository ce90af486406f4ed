/*
 * Connects ReportActivity's fifteen view fields to views found in its layout and routes nine of
 * those views' clicks back to the activity. bind looks up each view by its numeric id through the
 * finder, casts it to the field's declared type and stores it directly on the target, which is why
 * the activity's fields must stay non-private. The three section titles and three section layouts
 * are bound as fields only. Every clickable text view also gets a listener that forwards to the
 * single target.onViewClicked. unbind clears the same fifteen fields.
 */
package com.victor.android.oa.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class ReportActivity$$ViewBinder<T extends com.victor.android.oa.ui.activity.ReportActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup is required: if the source lacks any of these ids, findRequiredView throws at
   * bind time, and the quoted text only names the field or method in that error. So bind must run
   * after the activity's content view is set, as ReportActivity.onCreate does.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131559902, "field 'titleReportCustomerAnalysis'");
    target.titleReportCustomerAnalysis = finder.castView(view, 2131559902, "field 'titleReportCustomerAnalysis'");
    view = finder.findRequiredView(source, 2131559904, "field 'tvCustomerNumber' and method 'onViewClicked'");
    target.tvCustomerNumber = finder.castView(view, 2131559904, "field 'tvCustomerNumber'");
    // All nine listeners forward to the same onViewClicked, which tells the views apart by
    // v.getId(). The debouncing listener drops repeat clicks that arrive in quick succession, so a
    // fast double tap does not start the same screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, 2131559905, "field 'tvCustomerType' and method 'onViewClicked'");
    target.tvCustomerType = finder.castView(view, 2131559905, "field 'tvCustomerType'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, 2131559906, "field 'tvPartner' and method 'onViewClicked'");
    target.tvPartner = finder.castView(view, 2131559906, "field 'tvPartner'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Section containers are stored only, with no listener, so tapping the empty space of a
    // section does nothing.
    view = finder.findRequiredView(source, 2131559903, "field 'lyCustomer'");
    target.lyCustomer = finder.castView(view, 2131559903, "field 'lyCustomer'");
    view = finder.findRequiredView(source, 2131559907, "field 'titleReportPerformanceAnalysis'");
    target.titleReportPerformanceAnalysis = finder.castView(view, 2131559907, "field 'titleReportPerformanceAnalysis'");
    view = finder.findRequiredView(source, 2131559909, "field 'tvSalesVolume' and method 'onViewClicked'");
    target.tvSalesVolume = finder.castView(view, 2131559909, "field 'tvSalesVolume'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, 2131559910, "field 'tvRankingList' and method 'onViewClicked'");
    target.tvRankingList = finder.castView(view, 2131559910, "field 'tvRankingList'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, 2131558968, "field 'tvProduct' and method 'onViewClicked'");
    target.tvProduct = finder.castView(view, 2131558968, "field 'tvProduct'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, 2131559908, "field 'lyPerformance'");
    target.lyPerformance = finder.castView(view, 2131559908, "field 'lyPerformance'");
    view = finder.findRequiredView(source, 2131559911, "field 'titleReportReturnAnalysis'");
    target.titleReportReturnAnalysis = finder.castView(view, 2131559911, "field 'titleReportReturnAnalysis'");
    view = finder.findRequiredView(source, 2131559913, "field 'tvReturnTheAmount' and method 'onViewClicked'");
    target.tvReturnTheAmount = finder.castView(view, 2131559913, "field 'tvReturnTheAmount'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, 2131559914, "field 'tvReturnType' and method 'onViewClicked'");
    target.tvReturnType = finder.castView(view, 2131559914, "field 'tvReturnType'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, 2131559915, "field 'tvReturnPeople' and method 'onViewClicked'");
    target.tvReturnPeople = finder.castView(view, 2131559915, "field 'tvReturnPeople'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, 2131559912, "field 'lyReturnAnalysis'");
    target.lyReturnAnalysis = finder.castView(view, 2131559912, "field 'lyReturnAnalysis'");
  }

  /**
   * Drops the activity's references in the same order as bind. The listeners stay attached to the
   * views themselves, and any use of these fields after unbind and before a new bind throws
   * NullPointerException.
   */
  @Override public void unbind(T target) {
    target.titleReportCustomerAnalysis = null;
    target.tvCustomerNumber = null;
    target.tvCustomerType = null;
    target.tvPartner = null;
    target.lyCustomer = null;
    target.titleReportPerformanceAnalysis = null;
    target.tvSalesVolume = null;
    target.tvRankingList = null;
    target.tvProduct = null;
    target.lyPerformance = null;
    target.titleReportReturnAnalysis = null;
    target.tvReturnTheAmount = null;
    target.tvReturnType = null;
    target.tvReturnPeople = null;
    target.lyReturnAnalysis = null;
  }
}
