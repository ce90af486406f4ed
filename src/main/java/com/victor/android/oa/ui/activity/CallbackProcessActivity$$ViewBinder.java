package com.victor.android.oa.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.ButterKnife;

/**
 * Binds the two views. findRequiredView throws if the layout lacks one, and the quoted field name
 * appears in that error.
 */
public class CallbackProcessActivity$$ViewBinder<T extends CallbackProcessActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131558856, "field 'btnCallbackSubmit'");
    target.btnCallbackSubmit = finder.castView(view, 2131558856, "field 'btnCallbackSubmit'");
    view = finder.findRequiredView(source, 2131558857, "field 'etCallbackProcess'");
    target.etCallbackProcess = finder.castView(view, 2131558857, "field 'etCallbackProcess'");
  }

  @Override
  public void unbind(T target) {
    // Clearing the fields drops the activity's hold on the views after unbind.
    target.btnCallbackSubmit = null;
    target.etCallbackProcess = null;
  }
}
