/*
 * Fills the five text-view fields of a customer row holder from a row view by id, and later clears
 * them. bind casts each view it finds to the field's type; a missing id or wrong type fails with
 * the quoted field name in the message. unbind sets all five fields back to null.
 */
package com.victor.android.oa.ui.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.victor.android.oa.R;

public class CustomerListAdapter$CustomerViewHolder$$ViewBinder<T extends CustomerListAdapter.CustomerViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_customer_name, "field 'tvCustomerName'");
    target.tvCustomerName = finder.castView(view, R.id.tv_customer_name, "field 'tvCustomerName'");
    view = finder.findRequiredView(source, R.id.tv_signing, "field 'tvSigning'");
    target.tvSigning = finder.castView(view, R.id.tv_signing, "field 'tvSigning'");
    view = finder.findRequiredView(source, R.id.tv_customer_sex, "field 'tvCustomerSex'");
    target.tvCustomerSex = finder.castView(view, R.id.tv_customer_sex, "field 'tvCustomerSex'");
    view = finder.findRequiredView(source, R.id.tv_state, "field 'tvState'");
    target.tvState = finder.castView(view, R.id.tv_state, "field 'tvState'");
    view = finder.findRequiredView(source, R.id.tv_create_time, "field 'tvCreateTime'");
    target.tvCreateTime = finder.castView(view, R.id.tv_create_time, "field 'tvCreateTime'");
  }

  /**
   * Leaves the holder with no view references until bind runs again.
   */
  @Override public void unbind(T target) {
    target.tvCustomerName = null;
    target.tvSigning = null;
    target.tvCustomerSex = null;
    target.tvState = null;
    target.tvCreateTime = null;
  }
}
