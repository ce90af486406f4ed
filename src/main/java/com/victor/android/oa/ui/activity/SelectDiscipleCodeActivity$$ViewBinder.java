/*
 * Copies the search field and grid views from a layout into a SelectDiscipleCodeActivity's fields,
 * and clears them on unbind.
 */
package com.victor.android.oa.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.GridView;

import butterknife.ButterKnife;

public class SelectDiscipleCodeActivity$$ViewBinder<T extends SelectDiscipleCodeActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws, naming the quoted field, when the id matches no view.
    view = finder.findRequiredView(source, 2131558745, "field 'etSearch'");
    target.etSearch = (EditText) finder.castView(view, 2131558745, "field 'etSearch'");
    view = finder.findRequiredView(source, 2131559388, "field 'gvDisciple'");
    target.gvDisciple = (GridView) finder.castView(view, 2131559388, "field 'gvDisciple'");
  }

  /**
   * Unbinding drops the activity's view references.
   */
  @Override public void unbind(T target) {
    target.etSearch = null;
    target.gvDisciple = null;
  }
}
