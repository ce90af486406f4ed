/*
 * ButterKnife uses this binder to wire the five text views of an enrollment customer row. bind
 * looks up each required view by its id within source and casts it into the matching holder field.
 * unbind sets those fields back to null, so the holder no longer references the row's views.
 */
package com.victor.android.oa.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

public class EnrollCustomerListAdapter$CustomerViewHolder$$ViewBinder<T extends EnrollCustomerListAdapter.CustomerViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted description names the holder field in the error raised when the view with this id
    // is absent from source.
    view = finder.findRequiredView(source, 2131558834, "field 'tvCustomerName'");
    target.tvCustomerName = finder.castView(view, 2131558834, "field 'tvCustomerName'");
    view = finder.findRequiredView(source, 2131559651, "field 'tvCreateTime'");
    target.tvCreateTime = finder.castView(view, 2131559651, "field 'tvCreateTime'");
    view = finder.findRequiredView(source, 2131558879, "field 'tvCustomerMobile'");
    target.tvCustomerMobile = finder.castView(view, 2131558879, "field 'tvCustomerMobile'");
    view = finder.findRequiredView(source, 2131558702, "field 'tvClassName'");
    target.tvClassName = finder.castView(view, 2131558702, "field 'tvClassName'");
    view = finder.findRequiredView(source, 2131558661, "field 'tvStatus'");
    target.tvStatus = finder.castView(view, 2131558661, "field 'tvStatus'");
  }

  /**
   * Only the references are cleared here; the views themselves are left as they are.
   */
  @Override public void unbind(T target) {
    target.tvCustomerName = null;
    target.tvCreateTime = null;
    target.tvCustomerMobile = null;
    target.tvClassName = null;
    target.tvStatus = null;
  }
}
