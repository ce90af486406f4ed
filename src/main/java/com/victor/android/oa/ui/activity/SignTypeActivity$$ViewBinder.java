/*
 * Looks up the two rows of SignTypeActivity, stores them into its fields and routes taps on either
 * to onViewClicked, which tells them apart by view id; unbind clears both fields.
 */
package com.victor.android.oa.ui.activity;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.victor.android.oa.R;

public class SignTypeActivity$$ViewBinder<T extends SignTypeActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rl_sign_class, "field 'rlSignClass' and method 'onViewClicked'");
    target.rlSignClass = finder.castView(view, R.id.rl_sign_class, "field 'rlSignClass'");
    // The debouncing listener filters rapid repeat taps on the row before forwarding the click to
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_sign_list, "field 'rlSignList' and method 'onViewClicked'");
    target.rlSignList = finder.castView(view, R.id.rl_sign_list, "field 'rlSignList'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override public void unbind(T target) {
    target.rlSignClass = null;
    target.rlSignList = null;
  }
}
