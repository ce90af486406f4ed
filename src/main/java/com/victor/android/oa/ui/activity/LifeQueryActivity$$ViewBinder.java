/*
 * Connects LifeQueryActivity's seven view fields to the views in its layout, then clears them
 * again. bind looks up each view by resource id through the Finder and casts it to the field's
 * declared type. unbind nulls the same fields. The activity's onCreate calls
 * ButterKnife.bind(this) after setContentView, and that order is needed because the ids only exist
 * once the layout is inflated.
 */
package com.victor.android.oa.ui.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.victor.android.oa.R;

public class LifeQueryActivity$$ViewBinder<T extends LifeQueryActivity> implements ButterKnife.ViewBinder<T> {

  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field name when the id is absent instead of returning
    // null, so every field is set once bind finishes.
    view = finder.findRequiredView(source, R.id.toolbarTitle, "field 'toolbarTitle'");
    target.toolbarTitle = finder.castView(view, R.id.toolbarTitle, "field 'toolbarTitle'");
    view = finder.findRequiredView(source, R.id.tvLeftMenu, "field 'tvLeftMenu'");
    target.tvLeftMenu = finder.castView(view, R.id.tvLeftMenu, "field 'tvLeftMenu'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.etSearch, "field 'etSearch'");
    target.etSearch = finder.castView(view, R.id.etSearch, "field 'etSearch'");
    view = finder.findRequiredView(source, R.id.llLayout, "field 'llLayout'");
    target.llLayout = finder.castView(view, R.id.llLayout, "field 'llLayout'");
    view = finder.findRequiredView(source, R.id.hsv, "field 'hsv'");
    target.hsv = finder.castView(view, R.id.hsv, "field 'hsv'");
    view = finder.findRequiredView(source, R.id.gvDisciple, "field 'gvDisciple'");
    target.gvDisciple = finder.castView(view, R.id.gvDisciple, "field 'gvDisciple'");
  }

  /**
   * Clears exactly the fields bind assigned, so a field added to one method must also be added to
   * the other.
   */
  @Override public void unbind(T target) {
    target.toolbarTitle = null;
    target.tvLeftMenu = null;
    target.toolbar = null;
    target.etSearch = null;
    target.llLayout = null;
    target.hsv = null;
    target.gvDisciple = null;
  }
}
