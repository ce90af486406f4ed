/*
 * Binds the activity's one required RecyclerView field from the given source in bind, and sets it
 * back to null in unbind so the view can be released.
 */
package com.victor.android.oa.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

public class NormalProvinceListActivity$$ViewBinder<T extends NormalProvinceListActivity>
    implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131558869, "field 'rvNormal'");
    // The description string names the field in ButterKnife's error if the view is missing or has
    // the wrong type.
    target.rvNormal = finder.castView(view, 2131558869, "field 'rvNormal'");
  }

  @Override public void unbind(T target) {
    target.rvNormal = null;
  }
}
