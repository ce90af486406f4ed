package com.victor.android.oa.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.ButterKnife;

/**
 * Binds the four views. findRequiredView throws if one is absent, and the quoted field name
 * appears in the error.
 */
public class ChangePasswordActivity$$ViewBinder<T extends ChangePasswordActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131558866, "field 'etOriginalPw'");
    target.etOriginalPw = finder.castView(view, 2131558866, "field 'etOriginalPw'");
    view = finder.findRequiredView(source, 2131558867, "field 'etNewPw'");
    target.etNewPw = finder.castView(view, 2131558867, "field 'etNewPw'");
    view = finder.findRequiredView(source, 2131558868, "field 'etConfirmPw'");
    target.etConfirmPw = finder.castView(view, 2131558868, "field 'etConfirmPw'");
    // This is the same id used for btnSave in CallbackTelActivity's binder.
    view = finder.findRequiredView(source, 2131558727, "field 'btnSave'");
    target.btnSave = finder.castView(view, 2131558727, "field 'btnSave'");
  }

  @Override
  public void unbind(T target) {
    // Unbind clears all four references.
    target.etOriginalPw = null;
    target.etNewPw = null;
    target.etConfirmPw = null;
    target.btnSave = null;
  }
}
