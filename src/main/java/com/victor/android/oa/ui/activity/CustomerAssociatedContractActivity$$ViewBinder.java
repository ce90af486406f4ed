/*
 * Connects the contract list screen's eight view fields to its layout. bind finds each view by id
 * in the given source, casts it to the field's type and assigns it; unbind sets the same fields
 * back to null. The activity calls ButterKnife.bind(this) in onCreate, so every field it uses
 * later is set from then on. The binder writes the fields directly, so they cannot be private.
 */
package com.victor.android.oa.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.victor.android.oa.R;

public class CustomerAssociatedContractActivity$$ViewBinder<T extends CustomerAssociatedContractActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is absent from the source, and the quoted text names the
    // field in that message. A layout missing any of these ids therefore stops binding at that
    // view.
    view = finder.findRequiredView(source, R.id.rv_associated_contract, "field 'rvAssociatedContract'");
    target.rvAssociatedContract = finder.castView(view, R.id.rv_associated_contract, "field 'rvAssociatedContract'");
    view = finder.findRequiredView(source, R.id.swipe_refresh, "field 'swipeRefresh'");
    target.swipeRefresh = finder.castView(view, R.id.swipe_refresh, "field 'swipeRefresh'");
    view = finder.findRequiredView(source, R.id.tv_empty, "field 'tvEmpty'");
    target.tvEmpty = finder.castView(view, R.id.tv_empty, "field 'tvEmpty'");
    view = finder.findRequiredView(source, R.id.et_search, "field 'etSearch'");
    target.etSearch = finder.castView(view, R.id.et_search, "field 'etSearch'");
    view = finder.findRequiredView(source, R.id.toolbar_title, "field 'toolbarTitle'");
    target.toolbarTitle = finder.castView(view, R.id.toolbar_title, "field 'toolbarTitle'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.drawer_content, "field 'drawerContent'");
    target.drawerContent = finder.castView(view, R.id.drawer_content, "field 'drawerContent'");
    view = finder.findRequiredView(source, R.id.drawer_layout, "field 'drawerLayout'");
    target.drawerLayout = finder.castView(view, R.id.drawer_layout, "field 'drawerLayout'");
  }

  @Override
  public void unbind(T target) {
    target.rvAssociatedContract = null;
    target.swipeRefresh = null;
    target.tvEmpty = null;
    target.etSearch = null;
    target.toolbarTitle = null;
    target.toolbar = null;
    target.drawerContent = null;
    target.drawerLayout = null;
  }
}
