/*
 * Connects the views of a customer list row to the fields of
 * CustomerRelationshipListAdapter.CustomerViewHolder through ButterKnife. bind looks up each
 * required view in the source by numeric id, casts it to the field's type and assigns it. unbind
 * clears the same fields so the holder no longer refers to the views.
 */
package com.victor.android.oa.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

public class CustomerRelationshipListAdapter$CustomerViewHolder$$ViewBinder<T extends CustomerRelationshipListAdapter.CustomerViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup passes one id to both findRequiredView and castView. The quoted text names the
    // field in the error ButterKnife raises when the view is absent or of the wrong type.
    view = finder.findRequiredView(source, 2131558834, "field 'tvCustomerName'");
    target.tvCustomerName = finder.castView(view, 2131558834, "field 'tvCustomerName'");
    view = finder.findRequiredView(source, 2131558664, "field 'view0'");
    // contentView is a plain View field, so the found view is assigned without a cast.
    target.contentView = view;
    view = finder.findRequiredView(source, 2131559652, "field 'tvPersonnelRelationship'");
    target.tvPersonnelRelationship = finder.castView(view, 2131559652, "field 'tvPersonnelRelationship'");
    view = finder.findRequiredView(source, 2131558751, "field 'tvPhoneNumber'");
    target.tvPhoneNumber = finder.castView(view, 2131558751, "field 'tvPhoneNumber'");
    view = finder.findRequiredView(source, 2131558905, "field 'tvCustomerSex'");
    target.tvCustomerSex = finder.castView(view, 2131558905, "field 'tvCustomerSex'");
    view = finder.findRequiredView(source, 2131558742, "field 'tvState'");
    target.tvState = finder.castView(view, 2131558742, "field 'tvState'");
    view = finder.findRequiredView(source, 2131559651, "field 'tvCreateTime'");
    target.tvCreateTime = finder.castView(view, 2131559651, "field 'tvCreateTime'");
  }

  @Override
  public void unbind(T target) {
    target.tvCustomerName = null;
    target.contentView = null;
    target.tvPersonnelRelationship = null;
    target.tvPhoneNumber = null;
    target.tvCustomerSex = null;
    target.tvState = null;
    target.tvCreateTime = null;
  }
}
