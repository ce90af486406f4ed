/*
 * Connects the activity's view fields to views in its inflated layout, then lets go of them again.
 * bind looks up each of fourteen views by resource id in the given source, casts it to the field's
 * declared type and stores it on the target. unbind sets the same fourteen fields back to null.
 * ButterKnife.bind on the activity runs bind, so the fields can only be used after that call.
 */
package com.victor.android.oa.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

public class DealBaseListActivity$$ViewBinder<T extends com.victor.android.oa.ui.activity.DealBaseListActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup here is a required one. If no view has the id, or the view cannot be cast to the
   * field's type, ButterKnife fails the bind with an error that names the field from the
   * description string. The field is never just left null.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // A single local is reused for all lookups: each view is found, cast and stored in its field
    // before the next lookup overwrites it.
    View view;
    view = finder.findRequiredView(source, 2131559046, "field 'toolbarTitle'");
    target.toolbarTitle = finder.castView(view, 2131559046, "field 'toolbarTitle'");
    view = finder.findRequiredView(source, 2131559045, "field 'toolbar'");
    target.toolbar = finder.castView(view, 2131559045, "field 'toolbar'");
    view = finder.findRequiredView(source, 2131559184, "field 'tvLeftMenu'");
    target.tvLeftMenu = finder.castView(view, 2131559184, "field 'tvLeftMenu'");
    view = finder.findRequiredView(source, 2131558562, "field 'tvStartTime'");
    target.tvStartTime = finder.castView(view, 2131558562, "field 'tvStartTime'");
    view = finder.findRequiredView(source, 2131558561, "field 'rlStartTime'");
    target.rlStartTime = finder.castView(view, 2131558561, "field 'rlStartTime'");
    view = finder.findRequiredView(source, 2131558567, "field 'tvEndTime'");
    target.tvEndTime = finder.castView(view, 2131558567, "field 'tvEndTime'");
    view = finder.findRequiredView(source, 2131558565, "field 'rlEndTime'");
    target.rlEndTime = finder.castView(view, 2131558565, "field 'rlEndTime'");
    view = finder.findRequiredView(source, 2131559185, "field 'tvDateReset'");
    target.tvDateReset = finder.castView(view, 2131559185, "field 'tvDateReset'");
    view = finder.findRequiredView(source, 2131558560, "field 'tvCompanyName'");
    target.tvCompanyName = finder.castView(view, 2131558560, "field 'tvCompanyName'");
    view = finder.findRequiredView(source, 2131559187, "field 'btnCreateDealBase'");
    target.btnCreateDealBase = finder.castView(view, 2131559187, "field 'btnCreateDealBase'");
    view = finder.findRequiredView(source, 2131558950, "field 'tvDealBaseAmount'");
    target.tvDealBaseAmount = finder.castView(view, 2131558950, "field 'tvDealBaseAmount'");
    view = finder.findRequiredView(source, 2131559188, "field 'rvDealBase'");
    target.rvDealBase = finder.castView(view, 2131559188, "field 'rvDealBase'");
    view = finder.findRequiredView(source, 2131558845, "field 'swipeRefresh'");
    target.swipeRefresh = finder.castView(view, 2131558845, "field 'swipeRefresh'");
    view = finder.findRequiredView(source, 2131558748, "field 'tvEmpty'");
    target.tvEmpty = finder.castView(view, 2131558748, "field 'tvEmpty'");
  }

  /**
   * Clears exactly the fields that bind set, so the target no longer holds its views, and any
   * later access to them gets null.
   */
  @Override
  public void unbind(T target) {
    target.toolbarTitle = null;
    target.toolbar = null;
    target.tvLeftMenu = null;
    target.tvStartTime = null;
    target.rlStartTime = null;
    target.tvEndTime = null;
    target.rlEndTime = null;
    target.tvDateReset = null;
    target.tvCompanyName = null;
    target.btnCreateDealBase = null;
    target.tvDealBaseAmount = null;
    target.rvDealBase = null;
    target.swipeRefresh = null;
    target.tvEmpty = null;
  }
}
