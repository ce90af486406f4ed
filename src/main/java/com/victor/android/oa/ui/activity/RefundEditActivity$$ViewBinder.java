/*
 * Connects RefundEditActivity's four view fields to its layout. bind looks up each view by id in
 * the source through the finder and casts it into the matching field. unbind sets the same four
 * fields back to null so the target no longer holds the views. The string passed with each id
 * names the field if a lookup fails.
 */
package com.victor.android.oa.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

public class RefundEditActivity$$ViewBinder<T extends com.victor.android.oa.ui.activity.RefundEditActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131559411, "field 'etRefundRemark'");
    target.etRefundRemark = finder.castView(view, 2131559411, "field 'etRefundRemark'");
    view = finder.findRequiredView(source, 2131559035, "field 'tvRefundPriceTitle'");
    target.tvRefundPriceTitle = finder.castView(view, 2131559035, "field 'tvRefundPriceTitle'");
    view = finder.findRequiredView(source, 2131559412, "field 'etRefundPrice'");
    target.etRefundPrice = finder.castView(view, 2131559412, "field 'etRefundPrice'");
    view = finder.findRequiredView(source, 2131559413, "field 'tvPriceMax'");
    target.tvPriceMax = finder.castView(view, 2131559413, "field 'tvPriceMax'");
  }

  @Override
  public void unbind(T target) {
    target.etRefundRemark = null;
    target.tvRefundPriceTitle = null;
    target.etRefundPrice = null;
    target.tvPriceMax = null;
  }
}
