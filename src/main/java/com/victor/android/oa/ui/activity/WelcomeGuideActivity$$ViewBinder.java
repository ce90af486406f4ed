/*
 * Binds the guide pager and the enter button into the fields of a WelcomeGuideActivity, and unbind
 * clears them again.
 */
package com.victor.android.oa.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.victor.android.oa.R;

/**
 * Both views are required. If activity_welcome_guide lacks either id, binding fails with the
 * field named.
 */
public class WelcomeGuideActivity$$ViewBinder<T extends WelcomeGuideActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * castView casts each found view to its field's type, so a pager or button id that points at
   * another kind of view also fails here.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.vp_guide, "field 'vpGuide'");
    target.vpGuide = finder.castView(view, R.id.vp_guide, "field 'vpGuide'");
    view = finder.findRequiredView(source, R.id.btn_enter, "field 'btnEnter'");
    target.btnEnter = finder.castView(view, R.id.btn_enter, "field 'btnEnter'");
  }

  /**
   * After this, both fields read null. The page listener and click listener must not touch them
   * then.
   */
  @Override public void unbind(T target) {
    target.vpGuide = null;
    target.btnEnter = null;
  }
}
