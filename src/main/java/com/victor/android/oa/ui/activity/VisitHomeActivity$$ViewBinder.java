/*
 * Puts the customer-name label and the start-visit button from the home layout into the activity's
 * fields. Both views must be present. unbind nulls both fields again.
 */
package com.victor.android.oa.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.victor.android.oa.R;

public class VisitHomeActivity$$ViewBinder<T extends VisitHomeActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.visit_home_tv_customer_nameValue, "field 'tvCustomerName'");
    target.tvCustomerName = finder.castView(view, R.id.visit_home_tv_customer_nameValue, "field 'tvCustomerName'");
    view = finder.findRequiredView(source, R.id.visit_home_btn_visit_start, "field 'btnVisitStart'");
    target.btnVisitStart = finder.castView(view, R.id.visit_home_btn_visit_start, "field 'btnVisitStart'");
  }

  @Override
  public void unbind(T target) {
    target.tvCustomerName = null;
    target.btnVisitStart = null;
  }
}
