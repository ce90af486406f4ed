/*
 * Binds the account-details fragment's layout to its fields. bind looks up each required view by
 * id in the source, casts it to the field's type and stores it on the target. For the consumption
 * row and the transfer button, bind also attaches a click listener that forwards to the fragment's
 * onViewClicked. unbind clears the same twelve fields. The fragment calls bind right after
 * inflating its layout, before touching any field, and calls unbind from onDestroyView.
 */
package com.victor.android.oa.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.victor.android.oa.R;

public class CustomerAccountDetailsFragment$$ViewBinder<T extends CustomerAccountDetailsFragment>
    implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // findRequiredView fails with an error naming the field when the id is absent from the
    // inflated layout. So every id here must exist in the fragment's layout, or binding stops at
    // the first missing one.
    target.tvHavePayment =
        (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_have_payment, "field 'tvHavePayment'"),
            R.id.tv_have_payment, "field 'tvHavePayment'");
    target.tvNeedPayment =
        (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_need_payment, "field 'tvNeedPayment'"),
            R.id.tv_need_payment, "field 'tvNeedPayment'");
    target.tvDelivered = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_delivered, "field 'tvDelivered'"),
        R.id.tv_delivered, "field 'tvDelivered'");
    target.tvDatePayment =
        (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_date_payment, "field 'tvDatePayment'"),
            R.id.tv_date_payment, "field 'tvDatePayment'");
    target.tvBalance = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_balance, "field 'tvBalance'"),
        R.id.tv_balance, "field 'tvBalance'");
    target.tvCustomerStatus =
        (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_customer_status, "field 'tvCustomerStatus'"),
            R.id.tv_customer_status, "field 'tvCustomerStatus'");
    // One local is reused for both clickable views, so the very view stored in the field is the
    // one that receives the listener.
    View view;
    view = (View) finder.findRequiredView(source, R.id.rl_customer_consumption, "field 'rlCustomerConsumption' and method 'onViewClicked'");
    target.rlCustomerConsumption = (RelativeLayout) finder.castView(view, R.id.rl_customer_consumption, "field 'rlCustomerConsumption'");
    // DebouncingOnClickListener ignores a further click that arrives before the previous one has
    // been handled. This keeps a double tap from starting the target screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        // Both listeners call the same fragment method, which tells the two views apart by their
        // id.
        target.onViewClicked(clickedView);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.btn_transfer, "field 'btnTransfer' and method 'onViewClicked'");
    target.btnTransfer = (TextView) finder.castView(view, R.id.btn_transfer, "field 'btnTransfer'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvRefundPrice =
        (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_refund_price, "field 'tvRefundPrice'"),
            R.id.tv_refund_price, "field 'tvRefundPrice'");
    target.tvUseBalance = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_use_balance, "field 'tvUseBalance'"),
        R.id.tv_use_balance, "field 'tvUseBalance'");
    target.lyTitle = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ly_title, "field 'lyTitle'"), R.id.ly_title,
        "field 'lyTitle'");
    target.lyMyTickets =
        (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ly_my_tickets, "field 'lyMyTickets'"), R.id.ly_my_tickets,
            "field 'lyMyTickets'");
  }

  /**
   * Only the field references are cleared; the click listeners set in bind stay on the views,
   * which are discarded with the layout. Any field read after this point is null.
   */
  @Override public void unbind(T target) {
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
    target.lyTitle = null;
    target.lyMyTickets = null;
  }
}
