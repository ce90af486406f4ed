/*
 * Fills the news activity's strip, viewLine and pager fields from the views with those ids in the
 * given source, and sets all three back to null on unbind.
 */
package com.victor.android.oa.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.victor.android.oa.R;

public class OANewsActivity$$ViewBinder<T extends OANewsActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.strip, "field 'strip'");
    target.strip = finder.castView(view, R.id.strip, "field 'strip'");
    view = finder.findRequiredView(source, R.id.viewLine, "field 'viewLine'");
    target.viewLine = view;
    view = finder.findRequiredView(source, R.id.pager, "field 'pager'");
    target.pager = finder.castView(view, R.id.pager, "field 'pager'");
  }

  @Override
  public void unbind(T target) {
    target.strip = null;
    target.viewLine = null;
    target.pager = null;
  }
}
