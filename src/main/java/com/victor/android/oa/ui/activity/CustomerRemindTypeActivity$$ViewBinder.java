/*
 * Binds three clickable rows of CustomerRemindTypeActivity. For each row, bind looks the view up
 * by its integer id, stores it in the matching field and sets a click listener. Each listener
 * forwards to the target's onViewClicked, which tells the rows apart by view id. unbind clears the
 * three fields, but the click listeners set on the views stay in place.
 */
package com.victor.android.oa.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class CustomerRemindTypeActivity$$ViewBinder<T extends CustomerRemindTypeActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131559169, "field 'rlRemindDay' and method 'onViewClicked'");
    target.rlRemindDay = finder.castView(view, 2131559169, "field 'rlRemindDay'");
    // ButterKnife's debouncing listener drops rapid repeat clicks, so a double tap does not start
    // the next screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, 2131559170, "field 'rlRemindMonth' and method 'onViewClicked'");
    target.rlRemindMonth = finder.castView(view, 2131559170, "field 'rlRemindMonth'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, 2131559171, "field 'rlAddedDay' and method 'onViewClicked'");
    target.rlAddedDay = finder.castView(view, 2131559171, "field 'rlAddedDay'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.rlRemindDay = null;
    target.rlRemindMonth = null;
    target.rlAddedDay = null;
  }
}
