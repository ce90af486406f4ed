/*
 * Fills the four TextView fields of a visit list row holder (customer name, result status, visit
 * status, date) from their view ids in the row, and nulls them all on unbind.
 */
package com.victor.android.oa.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.victor.android.oa.R;

public class VisitListAdapter$VisitViewHolder$$ViewBinder<T extends VisitListAdapter.VisitViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup is required, so a row layout missing any of these ids fails the bind with the
    // quoted field name in the error.
    view = finder.findRequiredView(source, R.id.tv_customer_name, "field 'tvCustomerName'");
    target.tvCustomerName = finder.castView(view, R.id.tv_customer_name, "field 'tvCustomerName'");
    view = finder.findRequiredView(source, R.id.tv_visit_result_status, "field 'tvResultStatus'");
    target.tvResultStatus = finder.castView(view, R.id.tv_visit_result_status, "field 'tvResultStatus'");
    view = finder.findRequiredView(source, R.id.tv_visit_status, "field 'tvVisitStatus'");
    target.tvVisitStatus = finder.castView(view, R.id.tv_visit_status, "field 'tvVisitStatus'");
    view = finder.findRequiredView(source, R.id.tv_visit_date, "field 'tvVisitDate'");
    target.tvVisitDate = finder.castView(view, R.id.tv_visit_date, "field 'tvVisitDate'");
  }

  /**
   * Releases the same four views bind assigned.
   */
  @Override public void unbind(T target) {
    target.tvCustomerName = null;
    target.tvResultStatus = null;
    target.tvVisitStatus = null;
    target.tvVisitDate = null;
  }
}
