/*
 * Attaches the reserve screen's list container to its field when ButterKnife binds the activity,
 * and clears the field again on unbind.
 */
package com.victor.android.oa.ui.activity;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.victor.android.oa.R;

public class LifeNumberReserveActivity$$ViewBinder<T extends LifeNumberReserveActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the given field description if the layout has no
    // ll_life_numbers, so the layout must keep that id.
    view = finder.findRequiredView(source, R.id.ll_life_numbers, "field 'llLifeNumbers'");
    target.llLifeNumbers = (LinearLayout) finder.castView(view, R.id.ll_life_numbers, "field 'llLifeNumbers'");
  }

  @Override public void unbind(T target) {
    target.llLifeNumbers = null;
  }
}
