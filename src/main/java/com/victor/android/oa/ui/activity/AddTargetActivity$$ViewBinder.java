/*
 * Assigns AddTargetActivity's three target EditTexts and its submit Button from the layout by id,
 * each looked up as required and cast to the field's type. unbind sets all four back to null. No
 * listener is attached here; the activity sets its own click handler on btnSubmit in onPostCreate.
 */
package com.victor.android.oa.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.victor.android.oa.R;

public class AddTargetActivity$$ViewBinder<T extends AddTargetActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.et_month_target, "field 'etMonthTarget'");
    target.etMonthTarget = finder.castView(view, R.id.et_month_target, "field 'etMonthTarget'");
    view = finder.findRequiredView(source, R.id.et_quarter_target, "field 'etQuarterTarget'");
    target.etQuarterTarget = finder.castView(view, R.id.et_quarter_target, "field 'etQuarterTarget'");
    view = finder.findRequiredView(source, R.id.et_year_target, "field 'etYearTarget'");
    target.etYearTarget = finder.castView(view, R.id.et_year_target, "field 'etYearTarget'");
    view = finder.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit'");
    target.btnSubmit = finder.castView(view, R.id.btn_submit, "field 'btnSubmit'");
  }

  @Override public void unbind(T target) {
    target.etMonthTarget = null;
    target.etQuarterTarget = null;
    target.etYearTarget = null;
    target.btnSubmit = null;
  }
}
