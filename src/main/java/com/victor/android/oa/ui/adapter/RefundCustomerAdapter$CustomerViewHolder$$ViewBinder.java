/*
 * Connects the four TextView fields of RefundCustomerAdapter.CustomerViewHolder to a customer
 * row's views. bind finds each required view by resource id, casts it and stores it on the holder,
 * so a row layout missing any of these ids fails its lookup. unbind returns all four fields to
 * null. The customer name id is the same one ReferenceCommissionAdapter's commission row binds.
 */
package com.victor.android.oa.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

public class RefundCustomerAdapter$CustomerViewHolder$$ViewBinder<T extends RefundCustomerAdapter.CustomerViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131558834, "field 'tvCustomerName'");
    target.tvCustomerName = finder.castView(view, 2131558834, "field 'tvCustomerName'");
    view = finder.findRequiredView(source, 2131559651, "field 'tvCreateTime'");
    target.tvCreateTime = finder.castView(view, 2131559651, "field 'tvCreateTime'");
    view = finder.findRequiredView(source, 2131558879, "field 'tvCustomerMobile'");
    target.tvCustomerMobile = finder.castView(view, 2131558879, "field 'tvCustomerMobile'");
    view = finder.findRequiredView(source, 2131558702, "field 'tvClassName'");
    target.tvClassName = finder.castView(view, 2131558702, "field 'tvClassName'");
  }

  @Override
  public void unbind(T target) {
    target.tvCustomerName = null;
    target.tvCreateTime = null;
    target.tvCustomerMobile = null;
    target.tvClassName = null;
  }
}
