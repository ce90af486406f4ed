package com.victor.android.oa.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;

/**
 * Both views are required, so a layout missing either one fails at bind time. The same ids are
 * used for both fragments.
 */
public class PartnerMonthFragment$$ViewBinder<T extends PartnerMonthFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131559966, "field 'rlCustomerJoin'");
    target.rlCustomerJoin = finder.castView(view, 2131559966, "field 'rlCustomerJoin'");
    view = finder.findRequiredView(source, 2131558747, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, 2131558747, "field 'recyclerView'");
  }

  @Override
  public void unbind(T target) {
    // Clears both view references so they are not used once the view is gone.
    target.rlCustomerJoin = null;
    target.recyclerView = null;
  }
}
