package com.victor.android.oa.ui.activity;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

/**
 * Binds both option rows. A missing view throws, with the quoted field name in the error.
 */
public class CallbackTypeActivity$$ViewBinder<T extends CallbackTypeActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131558862, "field 'rlTelCallback'");
    target.rlTelCallback = finder.castView(view, 2131558862, "field 'rlTelCallback'");
    view = finder.findRequiredView(source, 2131558864, "field 'rlHomeCallback'");
    target.rlHomeCallback = finder.castView(view, 2131558864, "field 'rlHomeCallback'");
  }

  @Override
  public void unbind(T target) {
    // Unbind drops both row references.
    target.rlTelCallback = null;
    target.rlHomeCallback = null;
  }
}
