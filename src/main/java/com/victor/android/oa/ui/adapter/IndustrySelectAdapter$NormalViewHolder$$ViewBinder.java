/*
 * Fills the two view fields of an IndustrySelectAdapter row holder and clears them again. bind
 * finds each view by numeric id, fails with the field's name if the view is absent, and casts it
 * to the field's type. unbind nulls both fields.
 */
package com.victor.android.oa.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

public class IndustrySelectAdapter$NormalViewHolder$$ViewBinder<T extends com.victor.android.oa.ui.adapter.IndustrySelectAdapter.NormalViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131559619, "field 'tvItemName'");
    target.tvItemName = finder.castView(view, 2131559619, "field 'tvItemName'");
    view = finder.findRequiredView(source, 2131559620, "field 'cbMembers'");
    target.cbMembers = finder.castView(view, 2131559620, "field 'cbMembers'");
  }

  @Override public void unbind(T target) {
    target.tvItemName = null;
    target.cbMembers = null;
  }
}
