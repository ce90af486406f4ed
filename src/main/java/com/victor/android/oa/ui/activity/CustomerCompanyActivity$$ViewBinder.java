/*
 * Connects the customer-company form's view fields to the widgets of an inflated layout, and later
 * lets them go again. bind finds each widget by its resource id in source, casts it to the type of
 * the matching field on target, and assigns it. unbind sets those same forty fields back to null.
 * bind must run after the layout exists, because every lookup is required and fails rather than
 * leaving a field null. The two methods cover the same fields, so a field added to one needs its
 * matching line in the other.
 */
package com.victor.android.oa.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

/**
 * The binder is typed on the activity class, so each assignment writes straight into the
 * activity's package-visible fields through plain field access.
 */
public class CustomerCompanyActivity$$ViewBinder<T extends CustomerCompanyActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * target is the activity whose fields are filled, and source is the object the views are looked
   * up in. The activity calls this by binding itself right after setting its layout.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // This local is reused for every lookup. It only carries the found view from findRequiredView
    // to the castView on the next line.
    View view;
    // findRequiredView throws if no view with this id is in source, and its error names the field
    // through the quoted description. castView then checks that the view fits the field's declared
    // type, and fails with the same description if it does not.
    view = finder.findRequiredView(source, 2131558834, "field 'tvCustomerName'");
    target.tvCustomerName = finder.castView(view, 2131558834, "field 'tvCustomerName'");
    view = finder.findRequiredView(source, 2131558831, "field 'rlCustomerName'");
    target.rlCustomerName = finder.castView(view, 2131558831, "field 'rlCustomerName'");
    view = finder.findRequiredView(source, 2131558905, "field 'tvCustomerSex'");
    target.tvCustomerSex = finder.castView(view, 2131558905, "field 'tvCustomerSex'");
    view = finder.findRequiredView(source, 2131559058, "field 'rlCustomerSex'");
    target.rlCustomerSex = finder.castView(view, 2131559058, "field 'rlCustomerSex'");
    view = finder.findRequiredView(source, 2131558879, "field 'tvCustomerMobile'");
    target.tvCustomerMobile = finder.castView(view, 2131558879, "field 'tvCustomerMobile'");
    view = finder.findRequiredView(source, 2131559052, "field 'rlCustomerMobile'");
    target.rlCustomerMobile = finder.castView(view, 2131559052, "field 'rlCustomerMobile'");
    view = finder.findRequiredView(source, 2131558906, "field 'tvCustomerBirth'");
    target.tvCustomerBirth = finder.castView(view, 2131558906, "field 'tvCustomerBirth'");
    view = finder.findRequiredView(source, 2131559092, "field 'rlCustomerBirth'");
    target.rlCustomerBirth = finder.castView(view, 2131559092, "field 'rlCustomerBirth'");
    view = finder.findRequiredView(source, 2131558907, "field 'tvCustomerCertificate'");
    target.tvCustomerCertificate = finder.castView(view, 2131558907, "field 'tvCustomerCertificate'");
    view = finder.findRequiredView(source, 2131559095, "field 'rlCustomerCertificate'");
    target.rlCustomerCertificate = finder.castView(view, 2131559095, "field 'rlCustomerCertificate'");
    view = finder.findRequiredView(source, 2131558908, "field 'tvCustomerCity'");
    target.tvCustomerCity = finder.castView(view, 2131558908, "field 'tvCustomerCity'");
    view = finder.findRequiredView(source, 2131559073, "field 'rlCustomerCity'");
    target.rlCustomerCity = finder.castView(view, 2131559073, "field 'rlCustomerCity'");
    view = finder.findRequiredView(source, 2131558909, "field 'tvCustomerSource'");
    target.tvCustomerSource = finder.castView(view, 2131558909, "field 'tvCustomerSource'");
    view = finder.findRequiredView(source, 2131559076, "field 'rlCustomerSource'");
    target.rlCustomerSource = finder.castView(view, 2131559076, "field 'rlCustomerSource'");
    view = finder.findRequiredView(source, 2131558910, "field 'tvCustomerState'");
    target.tvCustomerState = finder.castView(view, 2131558910, "field 'tvCustomerState'");
    view = finder.findRequiredView(source, 2131559079, "field 'rlCustomerState'");
    target.rlCustomerState = finder.castView(view, 2131559079, "field 'rlCustomerState'");
    // The remark row is bound here, while its title, arrow and value views come further down. The
    // order does not matter, since no binding reads another field.
    view = finder.findRequiredView(source, 2131558987, "field 'rlCustomerRemark'");
    target.rlCustomerRemark = finder.castView(view, 2131558987, "field 'rlCustomerRemark'");
    // Both buttons are bound as Button because their fields are declared that way. castView fails
    // if the layout puts another widget type under these ids.
    view = finder.findRequiredView(source, 2131558727, "field 'btnSave'");
    target.btnSave = finder.castView(view, 2131558727, "field 'btnSave'");
    view = finder.findRequiredView(source, 2131558654, "field 'btnClear'");
    target.btnClear = finder.castView(view, 2131558654, "field 'btnClear'");
    // Each form row also has a title label and an arrow image besides its value text and its
    // clickable container. These pairs are bound row by row, in the same row order as the value
    // fields above.
    view = finder.findRequiredView(source, 2131558832, "field 'tvCustomerNameTitle'");
    target.tvCustomerNameTitle = finder.castView(view, 2131558832, "field 'tvCustomerNameTitle'");
    view = finder.findRequiredView(source, 2131558833, "field 'ivCustomerNameArrow'");
    target.ivCustomerNameArrow = finder.castView(view, 2131558833, "field 'ivCustomerNameArrow'");
    view = finder.findRequiredView(source, 2131559059, "field 'tvCustomerSexTitle'");
    target.tvCustomerSexTitle = finder.castView(view, 2131559059, "field 'tvCustomerSexTitle'");
    view = finder.findRequiredView(source, 2131559090, "field 'ivCustomerSexArrow'");
    target.ivCustomerSexArrow = finder.castView(view, 2131559090, "field 'ivCustomerSexArrow'");
    view = finder.findRequiredView(source, 2131559054, "field 'tvCustomerMobileTitle'");
    target.tvCustomerMobileTitle = finder.castView(view, 2131559054, "field 'tvCustomerMobileTitle'");
    view = finder.findRequiredView(source, 2131559091, "field 'ivCustomerMobileArrow'");
    target.ivCustomerMobileArrow = finder.castView(view, 2131559091, "field 'ivCustomerMobileArrow'");
    view = finder.findRequiredView(source, 2131559093, "field 'tvCustomerBirthTitle'");
    target.tvCustomerBirthTitle = finder.castView(view, 2131559093, "field 'tvCustomerBirthTitle'");
    view = finder.findRequiredView(source, 2131559094, "field 'ivCustomerBirthArrow'");
    target.ivCustomerBirthArrow = finder.castView(view, 2131559094, "field 'ivCustomerBirthArrow'");
    view = finder.findRequiredView(source, 2131559096, "field 'tvCustomerCertificateTitle'");
    target.tvCustomerCertificateTitle = finder.castView(view, 2131559096, "field 'tvCustomerCertificateTitle'");
    view = finder.findRequiredView(source, 2131559097, "field 'ivCustomerCertificateArrow'");
    target.ivCustomerCertificateArrow = finder.castView(view, 2131559097, "field 'ivCustomerCertificateArrow'");
    view = finder.findRequiredView(source, 2131559074, "field 'tvCustomerCityTitle'");
    target.tvCustomerCityTitle = finder.castView(view, 2131559074, "field 'tvCustomerCityTitle'");
    view = finder.findRequiredView(source, 2131559098, "field 'ivCustomerCityArrow'");
    target.ivCustomerCityArrow = finder.castView(view, 2131559098, "field 'ivCustomerCityArrow'");
    view = finder.findRequiredView(source, 2131559077, "field 'tvCustomerSourceTitle'");
    target.tvCustomerSourceTitle = finder.castView(view, 2131559077, "field 'tvCustomerSourceTitle'");
    view = finder.findRequiredView(source, 2131559099, "field 'ivCustomerSourceArrow'");
    target.ivCustomerSourceArrow = finder.castView(view, 2131559099, "field 'ivCustomerSourceArrow'");
    view = finder.findRequiredView(source, 2131559080, "field 'tvCustomerStateTitle'");
    target.tvCustomerStateTitle = finder.castView(view, 2131559080, "field 'tvCustomerStateTitle'");
    view = finder.findRequiredView(source, 2131559100, "field 'ivCustomerStateArrow'");
    target.ivCustomerStateArrow = finder.castView(view, 2131559100, "field 'ivCustomerStateArrow'");
    view = finder.findRequiredView(source, 2131558988, "field 'tvCustomerRemarkTitle'");
    target.tvCustomerRemarkTitle = finder.castView(view, 2131558988, "field 'tvCustomerRemarkTitle'");
    view = finder.findRequiredView(source, 2131559102, "field 'ivCustomerRemarkArrow'");
    target.ivCustomerRemarkArrow = finder.castView(view, 2131559102, "field 'ivCustomerRemarkArrow'");
    // The remark value and the affiliation row come last. Their place in the sequence has no
    // effect, because each find-and-cast pair stands alone.
    view = finder.findRequiredView(source, 2131558912, "field 'tvCustomerRemark'");
    target.tvCustomerRemark = finder.castView(view, 2131558912, "field 'tvCustomerRemark'");
    view = finder.findRequiredView(source, 2131558911, "field 'tvCustomerAffiliation'");
    target.tvCustomerAffiliation = finder.castView(view, 2131558911, "field 'tvCustomerAffiliation'");
    view = finder.findRequiredView(source, 2131559085, "field 'rlCustomerAffiliation'");
    target.rlCustomerAffiliation = finder.castView(view, 2131559085, "field 'rlCustomerAffiliation'");
  }

  /**
   * Drops every reference that bind set, so the activity no longer holds its widgets once
   * unbinding is done. Any use of these fields after this and before a new bind throws a
   * NullPointerException.
   */
  @Override public void unbind(T target) {
    target.tvCustomerName = null;
    target.rlCustomerName = null;
    target.tvCustomerSex = null;
    target.rlCustomerSex = null;
    target.tvCustomerMobile = null;
    target.rlCustomerMobile = null;
    target.tvCustomerBirth = null;
    target.rlCustomerBirth = null;
    target.tvCustomerCertificate = null;
    target.rlCustomerCertificate = null;
    target.tvCustomerCity = null;
    target.rlCustomerCity = null;
    target.tvCustomerSource = null;
    target.rlCustomerSource = null;
    target.tvCustomerState = null;
    target.rlCustomerState = null;
    target.rlCustomerRemark = null;
    target.btnSave = null;
    target.btnClear = null;
    target.tvCustomerNameTitle = null;
    target.ivCustomerNameArrow = null;
    target.tvCustomerSexTitle = null;
    target.ivCustomerSexArrow = null;
    target.tvCustomerMobileTitle = null;
    target.ivCustomerMobileArrow = null;
    target.tvCustomerBirthTitle = null;
    target.ivCustomerBirthArrow = null;
    target.tvCustomerCertificateTitle = null;
    target.ivCustomerCertificateArrow = null;
    target.tvCustomerCityTitle = null;
    target.ivCustomerCityArrow = null;
    target.tvCustomerSourceTitle = null;
    target.ivCustomerSourceArrow = null;
    target.tvCustomerStateTitle = null;
    target.ivCustomerStateArrow = null;
    target.tvCustomerRemarkTitle = null;
    target.ivCustomerRemarkArrow = null;
    target.tvCustomerRemark = null;
    target.tvCustomerAffiliation = null;
    target.rlCustomerAffiliation = null;
  }
}
