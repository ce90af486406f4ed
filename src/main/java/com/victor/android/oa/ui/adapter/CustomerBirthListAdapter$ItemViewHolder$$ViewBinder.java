/*
 * Fills the six text-view fields of a customer birthday row holder from a row view, and later
 * clears them. bind finds each view by id in source and casts it to the field's type; a missing id
 * or a wrong view type fails with the quoted field name in the message. unbind sets every field
 * back to null so the holder drops its view references.
 */
package com.victor.android.oa.ui.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.victor.android.oa.R;

public class CustomerBirthListAdapter$ItemViewHolder$$ViewBinder<T extends CustomerBirthListAdapter.ItemViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_customer_name, "field 'tvCustomerName'");
    target.tvCustomerName = finder.castView(view, R.id.tv_customer_name, "field 'tvCustomerName'");
    view = finder.findRequiredView(source, R.id.tv_birthday, "field 'tvBirthday'");
    target.tvBirthday = finder.castView(view, R.id.tv_birthday, "field 'tvBirthday'");
    view = finder.findRequiredView(source, R.id.tv_customer_sex, "field 'tvCustomerSex'");
    target.tvCustomerSex = finder.castView(view, R.id.tv_customer_sex, "field 'tvCustomerSex'");
    view = finder.findRequiredView(source, R.id.tv_address, "field 'tvAddress'");
    target.tvAddress = finder.castView(view, R.id.tv_address, "field 'tvAddress'");
    view = finder.findRequiredView(source, R.id.tv_phone_number, "field 'tvPhoneNumber'");
    target.tvPhoneNumber = finder.castView(view, R.id.tv_phone_number, "field 'tvPhoneNumber'");
    view = finder.findRequiredView(source, R.id.tv_sign, "field 'tvSign'");
    target.tvSign = finder.castView(view, R.id.tv_sign, "field 'tvSign'");
  }

  /**
   * The fields stay null until bind runs again.
   */
  @Override public void unbind(T target) {
    target.tvCustomerName = null;
    target.tvBirthday = null;
    target.tvCustomerSex = null;
    target.tvAddress = null;
    target.tvPhoneNumber = null;
    target.tvSign = null;
  }
}
