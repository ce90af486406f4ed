/*
 * Binds the report screen's views into a ReportFragment. bind looks up each view in the source by
 * resource id, casts it and stores it in the matching field. For nine clickable text views it also
 * installs a debounced listener that forwards to target.onViewClicked. unbind sets the same
 * fifteen fields back to null, so bind must run again before the fields are used after an unbind.
 */
package com.victor.android.oa.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

/**
 * The type parameter lets this binder serve ReportFragment subclasses too, since it only uses
 * fields and the onViewClicked method declared on ReportFragment.
 */
public class ReportFragment$$ViewBinder<T extends ReportFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the root the fragment passed to ButterKnife.bind, and finder searches inside it. The
   * description strings are used only in error messages.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error that names the description when the id is absent, and
    // castView does the same when the view has the wrong type. A layout missing any of these views
    // therefore breaks binding at once instead of leaving a null field to crash later.
    view = finder.findRequiredView(source, 2131559902, "field 'titleReportCustomerAnalysis'");
    target.titleReportCustomerAnalysis = (TextView) finder.castView(view, 2131559902, "field 'titleReportCustomerAnalysis'");
    view = finder.findRequiredView(source, 2131559903, "field 'lyCustomer'");
    target.lyCustomer = (LinearLayout) finder.castView(view, 2131559903, "field 'lyCustomer'");
    view = finder.findRequiredView(source, 2131559907, "field 'titleReportPerformanceAnalysis'");
    target.titleReportPerformanceAnalysis = (TextView) finder.castView(view, 2131559907, "field 'titleReportPerformanceAnalysis'");
    view = finder.findRequiredView(source, 2131559908, "field 'lyPerformance'");
    target.lyPerformance = (LinearLayout) finder.castView(view, 2131559908, "field 'lyPerformance'");
    view = finder.findRequiredView(source, 2131559911, "field 'titleReportReturnAnalysis'");
    target.titleReportReturnAnalysis = (TextView) finder.castView(view, 2131559911, "field 'titleReportReturnAnalysis'");
    view = finder.findRequiredView(source, 2131559912, "field 'lyReturnAnalysis'");
    target.lyReturnAnalysis = (LinearLayout) finder.castView(view, 2131559912, "field 'lyReturnAnalysis'");
    // From here on each view is both a field and a click source. The description names both, so a
    // missing view is reported against either use.
    view = finder.findRequiredView(source, 2131559904, "field 'tvCustomerNumber' and method 'onViewClicked'");
    target.tvCustomerNumber = (TextView) finder.castView(view, 2131559904, "field 'tvCustomerNumber'");
    // DebouncingOnClickListener drops a click that arrives while an earlier click is still being
    // handled, so a quick double tap starts one screen, not two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View clickedView
      ) {
        // All nine listeners call the same method, and the fragment tells them apart by the
        // clicked view's id.
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, 2131559905, "field 'tvCustomerType' and method 'onViewClicked'");
    target.tvCustomerType = (TextView) finder.castView(view, 2131559905, "field 'tvCustomerType'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View clickedView
      ) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, 2131559906, "field 'tvPartner' and method 'onViewClicked'");
    target.tvPartner = (TextView) finder.castView(view, 2131559906, "field 'tvPartner'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View clickedView
      ) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, 2131559909, "field 'tvSalesVolume' and method 'onViewClicked'");
    target.tvSalesVolume = (TextView) finder.castView(view, 2131559909, "field 'tvSalesVolume'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View clickedView
      ) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, 2131559910, "field 'tvRankingList' and method 'onViewClicked'");
    target.tvRankingList = (TextView) finder.castView(view, 2131559910, "field 'tvRankingList'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View clickedView
      ) {
        target.onViewClicked(clickedView);
      }
    });
    // This view is looked up and wired the same way as the others, with its own resource id.
    view = finder.findRequiredView(source, 2131558968, "field 'tvProduct' and method 'onViewClicked'");
    target.tvProduct = (TextView) finder.castView(view, 2131558968, "field 'tvProduct'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View clickedView
      ) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, 2131559913, "field 'tvReturnTheAmount' and method 'onViewClicked'");
    target.tvReturnTheAmount = (TextView) finder.castView(view, 2131559913, "field 'tvReturnTheAmount'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View clickedView
      ) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, 2131559914, "field 'tvReturnType' and method 'onViewClicked'");
    target.tvReturnType = (TextView) finder.castView(view, 2131559914, "field 'tvReturnType'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View clickedView
      ) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, 2131559915, "field 'tvReturnPeople' and method 'onViewClicked'");
    target.tvReturnPeople = (TextView) finder.castView(view, 2131559915, "field 'tvReturnPeople'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View clickedView
      ) {
        target.onViewClicked(clickedView);
      }
    });
  }

  /**
   * Clears every field that bind assigned, so the fragment keeps no references to a destroyed
   * view. The click listeners are not removed here; they stay on the views themselves.
   */
  @Override public void unbind(T target) {
    target.titleReportCustomerAnalysis = null;
    target.lyCustomer = null;
    target.titleReportPerformanceAnalysis = null;
    target.lyPerformance = null;
    target.titleReportReturnAnalysis = null;
    target.lyReturnAnalysis = null;
    target.tvCustomerNumber = null;
    target.tvCustomerType = null;
    target.tvPartner = null;
    target.tvSalesVolume = null;
    target.tvRankingList = null;
    target.tvProduct = null;
    target.tvReturnTheAmount = null;
    target.tvReturnType = null;
    target.tvReturnPeople = null;
  }
}
