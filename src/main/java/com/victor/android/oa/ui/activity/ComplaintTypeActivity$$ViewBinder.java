/*
 * Connects ComplaintTypeActivity's four view fields to its layout and sends clicks on the external
 * and internal rows to onViewClicked. Each id is looked up as required in source and cast to the
 * field's type, so a layout missing one of these ids fails during bind.
 */
package com.victor.android.oa.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.victor.android.oa.R;

public class ComplaintTypeActivity$$ViewBinder<T extends ComplaintTypeActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_external_complaints, "field 'ivExternalComplaints'");
    target.ivExternalComplaints = finder.castView(view, R.id.iv_external_complaints, "field 'ivExternalComplaints'");
    view = finder.findRequiredView(source, R.id.rl_external_complaints, "field 'rlExternalComplaints' and method 'onViewClicked'");
    target.rlExternalComplaints = finder.castView(view, R.id.rl_external_complaints, "field 'rlExternalComplaints'");
    // Both rows share the same debounced handler, and onViewClicked tells them apart by the id of
    // the clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_internal_complaints, "field 'ivInternalComplaints'");
    target.ivInternalComplaints = finder.castView(view, R.id.iv_internal_complaints, "field 'ivInternalComplaints'");
    view = finder.findRequiredView(source, R.id.rl_internal_complaints, "field 'rlInternalComplaints' and method 'onViewClicked'");
    target.rlInternalComplaints = finder.castView(view, R.id.rl_internal_complaints, "field 'rlInternalComplaints'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Nulling the fields drops the activity's references to its views after unbinding.
    target.ivExternalComplaints = null;
    target.rlExternalComplaints = null;
    target.ivInternalComplaints = null;
    target.rlInternalComplaints = null;
  }
}
