/*
 * Connects the four text fields of a ConsumptionCustomerAdapter customer row to views inside the
 * row, and clears them again when the row is unbound.
 */
package com.victor.android.oa.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

public class ConsumptionCustomerAdapter$CustomerViewHolder$$ViewBinder<T extends ConsumptionCustomerAdapter.CustomerViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Each field is found with findRequiredView and then cast with castView, passing the same number
   * and field description to both, so a failed lookup names the field that could not be filled.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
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

  /**
   * Sets back to null every field that bind assigned, so the holder stops holding the row's views.
   */
  @Override public void unbind(T target) {
    target.tvCustomerName = null;
    target.tvCreateTime = null;
    target.tvCustomerMobile = null;
    target.tvClassName = null;
  }
}
