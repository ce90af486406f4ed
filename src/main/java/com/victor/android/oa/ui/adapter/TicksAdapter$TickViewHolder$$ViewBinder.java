/*
 * Binds a ticket group row's customer name, relationship text and nested ticket list to a
 * TickViewHolder: bind finds each required view by id in the source and casts it to the field's
 * type, and unbind sets all three fields to null.
 */
package com.victor.android.oa.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

public class TicksAdapter$TickViewHolder$$ViewBinder<T extends TicksAdapter.TickViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131558523, "field 'tvName'");
    target.tvName = finder.<TextView>castView(view, 2131558523, "field 'tvName'");
    view = finder.findRequiredView(source, 2131559697, "field 'tvRelationship'");
    target.tvRelationship = finder.<TextView>castView(view, 2131559697, "field 'tvRelationship'");
    // The nested RecyclerView gets its layout manager and adapter later, in
    // TicksAdapter.onBindViewHolder.
    view = finder.findRequiredView(source, 2131559698, "field 'rvTickName'");
    target.rvTickName = finder.<RecyclerView>castView(view, 2131559698, "field 'rvTickName'");
  }

  @Override public void unbind(T target) {
    target.tvName = null;
    target.tvRelationship = null;
    target.rvTickName = null;
  }
}
