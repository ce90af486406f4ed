/*
 * Binds the checkbox, name and relationship text fields of a relationship row holder. Each view is
 * looked up by integer id and cast to its field type, and unbind clears the same three fields.
 */
package com.victor.android.oa.ui.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.ButterKnife;

public class RelationshipAdapter$NormalViewHolder$$ViewBinder<T extends RelationshipAdapter.NormalViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131559655, "field 'cbSelect'");
    target.cbSelect = finder.castView(view, 2131559655, "field 'cbSelect'");
    view = finder.findRequiredView(source, 2131558523, "field 'tvName'");
    target.tvName = finder.castView(view, 2131558523, "field 'tvName'");
    view = finder.findRequiredView(source, 2131559697, "field 'tvRelationship'");
    target.tvRelationship = finder.castView(view, 2131559697, "field 'tvRelationship'");
  }

  /**
   * Nulling the fields drops the holder's references to the row's views.
   */
  @Override public void unbind(T target) {
    target.cbSelect = null;
    target.tvName = null;
    target.tvRelationship = null;
  }
}
