/*
 * Implements the ButterKnife ViewBinder for DistrictListActivity. bind looks up each required view
 * in the source by resource id and assigns it to the target's field. unbind clears the same three
 * fields so the activity no longer holds those views.
 */
package com.victor.android.oa.ui.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class DistrictListActivity$$ViewBinder<T extends DistrictListActivity> implements ViewBinder<T> {
  @Override public void bind(Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error naming the field if the id is absent, and castView then
    // casts to the field's type.
    view = finder.findRequiredView(source, 2131559387, "field 'rvProvince'");
    target.rvProvince = finder.castView(view, 2131559387, "field 'rvProvince'");
    view = finder.findRequiredView(source, 2131558845, "field 'swipeRefresh'");
    target.swipeRefresh = finder.castView(view, 2131558845, "field 'swipeRefresh'");
    view = finder.findRequiredView(source, 2131558748, "field 'tvEmpty'");
    target.tvEmpty = finder.castView(view, 2131558748, "field 'tvEmpty'");
  }

  @Override public void unbind(T target) {
    target.rvProvince = null;
    target.swipeRefresh = null;
    target.tvEmpty = null;
  }
}
