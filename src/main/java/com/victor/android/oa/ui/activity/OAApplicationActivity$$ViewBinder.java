/*
 * Binds the OA application form's views into the activity's fields and routes clicks on the submit
 * button and the type row to the activity's onViewClicked. unbind nulls every bound field so the
 * activity keeps no view references afterwards.
 */
package com.victor.android.oa.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.victor.android.oa.R;

public class OAApplicationActivity$$ViewBinder<T extends OAApplicationActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description names both the field and the click method, so the error for a missing view
    // points at both uses.
    view = finder.findRequiredView(source, R.id.btnSubmit, "field 'btnSubmit' and method 'onViewClicked'");
    target.btnSubmit = finder.castView(view, R.id.btnSubmit, "field 'btnSubmit'");
    // DebouncingOnClickListener ignores repeat clicks that arrive before it re-enables itself on
    // the main thread, so a quick double tap does not call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The type row shares the same handler, and onViewClicked tells the two views apart by id.
    view = finder.findRequiredView(source, R.id.rlOaApplicationType, "field 'rlOaApplicationType' and method 'onViewClicked'");
    target.rlOaApplicationType = finder.castView(view, R.id.rlOaApplicationType, "field 'rlOaApplicationType'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.sv, "field 'sv'");
    target.sv = finder.castView(view, R.id.sv, "field 'sv'");
    view = finder.findRequiredView(source, R.id.tvOaApplicationType, "field 'tvOaApplicationType'");
    target.tvOaApplicationType = finder.castView(view, R.id.tvOaApplicationType, "field 'tvOaApplicationType'");
    view = finder.findRequiredView(source, R.id.etReason, "field 'etReason'");
    target.etReason = finder.castView(view, R.id.etReason, "field 'etReason'");
  }

  @Override public void unbind(T target) {
    target.btnSubmit = null;
    target.rlOaApplicationType = null;
    target.sv = null;
    target.tvOaApplicationType = null;
    target.etReason = null;
  }
}
