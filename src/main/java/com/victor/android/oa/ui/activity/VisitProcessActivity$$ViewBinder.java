/*
 * Attaches VisitProcessActivity's submit button and process text field to the views with those ids
 * in its layout, casting each to its field's type.
 */
package com.victor.android.oa.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.victor.android.oa.R;

public class VisitProcessActivity$$ViewBinder<T extends VisitProcessActivity>
    implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.btn_visit_submit, "field 'btnVisitSubmit'");
    target.btnVisitSubmit = finder.castView(view, R.id.btn_visit_submit, "field 'btnVisitSubmit'");
    view = finder.findRequiredView(source, R.id.et_visit_process, "field 'etVisitProcess'");
    target.etVisitProcess = finder.castView(view, R.id.et_visit_process, "field 'etVisitProcess'");
  }

  /**
   * Clears the same two fields that bind filled.
   */
  @Override public void unbind(T target) {
    target.btnVisitSubmit = null;
    target.etVisitProcess = null;
  }
}
