/*
 * Wires a QueryFragment's gvQuery field to its required grid view on bind, failing if that view is
 * absent, and nulls the field on unbind.
 */
package com.victor.android.oa.ui.fragment;

import android.view.View;
import android.widget.GridView;

import butterknife.ButterKnife;

public class QueryFragment$$ViewBinder<T extends QueryFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131559897, "field 'gvQuery'");
    target.gvQuery = finder.castView(view, 2131559897, "field 'gvQuery'");
  }

  @Override public void unbind(T target) {
    target.gvQuery = null;
  }
}
