/*
 * Binds the application details screen's views into the activity's fields and nulls all of them
 * again on unbind. These include the recall, remind, refuse and agree buttons, the llBtn row, the
 * type and details texts and layoutApplication. No click listeners are set here.
 */
package com.victor.android.oa.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.victor.android.oa.R;

public class OAApplicationDetailsActivity$$ViewBinder<T extends OAApplicationDetailsActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup is required, so a layout missing any of these ids makes bind fail with an error
    // that names the field.
    view = finder.findRequiredView(source, R.id.btnRecall, "field 'btnRecall'");
    target.btnRecall = finder.castView(view, R.id.btnRecall, "field 'btnRecall'");
    view = finder.findRequiredView(source, R.id.btnRemindApproval, "field 'btnRemindApproval'");
    target.btnRemindApproval = finder.castView(view, R.id.btnRemindApproval, "field 'btnRemindApproval'");
    view = finder.findRequiredView(source, R.id.btnRefused, "field 'btnRefused'");
    target.btnRefused = finder.castView(view, R.id.btnRefused, "field 'btnRefused'");
    view = finder.findRequiredView(source, R.id.btnAgree, "field 'btnAgree'");
    target.btnAgree = finder.castView(view, R.id.btnAgree, "field 'btnAgree'");
    view = finder.findRequiredView(source, R.id.llBtn, "field 'llBtn'");
    target.llBtn = finder.castView(view, R.id.llBtn, "field 'llBtn'");
    view = finder.findRequiredView(source, R.id.tvApplicationType, "field 'tvApplicationType'");
    target.tvApplicationType = finder.castView(view, R.id.tvApplicationType, "field 'tvApplicationType'");
    view = finder.findRequiredView(source, R.id.tvApplicationDetails, "field 'tvApplicationDetails'");
    target.tvApplicationDetails = finder.castView(view, R.id.tvApplicationDetails, "field 'tvApplicationDetails'");
    view = finder.findRequiredView(source, R.id.layoutApplication, "field 'layoutApplication'");
    target.layoutApplication = finder.castView(view, R.id.layoutApplication, "field 'layoutApplication'");
  }

  /**
   * unbind clears the fields in the same order bind set them, and after it the activity must not
   * use these views until they are bound again.
   */
  @Override public void unbind(T target) {
    target.btnRecall = null;
    target.btnRemindApproval = null;
    target.btnRefused = null;
    target.btnAgree = null;
    target.llBtn = null;
    target.tvApplicationType = null;
    target.tvApplicationDetails = null;
    target.layoutApplication = null;
  }
}
