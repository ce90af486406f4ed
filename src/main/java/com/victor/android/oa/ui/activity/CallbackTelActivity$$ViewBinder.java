package com.victor.android.oa.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

/**
 * Binds six views. Each findRequiredView throws if its view is missing, naming the quoted field in
 * the message.
 */
public class CallbackTelActivity$$ViewBinder<T extends CallbackTelActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131558834, "field 'tvCustomerName'");
    target.tvCustomerName = finder.castView(view, 2131558834, "field 'tvCustomerName'");
    view = finder.findRequiredView(source, 2131558859, "field 'ivCallbackSuccess'");
    target.ivCallbackSuccess = finder.castView(view, 2131558859, "field 'ivCallbackSuccess'");
    view = finder.findRequiredView(source, 2131558858, "field 'rlCallbackSuccess'");
    target.rlCallbackSuccess = finder.castView(view, 2131558858, "field 'rlCallbackSuccess'");
    view = finder.findRequiredView(source, 2131558861, "field 'ivCallbackContinue'");
    target.ivCallbackContinue = finder.castView(view, 2131558861, "field 'ivCallbackContinue'");
    view = finder.findRequiredView(source, 2131558860, "field 'rlCallbackContinue'");
    target.rlCallbackContinue = finder.castView(view, 2131558860, "field 'rlCallbackContinue'");
    // This is the same id bound to btnSave in ChangePasswordActivity's binder, so both layouts use
    // one button id.
    view = finder.findRequiredView(source, 2131558727, "field 'btnSave'");
    target.btnSave = finder.castView(view, 2131558727, "field 'btnSave'");
  }

  @Override
  public void unbind(T target) {
    // Unbind clears every bound view so the activity no longer references them.
    target.tvCustomerName = null;
    target.ivCallbackSuccess = null;
    target.rlCallbackSuccess = null;
    target.ivCallbackContinue = null;
    target.rlCallbackContinue = null;
    target.btnSave = null;
  }
}
