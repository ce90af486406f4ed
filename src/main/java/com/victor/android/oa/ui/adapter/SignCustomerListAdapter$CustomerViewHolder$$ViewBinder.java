/*
 * Looks up the customer name, signing status and mobile text views by id in the source, casts
 * them, and assigns them to the matching fields of a CustomerViewHolder. unbind sets all three
 * fields back to null. Each lookup requires its view; the quoted field name appears in the failure
 * message.
 */
package com.victor.android.oa.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.victor.android.oa.R;

public class SignCustomerListAdapter$CustomerViewHolder$$ViewBinder<T extends SignCustomerListAdapter.CustomerViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_customer_name, "field 'tvCustomerName'");
    target.tvCustomerName = finder.castView(view, R.id.tv_customer_name, "field 'tvCustomerName'");
    view = finder.findRequiredView(source, R.id.tv_signing_status, "field 'tvSigningStatus'");
    target.tvSigningStatus = finder.castView(view, R.id.tv_signing_status, "field 'tvSigningStatus'");
    view = finder.findRequiredView(source, R.id.tv_customer_mobile, "field 'tvCustomerMobile'");
    target.tvCustomerMobile = finder.castView(view, R.id.tv_customer_mobile, "field 'tvCustomerMobile'");
  }

  /**
   * Clearing the fields lets the holder stop holding on to views after unbinding.
   */
  @Override public void unbind(T target) {
    target.tvCustomerName = null;
    target.tvSigningStatus = null;
    target.tvCustomerMobile = null;
  }
}
