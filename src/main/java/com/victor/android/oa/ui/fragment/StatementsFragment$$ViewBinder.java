/*
 * Connects StatementsFragment to its layout: bind looks up the grid view by its numeric id,
 * failing if it is absent, and casts it into gvStatements; unbind clears that field again.
 */
package com.victor.android.oa.ui.fragment;

import android.view.View;
import android.widget.GridView;

import butterknife.ButterKnife;

public class StatementsFragment$$ViewBinder<T extends com.victor.android.oa.ui.fragment.StatementsFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131559927, "field 'gvStatements'");
    target.gvStatements = finder.castView(view, 2131559927, "field 'gvStatements'");
  }

  @Override
  public void unbind(T target) {
    target.gvStatements = null;
  }
}
