/*
 * Binds a ticket row's checkbox and its name, code and price texts to a
 * TicksNameAdapter.TickViewHolder: bind finds each required view by id in the source and casts it
 * to the field's type, and unbind sets all four fields to null.
 */
package com.victor.android.oa.ui.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.ButterKnife;

public class TicksNameAdapter$TickViewHolder$$ViewBinder<T extends TicksNameAdapter.TickViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131559655, "field 'cbSelect'");
    target.cbSelect = finder.<CheckBox>castView(view, 2131559655, "field 'cbSelect'");
    view = finder.findRequiredView(source, 2131559700, "field 'tvTickName'");
    target.tvTickName = finder.<TextView>castView(view, 2131559700, "field 'tvTickName'");
    view = finder.findRequiredView(source, 2131559701, "field 'tvTickNumber'");
    target.tvTickNumber = finder.<TextView>castView(view, 2131559701, "field 'tvTickNumber'");
    view = finder.findRequiredView(source, 2131559702, "field 'tvTickPrice'");
    target.tvTickPrice = finder.<TextView>castView(view, 2131559702, "field 'tvTickPrice'");
  }

  /**
   * Clearing the fields drops the holder's references to the row's views once the holder is
   * unbound.
   */
  @Override public void unbind(T target) {
    target.cbSelect = null;
    target.tvTickName = null;
    target.tvTickNumber = null;
    target.tvTickPrice = null;
  }
}
