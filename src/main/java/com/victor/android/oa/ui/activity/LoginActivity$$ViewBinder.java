/*
 * Wires LoginActivity's account and password fields, its two link texts and its login button to
 * the views of the login layout. bind finds each view by id through the Finder, which fails with
 * the quoted field name if the id is absent, and casts the view to the field's type. unbind sets
 * the same five fields back to null. LoginActivity.onCreate calls ButterKnife.bind right after
 * setContentView, so the layout's ids already exist when bind runs.
 */
package com.victor.android.oa.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.victor.android.oa.R;

public class LoginActivity$$ViewBinder<T extends LoginActivity> implements ButterKnife.ViewBinder<T> {

  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.etAccount, "field 'etAccount'");
    target.etAccount = finder.castView(view, R.id.etAccount, "field 'etAccount'");
    view = finder.findRequiredView(source, R.id.etPassword, "field 'etPassword'");
    target.etPassword = finder.castView(view, R.id.etPassword, "field 'etPassword'");
    view = finder.findRequiredView(source, R.id.tvForgetPassword, "field 'tvForgetPassword'");
    target.tvForgetPassword = finder.castView(view, R.id.tvForgetPassword, "field 'tvForgetPassword'");
    view = finder.findRequiredView(source, R.id.btnLogin, "field 'btnLogin'");
    target.btnLogin = finder.castView(view, R.id.btnLogin, "field 'btnLogin'");
    view = finder.findRequiredView(source, R.id.tvRegister, "field 'tvRegister'");
    target.tvRegister = finder.castView(view, R.id.tvRegister, "field 'tvRegister'");
  }

  @Override public void unbind(T target) {
    target.etAccount = null;
    target.etPassword = null;
    target.tvForgetPassword = null;
    target.btnLogin = null;
    target.tvRegister = null;
  }
}
