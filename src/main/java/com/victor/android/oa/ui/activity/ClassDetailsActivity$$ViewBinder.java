/*
 * Connects the seven text fields of a ClassDetailsActivity to views looked up in a layout source,
 * and clears them again. bind runs each lookup and cast in turn, so one absent or wrong-typed view
 * stops the binding at that field. unbind nulls every field it set, so the target no longer holds
 * the views.
 */
package com.victor.android.oa.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

public class ClassDetailsActivity$$ViewBinder<T extends ClassDetailsActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails rather than return null when the id is absent, and castView converts
    // the view to the field's TextView type. The quoted text only names the field in that failure.
    view = finder.findRequiredView(source, 2131558702, "field 'tvClassName'");
    target.tvClassName = finder.castView(view, 2131558702, "field 'tvClassName'");
    view = finder.findRequiredView(source, 2131558706, "field 'tvClassProduct'");
    target.tvClassProduct = finder.castView(view, 2131558706, "field 'tvClassProduct'");
    view = finder.findRequiredView(source, 2131558710, "field 'tvClassStart'");
    target.tvClassStart = finder.castView(view, 2131558710, "field 'tvClassStart'");
    view = finder.findRequiredView(source, 2131558714, "field 'tvClassPlace'");
    target.tvClassPlace = finder.castView(view, 2131558714, "field 'tvClassPlace'");
    view = finder.findRequiredView(source, 2131558718, "field 'tvClassTeacher'");
    target.tvClassTeacher = finder.castView(view, 2131558718, "field 'tvClassTeacher'");
    view = finder.findRequiredView(source, 2131558722, "field 'tvStartApply'");
    target.tvStartApply = finder.castView(view, 2131558722, "field 'tvStartApply'");
    view = finder.findRequiredView(source, 2131558726, "field 'tvStopApply'");
    target.tvStopApply = finder.castView(view, 2131558726, "field 'tvStopApply'");
  }

  @Override public void unbind(T target) {
    target.tvClassName = null;
    target.tvClassProduct = null;
    target.tvClassStart = null;
    target.tvClassPlace = null;
    target.tvClassTeacher = null;
    target.tvStartApply = null;
    target.tvStopApply = null;
  }
}
