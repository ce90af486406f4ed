/*
 * Connects RefundCreateActivity's remark and amount inputs, maximum-amount label and submit button
 * to their views by id, and nulls them again in unbind. Each lookup is required, so a missing or
 * wrongly typed view fails at bind time with an exception naming the field; the activity triggers
 * this through ButterKnife.bind(this) right after setContentView.
 */
package com.victor.android.oa.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

public class RefundCreateActivity$$ViewBinder<T extends com.victor.android.oa.ui.activity.RefundCreateActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131559411, "field 'etRefundRemark'");
    target.etRefundRemark = finder.castView(view, 2131559411, "field 'etRefundRemark'");
    view = finder.findRequiredView(source, 2131559412, "field 'etRefundPrice'");
    target.etRefundPrice = finder.castView(view, 2131559412, "field 'etRefundPrice'");
    view = finder.findRequiredView(source, 2131559413, "field 'tvPriceMax'");
    target.tvPriceMax = finder.castView(view, 2131559413, "field 'tvPriceMax'");
    view = finder.findRequiredView(source, 2131559414, "field 'btnRefund'");
    target.btnRefund = finder.castView(view, 2131559414, "field 'btnRefund'");
  }

  @Override public void unbind(T target) {
    target.etRefundRemark = null;
    target.etRefundPrice = null;
    target.tvPriceMax = null;
    target.btnRefund = null;
  }
}
