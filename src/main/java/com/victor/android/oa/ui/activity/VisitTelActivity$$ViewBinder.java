/*
 * Connects VisitTelActivity's customer-name text, the two result rows with their check icons, and
 * the save button to the views with matching ids in its layout. bind looks up each id in source,
 * failing if one is missing, and casts the view to the field's type; unbind nulls all six fields.
 */
package com.victor.android.oa.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.victor.android.oa.R;

public class VisitTelActivity$$ViewBinder<T extends VisitTelActivity>
    implements ButterKnife.ViewBinder<T> {
  /**
   * The order of lookups has no effect, because each field is set independently from its own id.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_customer_name, "field 'tvCustomerName'");
    target.tvCustomerName = finder.castView(view, R.id.tv_customer_name, "field 'tvCustomerName'");
    view = finder.findRequiredView(source, R.id.iv_visit_success, "field 'ivVisitSuccess'");
    target.ivVisitSuccess = finder.castView(view, R.id.iv_visit_success, "field 'ivVisitSuccess'");
    view = finder.findRequiredView(source, R.id.rl_visit_success, "field 'rlVisitSuccess'");
    target.rlVisitSuccess = finder.castView(view, R.id.rl_visit_success, "field 'rlVisitSuccess'");
    view = finder.findRequiredView(source, R.id.iv_visit_continue, "field 'ivVisitContinue'");
    target.ivVisitContinue =
        finder.castView(view, R.id.iv_visit_continue, "field 'ivVisitContinue'");
    view = finder.findRequiredView(source, R.id.rl_visit_continue, "field 'rlVisitContinue'");
    target.rlVisitContinue =
        finder.castView(view, R.id.rl_visit_continue, "field 'rlVisitContinue'");
    view = finder.findRequiredView(source, R.id.btn_save, "field 'btnSave'");
    target.btnSave = finder.castView(view, R.id.btn_save, "field 'btnSave'");
  }

  /**
   * Releases the six view references set by bind.
   */
  @Override public void unbind(T target) {
    target.tvCustomerName = null;
    target.ivVisitSuccess = null;
    target.rlVisitSuccess = null;
    target.ivVisitContinue = null;
    target.rlVisitContinue = null;
    target.btnSave = null;
  }
}
