/*
 * Binds the four view fields of CustomerRelationshipActivity. bind looks up each required view in
 * the source by its integer id, casts it to the field's type and stores it on the target. unbind
 * sets the same four fields back to null so the target no longer holds the views.
 */
package com.victor.android.oa.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

public class CustomerRelationshipActivity$$ViewBinder<T extends CustomerRelationshipActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The text argument names the field in the message reported when no view with this id is
    // found.
    view = finder.findRequiredView(source, 2131558855, "field 'rvCustomer'");
    target.rvCustomer = finder.castView(view, 2131558855, "field 'rvCustomer'");
    view = finder.findRequiredView(source, 2131558845, "field 'swipeRefresh'");
    target.swipeRefresh = finder.castView(view, 2131558845, "field 'swipeRefresh'");
    view = finder.findRequiredView(source, 2131558748, "field 'tvEmpty'");
    target.tvEmpty = finder.castView(view, 2131558748, "field 'tvEmpty'");
    view = finder.findRequiredView(source, 2131559168, "field 'lyRelationshipTitle'");
    target.lyRelationshipTitle = finder.castView(view, 2131559168, "field 'lyRelationshipTitle'");
  }

  @Override
  public void unbind(T target) {
    target.rvCustomer = null;
    target.swipeRefresh = null;
    target.tvEmpty = null;
    target.lyRelationshipTitle = null;
  }
}
