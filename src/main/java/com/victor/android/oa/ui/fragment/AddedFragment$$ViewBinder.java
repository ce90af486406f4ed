/*
 * Binds the gvAdded grid of an AddedFragment to the view with id R.id.gvAdded inside source,
 * failing if that view is absent, and sets the field back to null on unbind.
 */
package com.victor.android.oa.ui.fragment;

import android.view.View;
import android.widget.GridView;

import butterknife.ButterKnife;

import com.victor.android.oa.R;

public class AddedFragment$$ViewBinder<T extends AddedFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.gvAdded, "field 'gvAdded'");
    target.gvAdded = finder.castView(view, R.id.gvAdded, "field 'gvAdded'");
  }

  @Override public void unbind(T target) {
    target.gvAdded = null;
  }
}
