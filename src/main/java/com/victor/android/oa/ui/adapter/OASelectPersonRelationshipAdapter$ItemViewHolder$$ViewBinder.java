/*
 * Binds a customer relationship row's name text, check box, more icon and relationship container
 * to the holder's fields, and sets all four back to null on unbind. Each lookup is required, so a
 * layout missing any of these views makes binding fail.
 */
package com.victor.android.oa.ui.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

public class OASelectPersonRelationshipAdapter$ItemViewHolder$$ViewBinder<T extends OASelectPersonRelationshipAdapter.ItemViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131559619, "field 'tvItemName'");
    target.tvItemName = finder.castView(view, 2131559619, "field 'tvItemName'");
    view = finder.findRequiredView(source, 2131559620, "field 'cbMembers'");
    target.cbMembers = finder.castView(view, 2131559620, "field 'cbMembers'");
    // The last two lookups use ids the plain person row binder does not use; the first two match
    // that binder.
    view = finder.findRequiredView(source, 2131559621, "field 'ivMore'");
    target.ivMore = finder.castView(view, 2131559621, "field 'ivMore'");
    view = finder.findRequiredView(source, 2131559622, "field 'lyRelationship'");
    target.lyRelationship = finder.castView(view, 2131559622, "field 'lyRelationship'");
  }

  @Override
  public void unbind(T target) {
    // Once unbound, the holder's fields are null until the next bind.
    target.tvItemName = null;
    target.cbMembers = null;
    target.ivMore = null;
    target.lyRelationship = null;
  }
}
