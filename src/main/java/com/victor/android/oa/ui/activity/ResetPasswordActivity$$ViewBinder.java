/*
 * Connects ResetPasswordActivity's username field and reset button to views found by numeric id,
 * throwing if either is absent, and nulls both on unbind. No click listener is set here because
 * the activity registers itself as the button's listener in initView.
 */
package com.victor.android.oa.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.ButterKnife;

public class ResetPasswordActivity$$ViewBinder<T extends com.victor.android.oa.ui.activity.ResetPasswordActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131559448, "field 'etResetPassword'");
    target.etResetPassword = finder.castView(view, 2131559448, "field 'etResetPassword'");
    view = finder.findRequiredView(source, 2131559449, "field 'btnResetPassword'");
    target.btnResetPassword = finder.castView(view, 2131559449, "field 'btnResetPassword'");
  }

  @Override public void unbind(T target) {
    target.etResetPassword = null;
    target.btnResetPassword = null;
  }
}
