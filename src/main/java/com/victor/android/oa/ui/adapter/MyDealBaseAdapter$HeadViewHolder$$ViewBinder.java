/*
 * Puts the header holder's tvAmount view into its field during bind and clears it on unbind. The
 * lookup is required, so bind throws if the view is absent.
 */
package com.victor.android.oa.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

public class MyDealBaseAdapter$HeadViewHolder$$ViewBinder<T extends MyDealBaseAdapter.HeadViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131559636, "field 'tvAmount'");
    target.tvAmount = finder.castView(view, 2131559636, "field 'tvAmount'");
  }

  @Override public void unbind(T target) {
    target.tvAmount = null;
  }
}
