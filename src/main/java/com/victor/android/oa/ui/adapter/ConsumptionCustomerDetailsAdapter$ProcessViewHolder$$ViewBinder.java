/*
 * Fills and clears the progressBar field of a ConsumptionCustomerDetailsAdapter loading row.
 */
package com.victor.android.oa.ui.adapter;

import android.view.View;
import android.widget.ProgressBar;

import butterknife.ButterKnife;

public class ConsumptionCustomerDetailsAdapter$ProcessViewHolder$$ViewBinder<T extends ConsumptionCustomerDetailsAdapter.ProcessViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * The view is looked up, then cast to the field's type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131560007, "field 'progressBar'");
    target.progressBar = finder.castView(view, 2131560007, "field 'progressBar'");
  }

  @Override public void unbind(T target) {
    target.progressBar = null;
  }
}
