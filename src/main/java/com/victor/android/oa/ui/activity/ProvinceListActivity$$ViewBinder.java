/*
 * Connects ProvinceListActivity's list, swipe-refresh and empty-text fields to its layout. bind
 * looks each view up by id in source with findRequiredView, casts it to the field's declared type
 * and assigns it, and the description string names the field if a lookup fails. unbind sets the
 * same three fields back to null so the activity no longer holds them.
 */
package com.victor.android.oa.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.victor.android.oa.R;

public class ProvinceListActivity$$ViewBinder<T extends ProvinceListActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rv_province, "field 'rvProvince'");
    target.rvProvince = finder.castView(view, R.id.rv_province, "field 'rvProvince'");
    view = finder.findRequiredView(source, R.id.swipe_refresh, "field 'swipeRefresh'");
    target.swipeRefresh = finder.castView(view, R.id.swipe_refresh, "field 'swipeRefresh'");
    view = finder.findRequiredView(source, R.id.tv_empty, "field 'tvEmpty'");
    target.tvEmpty = finder.castView(view, R.id.tv_empty, "field 'tvEmpty'");
  }

  @Override
  public void unbind(T target) {
    target.rvProvince = null;
    target.swipeRefresh = null;
    target.tvEmpty = null;
  }
}
