/*
 * Wires CityListActivity's list, refresh layout and empty-text fields to views in the given
 * source. bind looks each view up by id as a required view, casts it to the field's type and
 * assigns it. unbind clears the same three fields so the activity stops holding them.
 */
package com.victor.android.oa.ui.activity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

public class CityListActivity$$ViewBinder<T extends CityListActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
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
