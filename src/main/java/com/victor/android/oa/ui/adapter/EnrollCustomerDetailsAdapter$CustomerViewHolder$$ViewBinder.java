/*
 * Assigns the eight text views of a customer enrollment row to the matching holder fields, looking
 * each up by its id in the row. Each lookup fails with an exception naming the field if the id is
 * absent or the view is not a TextView, so the row layout must contain all eight ids. unbind nulls
 * every field so the holder no longer references the row's views.
 */
package com.victor.android.oa.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.victor.android.oa.R;

public class EnrollCustomerDetailsAdapter$CustomerViewHolder$$ViewBinder<T extends EnrollCustomerDetailsAdapter.CustomerViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // titleClassName and tvClassName are separate ids and both are bound; the adapter writes the
    // class name into each.
    view = finder.findRequiredView(source, R.id.titleClassName, "field 'titleClassName'");
    target.titleClassName = finder.castView(view, R.id.titleClassName, "field 'titleClassName'");
    view = finder.findRequiredView(source, R.id.tvClassStart, "field 'tvClassStart'");
    target.tvClassStart = finder.castView(view, R.id.tvClassStart, "field 'tvClassStart'");
    view = finder.findRequiredView(source, R.id.tvClassName, "field 'tvClassName'");
    target.tvClassName = finder.castView(view, R.id.tvClassName, "field 'tvClassName'");
    view = finder.findRequiredView(source, R.id.tvCreateTime, "field 'tvCreateTime'");
    target.tvCreateTime = finder.castView(view, R.id.tvCreateTime, "field 'tvCreateTime'");
    view = finder.findRequiredView(source, R.id.tvEndTime, "field 'tvEndTime'");
    target.tvEndTime = finder.castView(view, R.id.tvEndTime, "field 'tvEndTime'");
    view = finder.findRequiredView(source, R.id.tvTeacher, "field 'tvTeacher'");
    target.tvTeacher = finder.castView(view, R.id.tvTeacher, "field 'tvTeacher'");
    view = finder.findRequiredView(source, R.id.tvConsumption, "field 'tvConsumption'");
    target.tvConsumption = finder.castView(view, R.id.tvConsumption, "field 'tvConsumption'");
    view = finder.findRequiredView(source, R.id.tvTraining, "field 'tvTraining'");
    target.tvTraining = finder.castView(view, R.id.tvTraining, "field 'tvTraining'");
  }

  /**
   * Fields are cleared in the same order they were bound.
   */
  @Override public void unbind(T target) {
    target.titleClassName = null;
    target.tvClassStart = null;
    target.tvClassName = null;
    target.tvCreateTime = null;
    target.tvEndTime = null;
    target.tvTeacher = null;
    target.tvConsumption = null;
    target.tvTraining = null;
  }
}
