/*
 * Finds the amount text view by its id in the source, requiring it to exist, and casts it into the
 * header holder's tvAmount field; unbind sets that field back to null.
 */
package com.victor.android.oa.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

public class RebatesReferenceAdapter$HeadViewHolder$$ViewBinder<T extends RebatesReferenceAdapter.HeadViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131559636, "field 'tvAmount'");
    target.tvAmount = finder.castView(view, 2131559636, "field 'tvAmount'");
  }

  @Override public void unbind(T target) {
    target.tvAmount = null;
  }
}
