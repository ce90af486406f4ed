/*
 * Connects the account detail views of a CustomerAccountDetailsActivity to its fields: eight text
 * views for amounts, date and status, the consumption row and the transfer button. bind resolves
 * each one by id through the finder and casts it to the field's declared type. findRequiredView
 * rejects a layout that lacks any of these views, so the layout and the field list must change
 * together. unbind nulls all ten fields so the activity drops its references to the views.
 */
package com.victor.android.oa.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

public class CustomerAccountDetailsActivity$$ViewBinder<T extends CustomerAccountDetailsActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One view reference is reused for every lookup; castView receives the same id and field
    // description, so a type mismatch can name the field concerned.
    View view;
    view = finder.findRequiredView(source, 2131559028, "field 'tvHavePayment'");
    target.tvHavePayment = finder.castView(view, 2131559028, "field 'tvHavePayment'");
    view = finder.findRequiredView(source, 2131559030, "field 'tvNeedPayment'");
    target.tvNeedPayment = finder.castView(view, 2131559030, "field 'tvNeedPayment'");
    view = finder.findRequiredView(source, 2131559032, "field 'tvDelivered'");
    target.tvDelivered = finder.castView(view, 2131559032, "field 'tvDelivered'");
    view = finder.findRequiredView(source, 2131559034, "field 'tvDatePayment'");
    target.tvDatePayment = finder.castView(view, 2131559034, "field 'tvDatePayment'");
    view = finder.findRequiredView(source, 2131559037, "field 'tvBalance'");
    target.tvBalance = finder.castView(view, 2131559037, "field 'tvBalance'");
    view = finder.findRequiredView(source, 2131559041, "field 'tvCustomerStatus'");
    target.tvCustomerStatus = finder.castView(view, 2131559041, "field 'tvCustomerStatus'");
    view = finder.findRequiredView(source, 2131559042, "field 'rlCustomerConsumption'");
    target.rlCustomerConsumption = finder.castView(view, 2131559042, "field 'rlCustomerConsumption'");
    view = finder.findRequiredView(source, 2131559024, "field 'btnTransfer'");
    target.btnTransfer = finder.castView(view, 2131559024, "field 'btnTransfer'");
    view = finder.findRequiredView(source, 2131558892, "field 'tvRefundPrice'");
    target.tvRefundPrice = finder.castView(view, 2131558892, "field 'tvRefundPrice'");
    view = finder.findRequiredView(source, 2131559039, "field 'tvUseBalance'");
    target.tvUseBalance = finder.castView(view, 2131559039, "field 'tvUseBalance'");
  }

  /**
   * After this runs, any access to these fields before a new bind sees null.
   */
  @Override
  public void unbind(T target) {
    target.tvHavePayment = null;
    target.tvNeedPayment = null;
    target.tvDelivered = null;
    target.tvDatePayment = null;
    target.tvBalance = null;
    target.tvCustomerStatus = null;
    target.rlCustomerConsumption = null;
    target.btnTransfer = null;
    target.tvRefundPrice = null;
    target.tvUseBalance = null;
  }
}
