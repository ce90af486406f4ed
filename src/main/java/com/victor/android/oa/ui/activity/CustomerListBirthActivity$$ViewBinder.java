/*
 * Wires the birthday list screen's recyclerView field to the layout view with the same id when
 * bound, and clears that field on unbind so the screen stops holding the view.
 */
package com.victor.android.oa.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.victor.android.oa.R;

public class CustomerListBirthActivity$$ViewBinder<T extends CustomerListBirthActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
  }

  @Override
  public void unbind(T target) {
    target.recyclerView = null;
  }
}
