/*
 * Puts four views from the visit details layout into the activity's fields and later clears them.
 * bind asks the finder for each id as a required view, then casts it to the field's type. The
 * quoted field name is the description passed with each lookup and cast. unbind nulls the same
 * four fields, so the activity no longer holds views after teardown.
 */
package com.victor.android.oa.ui.activity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.victor.android.oa.R;

public class VisitDetailsActivity$$ViewBinder<T extends VisitDetailsActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.visit_details_et_search, "field 'etSearch'");
    target.etSearch = finder.castView(view, R.id.visit_details_et_search, "field 'etSearch'");
    view = finder.findRequiredView(source, R.id.visit_details_rv_list, "field 'rvVisit'");
    target.rvVisit = finder.castView(view, R.id.visit_details_rv_list, "field 'rvVisit'");
    view = finder.findRequiredView(source, R.id.visit_details_swl_refresh, "field 'swipeRefresh'");
    target.swipeRefresh = finder.castView(view, R.id.visit_details_swl_refresh, "field 'swipeRefresh'");
    view = finder.findRequiredView(source, R.id.visit_details_tv_empty, "field 'tvEmpty'");
    target.tvEmpty = finder.castView(view, R.id.visit_details_tv_empty, "field 'tvEmpty'");
  }

  @Override
  public void unbind(T target) {
    // Clears every field that bind set, in the same order, so no view reference outlives the
    // layout.
    target.etSearch = null;
    target.rvVisit = null;
    target.swipeRefresh = null;
    target.tvEmpty = null;
  }
}
