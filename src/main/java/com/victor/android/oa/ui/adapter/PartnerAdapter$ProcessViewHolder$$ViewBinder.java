/*
 * Binds the progress row's progress bar to the holder's field on bind, and sets that field back to
 * null on unbind.
 */
package com.victor.android.oa.ui.adapter;

import android.view.View;
import android.widget.ProgressBar;

import butterknife.ButterKnife;

public class PartnerAdapter$ProcessViewHolder$$ViewBinder<T extends PartnerAdapter.ProcessViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The load-more layout must contain a view with this id, because a required lookup fails when
    // the view is absent.
    view = finder.findRequiredView(source, 2131560007, "field 'progressBar'");
    target.progressBar = finder.castView(view, 2131560007, "field 'progressBar'");
  }

  @Override
  public void unbind(T target) {
    target.progressBar = null;
  }
}
