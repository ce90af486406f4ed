/*
 * Connects ComplaintListTypeActivity's six view fields to its layout and sends clicks on the
 * external and internal rows to its onViewClicked. bind finds each id in source, casts the view to
 * the field's type and stores it on target. Every lookup is required, so a layout missing any of
 * these ids fails during bind. Both click listeners pass the tapped view on, and onViewClicked
 * tells the rows apart by its id.
 */
package com.victor.android.oa.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.victor.android.oa.R;

public class ComplaintListTypeActivity$$ViewBinder<T extends ComplaintListTypeActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_external_complaints, "field 'ivExternalComplaints'");
    target.ivExternalComplaints = finder.castView(view, R.id.iv_external_complaints, "field 'ivExternalComplaints'");
    view = finder.findRequiredView(source, R.id.rl_external_complaints, "field 'rlExternalComplaints' and method 'onViewClicked'");
    target.rlExternalComplaints = finder.castView(view, R.id.rl_external_complaints, "field 'rlExternalComplaints'");
    // ButterKnife's debouncing listener ignores a second click that comes before the first has
    // been handled, so a quick double tap starts only one screen.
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
    view = finder.findRequiredView(source, R.id.tv_external_complaints, "field 'tvExternalComplaints'");
    target.tvExternalComplaints = finder.castView(view, R.id.tv_external_complaints, "field 'tvExternalComplaints'");
    view = finder.findRequiredView(source, R.id.tv_internal_complaints, "field 'tvInternalComplaints'");
    target.tvInternalComplaints = finder.castView(view, R.id.tv_internal_complaints, "field 'tvInternalComplaints'");
  }

  @Override
  public void unbind(T target) {
    // Clearing all six fields drops the activity's references to its views after unbinding.
    target.ivExternalComplaints = null;
    target.rlExternalComplaints = null;
    target.ivInternalComplaints = null;
    target.rlInternalComplaints = null;
    target.tvExternalComplaints = null;
    target.tvInternalComplaints = null;
  }
}
