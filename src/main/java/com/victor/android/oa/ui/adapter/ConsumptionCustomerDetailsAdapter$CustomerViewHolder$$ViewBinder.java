/*
 * Connects the seven text fields of a ConsumptionCustomerDetailsAdapter row to views inside the
 * row, and clears them on unbind.
 */
package com.victor.android.oa.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

public class ConsumptionCustomerDetailsAdapter$CustomerViewHolder$$ViewBinder<T extends ConsumptionCustomerDetailsAdapter.CustomerViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup is followed by a cast with the same number and field description, so a missing
   * view is reported by field name.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131559637, "field 'titleClassName'");
    target.titleClassName = finder.castView(view, 2131559637, "field 'titleClassName'");
    view = finder.findRequiredView(source, 2131559639, "field 'tvSignDate'");
    target.tvSignDate = finder.castView(view, 2131559639, "field 'tvSignDate'");
    // tvClassName is filled the same way as in the other adapter's customer row, while
    // titleClassName is filled from its own view.
    view = finder.findRequiredView(source, 2131558702, "field 'tvClassName'");
    target.tvClassName = finder.castView(view, 2131558702, "field 'tvClassName'");
    view = finder.findRequiredView(source, 2131558710, "field 'tvClassStart'");
    target.tvClassStart = finder.castView(view, 2131558710, "field 'tvClassStart'");
    view = finder.findRequiredView(source, 2131559641, "field 'tvClassEnd'");
    target.tvClassEnd = finder.castView(view, 2131559641, "field 'tvClassEnd'");
    view = finder.findRequiredView(source, 2131558953, "field 'tvTeacher'");
    target.tvTeacher = finder.castView(view, 2131558953, "field 'tvTeacher'");
    view = finder.findRequiredView(source, 2131559643, "field 'tvPrice'");
    target.tvPrice = finder.castView(view, 2131559643, "field 'tvPrice'");
  }

  /**
   * Sets every bound field back to null so the holder releases the row's views.
   */
  @Override public void unbind(T target) {
    target.titleClassName = null;
    target.tvSignDate = null;
    target.tvClassName = null;
    target.tvClassStart = null;
    target.tvClassEnd = null;
    target.tvTeacher = null;
    target.tvPrice = null;
  }
}
