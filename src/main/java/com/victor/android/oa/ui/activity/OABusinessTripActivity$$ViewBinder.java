/*
 * Connects each view field of an OABusinessTripActivity to its view in the layout, and later
 * releases those views. bind goes through the fields in a fixed order. For each one it asks the
 * Finder for the view by resource id in the given source and writes it onto the target. unbind
 * sets the same fields back to null. The description string passed with each id only names the
 * field in the error the Finder raises when a required view is missing, so a layout without one of
 * these ids fails as soon as bind runs.
 */
package com.victor.android.oa.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

public class OABusinessTripActivity$$ViewBinder<T extends OABusinessTripActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup uses findRequiredView, so each of these views must exist in source. castView then
   * converts the found View to the field's declared type, and a view whose class does not match
   * that type fails at this point instead of at first use.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131558584, "field 'btnSubmit'");
    target.btnSubmit = finder.castView(view, 2131558584, "field 'btnSubmit'");
    view = finder.findRequiredView(source, 2131558771, "field 'tvLesson'");
    target.tvLesson = finder.castView(view, 2131558771, "field 'tvLesson'");
    view = finder.findRequiredView(source, 2131558768, "field 'rlLesson'");
    target.rlLesson = finder.castView(view, 2131558768, "field 'rlLesson'");
    view = finder.findRequiredView(source, 2131558775, "field 'tvLocation'");
    target.tvLocation = finder.castView(view, 2131558775, "field 'tvLocation'");
    view = finder.findRequiredView(source, 2131558772, "field 'rlLocation'");
    target.rlLocation = finder.castView(view, 2131558772, "field 'rlLocation'");
    view = finder.findRequiredView(source, 2131558562, "field 'tvStartTime'");
    target.tvStartTime = finder.castView(view, 2131558562, "field 'tvStartTime'");
    view = finder.findRequiredView(source, 2131558561, "field 'rlStartTime'");
    target.rlStartTime = finder.castView(view, 2131558561, "field 'rlStartTime'");
    view = finder.findRequiredView(source, 2131558567, "field 'tvEndTime'");
    target.tvEndTime = finder.castView(view, 2131558567, "field 'tvEndTime'");
    view = finder.findRequiredView(source, 2131558565, "field 'rlEndTime'");
    target.rlEndTime = finder.castView(view, 2131558565, "field 'rlEndTime'");
    view = finder.findRequiredView(source, 2131558829, "field 'tvDuration'");
    target.tvDuration = finder.castView(view, 2131558829, "field 'tvDuration'");
    view = finder.findRequiredView(source, 2131558826, "field 'rlDuration'");
    target.rlDuration = finder.castView(view, 2131558826, "field 'rlDuration'");
    view = finder.findRequiredView(source, 2131558592, "field 'etReason'");
    target.etReason = finder.castView(view, 2131558592, "field 'etReason'");
    // viewLesson is declared as a plain View, so the found view is assigned directly with no cast.
    view = finder.findRequiredView(source, 2131558528, "field 'viewLesson'");
    target.viewLesson = view;
    view = finder.findRequiredView(source, 2131558520, "field 'sv'");
    target.sv = finder.castView(view, 2131558520, "field 'sv'");
    view = finder.findRequiredView(source, 2131558591, "field 'llReason'");
    target.llReason = finder.castView(view, 2131558591, "field 'llReason'");
    view = finder.findRequiredView(source, 2131558541, "field 'rlReason'");
    target.rlReason = finder.castView(view, 2131558541, "field 'rlReason'");
    view = finder.findRequiredView(source, 2131558834, "field 'tvCustomerName'");
    target.tvCustomerName = finder.castView(view, 2131558834, "field 'tvCustomerName'");
    view = finder.findRequiredView(source, 2131558831, "field 'rlCustomerName'");
    target.rlCustomerName = finder.castView(view, 2131558831, "field 'rlCustomerName'");
    view = finder.findRequiredView(source, 2131558838, "field 'tvCustomerContact'");
    target.tvCustomerContact = finder.castView(view, 2131558838, "field 'tvCustomerContact'");
    view = finder.findRequiredView(source, 2131558835, "field 'rlCustomerContact'");
    target.rlCustomerContact = finder.castView(view, 2131558835, "field 'rlCustomerContact'");
    view = finder.findRequiredView(source, 2131558842, "field 'tvCustomerAddress'");
    target.tvCustomerAddress = finder.castView(view, 2131558842, "field 'tvCustomerAddress'");
    view = finder.findRequiredView(source, 2131558839, "field 'rlCustomerAddress'");
    target.rlCustomerAddress = finder.castView(view, 2131558839, "field 'rlCustomerAddress'");
    view = finder.findRequiredView(source, 2131558830, "field 'llNormal'");
    target.llNormal = finder.castView(view, 2131558830, "field 'llNormal'");
  }

  /**
   * Clears every field that bind set, so the target stops holding its views. bind must run again
   * before any of these fields is used.
   */
  @Override public void unbind(T target) {
    target.btnSubmit = null;
    target.tvLesson = null;
    target.rlLesson = null;
    target.tvLocation = null;
    target.rlLocation = null;
    target.tvStartTime = null;
    target.rlStartTime = null;
    target.tvEndTime = null;
    target.rlEndTime = null;
    target.tvDuration = null;
    target.rlDuration = null;
    target.etReason = null;
    target.viewLesson = null;
    target.sv = null;
    target.llReason = null;
    target.rlReason = null;
    target.tvCustomerName = null;
    target.rlCustomerName = null;
    target.tvCustomerContact = null;
    target.rlCustomerContact = null;
    target.tvCustomerAddress = null;
    target.rlCustomerAddress = null;
    target.llNormal = null;
  }
}
