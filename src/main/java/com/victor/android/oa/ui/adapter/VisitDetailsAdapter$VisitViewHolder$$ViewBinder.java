/*
 * Connects the seven TextViews of a visit details row to a VisitViewHolder: bind looks up each
 * view id in the source view and casts it into the matching field, and unbind nulls the same seven
 * fields.
 */
package com.victor.android.oa.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.victor.android.oa.R;

public class VisitDetailsAdapter$VisitViewHolder$$ViewBinder<T extends VisitDetailsAdapter.VisitViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails the whole bind if an id is absent, so every id here must exist in the
    // row layout the adapter inflates; the quoted field name only appears in that failure message.
    view = finder.findRequiredView(source, R.id.tv_visit_result_status, "field 'tvResultStatus'");
    target.tvResultStatus = finder.castView(view, R.id.tv_visit_result_status, "field 'tvResultStatus'");
    view = finder.findRequiredView(source, R.id.tv_visit_date, "field 'tvVisitDate'");
    target.tvVisitDate = finder.castView(view, R.id.tv_visit_date, "field 'tvVisitDate'");
    view = finder.findRequiredView(source, R.id.tv_visit_address, "field 'tvVisitAddress'");
    target.tvVisitAddress = finder.castView(view, R.id.tv_visit_address, "field 'tvVisitAddress'");
    view = finder.findRequiredView(source, R.id.tv_visit_status, "field 'tvVisitStatus'");
    target.tvVisitStatus = finder.castView(view, R.id.tv_visit_status, "field 'tvVisitStatus'");
    view = finder.findRequiredView(source, R.id.tv_visit_result, "field 'tvVisitResult'");
    target.tvVisitResult = finder.castView(view, R.id.tv_visit_result, "field 'tvVisitResult'");
    view = finder.findRequiredView(source, R.id.tv_visit_duration, "field 'tvVisitDuration'");
    target.tvVisitDuration = finder.castView(view, R.id.tv_visit_duration, "field 'tvVisitDuration'");
    view = finder.findRequiredView(source, R.id.tv_visit_remark, "field 'tvVisitRemark'");
    target.tvVisitRemark = finder.castView(view, R.id.tv_visit_remark, "field 'tvVisitRemark'");
  }

  /**
   * Clears exactly the fields bind filled, so an unbound holder keeps no view references.
   */
  @Override public void unbind(T target) {
    target.tvResultStatus = null;
    target.tvVisitDate = null;
    target.tvVisitAddress = null;
    target.tvVisitStatus = null;
    target.tvVisitResult = null;
    target.tvVisitDuration = null;
    target.tvVisitRemark = null;
  }
}
