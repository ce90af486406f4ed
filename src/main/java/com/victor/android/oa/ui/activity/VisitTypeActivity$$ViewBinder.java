/*
 * Binds VisitTypeActivity's phone-visit and home-visit rows to the views with those ids in its
 * layout, casting each to its field's type.
 */
package com.victor.android.oa.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.victor.android.oa.R;

public class VisitTypeActivity$$ViewBinder<T extends VisitTypeActivity>
    implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rl_tel_visit, "field 'rlTelVisit'");
    target.rlTelVisit = finder.castView(view, R.id.rl_tel_visit, "field 'rlTelVisit'");
    view = finder.findRequiredView(source, R.id.rl_home_visit, "field 'rlHomeVisit'");
    target.rlHomeVisit = finder.castView(view, R.id.rl_home_visit, "field 'rlHomeVisit'");
  }

  /**
   * Nulls the two row fields set by bind.
   */
  @Override public void unbind(T target) {
    target.rlTelVisit = null;
    target.rlHomeVisit = null;
  }
}
