/*
 * Connects the views of the time-selection screen to the fields of the activity passed as target,
 * and sends clicks on most of them to that activity's single onViewClicked handler. bind looks up
 * each view in source by resource id, casts it to the field's type and stores it. For a clickable
 * view it then attaches a listener, before the shared local is reused for the next lookup. unbind
 * nulls the same twenty-one fields, so both methods must change together when a field is added or
 * removed.
 */
package com.victor.android.oa.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

/**
 * Generated code from Butter Knife. Do not modify!
 */
public class SelectTimeActivity$$ViewBinder<T extends com.victor.android.oa.ui.activity.SelectTimeActivity> implements ButterKnife.ViewBinder<T> {

  /**
   * When the activity calls ButterKnife.bind(this), source and target are that same activity:
   * source is searched for views and target receives them.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local holds each looked-up view in turn, so each listener must be attached right after
    // its own lookup, before the variable is reassigned.
    View view;
    // findRequiredView fails with an error naming this description text when the id is not in the
    // layout, so the layout must contain every view listed here.
    view = finder.findRequiredView(source, 2131559450, "field 'lyThisYear' and method 'onViewClicked'");
    // castView converts the found view to the declared type of lyThisYear, and uses the
    // description in its error if the view has another type.
    target.lyThisYear = finder.castView(view, 2131559450, "field 'lyThisYear'");
    // The debouncing listener ignores a click that arrives while an earlier click is still being
    // handled, so a quick double tap does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // Every listener passes the clicked view itself, and onViewClicked chooses the action by
        // that view's id.
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, 2131559452, "field 'lyLastYear' and method 'onViewClicked'");
    target.lyLastYear = finder.castView(view, 2131559452, "field 'lyLastYear'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The next-year row is bound with no listener, so tapping it calls nothing. The next-season
    // and next-month rows below are bound the same way.
    view = finder.findRequiredView(source, 2131559454, "field 'lyNextYear'");
    target.lyNextYear = finder.castView(view, 2131559454, "field 'lyNextYear'");
    view = finder.findRequiredView(source, 2131559455, "field 'lyThisSeason' and method 'onViewClicked'");
    target.lyThisSeason = finder.castView(view, 2131559455, "field 'lyThisSeason'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, 2131559457, "field 'lyLastSeason' and method 'onViewClicked'");
    target.lyLastSeason = finder.castView(view, 2131559457, "field 'lyLastSeason'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, 2131559459, "field 'lyNextSeason'");
    target.lyNextSeason = finder.castView(view, 2131559459, "field 'lyNextSeason'");
    view = finder.findRequiredView(source, 2131559460, "field 'lyThisMonth' and method 'onViewClicked'");
    target.lyThisMonth = finder.castView(view, 2131559460, "field 'lyThisMonth'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, 2131559462, "field 'lyLastMonth' and method 'onViewClicked'");
    target.lyLastMonth = finder.castView(view, 2131559462, "field 'lyLastMonth'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, 2131559464, "field 'lyNextMonth'");
    target.lyNextMonth = finder.castView(view, 2131559464, "field 'lyNextMonth'");
    view = finder.findRequiredView(source, 2131559465, "field 'lyUserDefined' and method 'onViewClicked'");
    target.lyUserDefined = finder.castView(view, 2131559465, "field 'lyUserDefined'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The start and end rows go to the same handler, which opens the date pickers for a custom
    // range.
    view = finder.findRequiredView(source, 2131559467, "field 'lyStart' and method 'onViewClicked'");
    target.lyStart = finder.castView(view, 2131559467, "field 'lyStart'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, 2131559468, "field 'lyEnd' and method 'onViewClicked'");
    target.lyEnd = finder.castView(view, 2131559468, "field 'lyEnd'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The two text views get no listeners; they only display the chosen start and end dates.
    view = finder.findRequiredView(source, 2131558562, "field 'tvStartTime'");
    target.tvStartTime = finder.castView(view, 2131558562, "field 'tvStartTime'");
    view = finder.findRequiredView(source, 2131558567, "field 'tvEndTime'");
    target.tvEndTime = finder.castView(view, 2131558567, "field 'tvEndTime'");
    // The check boxes are clickable too and call the same handler as their rows, so tapping either
    // the box or its row selects the same option.
    view = finder.findRequiredView(source, 2131559451, "field 'ivThisYear' and method 'onViewClicked'");
    target.ivThisYear = finder.castView(view, 2131559451, "field 'ivThisYear'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, 2131559453, "field 'ivLastYear' and method 'onViewClicked'");
    target.ivLastYear = finder.castView(view, 2131559453, "field 'ivLastYear'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, 2131559456, "field 'ivThisSeason' and method 'onViewClicked'");
    target.ivThisSeason = finder.castView(view, 2131559456, "field 'ivThisSeason'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, 2131559458, "field 'ivLastSeason' and method 'onViewClicked'");
    target.ivLastSeason = finder.castView(view, 2131559458, "field 'ivLastSeason'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, 2131559461, "field 'ivThisMonth' and method 'onViewClicked'");
    target.ivThisMonth = finder.castView(view, 2131559461, "field 'ivThisMonth'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, 2131559463, "field 'ivLastMonth' and method 'onViewClicked'");
    target.ivLastMonth = finder.castView(view, 2131559463, "field 'ivLastMonth'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, 2131559466, "field 'ivUserDefined' and method 'onViewClicked'");
    target.ivUserDefined = finder.castView(view, 2131559466, "field 'ivUserDefined'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  /**
   * Clears every field set in bind, so the activity no longer holds these views; the listeners
   * attached in bind are not removed here.
   */
  @Override
  public void unbind(T target) {
    target.lyThisYear = null;
    target.lyLastYear = null;
    target.lyNextYear = null;
    target.lyThisSeason = null;
    target.lyLastSeason = null;
    target.lyNextSeason = null;
    target.lyThisMonth = null;
    target.lyLastMonth = null;
    target.lyNextMonth = null;
    target.lyUserDefined = null;
    target.lyStart = null;
    target.lyEnd = null;
    target.tvStartTime = null;
    target.tvEndTime = null;
    target.ivThisYear = null;
    target.ivLastYear = null;
    target.ivThisSeason = null;
    target.ivLastSeason = null;
    target.ivThisMonth = null;
    target.ivLastMonth = null;
    target.ivUserDefined = null;
  }
}
