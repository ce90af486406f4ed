/*
 * Binds the total-amount text field of the remittance list's header holder by looking the view up
 * by integer id and casting it, and clears that field on unbind.
 */
package com.victor.android.oa.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

public class RemitAchievementAdapter$HeadViewHolder$$ViewBinder<T extends RemitAchievementAdapter.HeadViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131559636, "field 'tvAmount'");
    target.tvAmount = finder.castView(view, 2131559636, "field 'tvAmount'");
  }

  @Override public void unbind(T target) {
    target.tvAmount = null;
  }
}
