/*
 * Finds ten required child views in the source by integer id and stores each one, cast to its
 * field type, on the matching text field of the target activity. unbind then clears those same ten
 * fields back to null. Each lookup and cast carries a description that names its field, so any
 * error it raises can say which field failed.
 */
package com.victor.android.oa.ui.activity;

import android.view.View;

public class CompanyInformationActivity$$ViewBinder<T extends com.victor.android.oa.ui.activity.CompanyInformationActivity> implements butterknife.ButterKnife.ViewBinder<T> {
  /**
   * Each pair first finds the view with findRequiredView, the strict lookup that expects the id to
   * exist, and then casts it with castView before assigning it. The single local is reused, so
   * each assignment must follow its own lookup directly.
   */
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131558834, "field 'tvCustomerName'");
    target.tvCustomerName = finder.castView(view, 2131558834, "field 'tvCustomerName'");
    view = finder.findRequiredView(source, 2131558905, "field 'tvCustomerSex'");
    target.tvCustomerSex = finder.castView(view, 2131558905, "field 'tvCustomerSex'");
    view = finder.findRequiredView(source, 2131558879, "field 'tvCustomerMobile'");
    target.tvCustomerMobile = finder.castView(view, 2131558879, "field 'tvCustomerMobile'");
    view = finder.findRequiredView(source, 2131558906, "field 'tvCustomerBirth'");
    target.tvCustomerBirth = finder.castView(view, 2131558906, "field 'tvCustomerBirth'");
    view = finder.findRequiredView(source, 2131558907, "field 'tvCustomerCertificate'");
    target.tvCustomerCertificate = finder.castView(view, 2131558907, "field 'tvCustomerCertificate'");
    view = finder.findRequiredView(source, 2131558908, "field 'tvCustomerCity'");
    target.tvCustomerCity = finder.castView(view, 2131558908, "field 'tvCustomerCity'");
    view = finder.findRequiredView(source, 2131558909, "field 'tvCustomerSource'");
    target.tvCustomerSource = finder.castView(view, 2131558909, "field 'tvCustomerSource'");
    view = finder.findRequiredView(source, 2131558910, "field 'tvCustomerState'");
    target.tvCustomerState = finder.castView(view, 2131558910, "field 'tvCustomerState'");
    view = finder.findRequiredView(source, 2131558912, "field 'tvCustomerRemark'");
    target.tvCustomerRemark = finder.castView(view, 2131558912, "field 'tvCustomerRemark'");
    view = finder.findRequiredView(source, 2131558911, "field 'tvCustomerAffiliation'");
    target.tvCustomerAffiliation = finder.castView(view, 2131558911, "field 'tvCustomerAffiliation'");
  }

  /**
   * Sets to null exactly the ten fields that bind filled, so the activity no longer holds its
   * views. The views themselves are left untouched.
   */
  @Override public void unbind(T target) {
    target.tvCustomerName = null;
    target.tvCustomerSex = null;
    target.tvCustomerMobile = null;
    target.tvCustomerBirth = null;
    target.tvCustomerCertificate = null;
    target.tvCustomerCity = null;
    target.tvCustomerSource = null;
    target.tvCustomerState = null;
    target.tvCustomerRemark = null;
    target.tvCustomerAffiliation = null;
  }
}
