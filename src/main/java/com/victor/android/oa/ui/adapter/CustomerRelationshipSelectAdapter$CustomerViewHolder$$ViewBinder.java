/*
 * Connects the views of a selectable relationship row to
 * CustomerRelationshipSelectAdapter.CustomerViewHolder. bind finds each required view by id in the
 * source, casts it where the field type needs it and assigns it; unbind nulls the fields again.
 */
package com.victor.android.oa.ui.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.ButterKnife;

public class CustomerRelationshipSelectAdapter$CustomerViewHolder$$ViewBinder<T extends CustomerRelationshipSelectAdapter.CustomerViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131558834, "field 'tvCustomerName'");
    target.tvCustomerName = finder.castView(view, 2131558834, "field 'tvCustomerName'");
    view = finder.findRequiredView(source, 2131558664, "field 'view0'");
    target.contentView = view;
    view = finder.findRequiredView(source, 2131559652, "field 'tvPersonnelRelationship'");
    target.tvPersonnelRelationship = finder.castView(view, 2131559652, "field 'tvPersonnelRelationship'");
    view = finder.findRequiredView(source, 2131559654, "field 'cbRelations'");
    // cbRelations receives the check box the adapter uses to show and change the row's selection.
    target.cbRelations = finder.castView(view, 2131559654, "field 'cbRelations'");
  }

  @Override
  public void unbind(T target) {
    target.tvCustomerName = null;
    target.contentView = null;
    target.tvPersonnelRelationship = null;
    target.cbRelations = null;
  }
}
