/*
 * Connects fourteen fields of a ClassEditActivity to views in a layout source. Seven are TextViews
 * that show the class values, and seven are RelativeLayouts that act as the rows the user taps.
 * bind looks each view up and casts it to the field's type in a fixed order, so the first absent
 * or wrong-typed view stops the binding there. unbind sets every one of the fourteen fields back
 * to null.
 */
package com.victor.android.oa.ui.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

public class ClassEditActivity$$ViewBinder<T extends ClassEditActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The seven text fields use the same ids as the detail screen's binder, so both layouts must
    // give these views matching ids.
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
    // Each row is bound as a RelativeLayout, so castView fails if the layout declares that id on a
    // view of another type.
    view = finder.findRequiredView(source, 2131558699, "field 'rlClassName'");
    target.rlClassName = finder.castView(view, 2131558699, "field 'rlClassName'");
    view = finder.findRequiredView(source, 2131558703, "field 'rlClassProduct'");
    target.rlClassProduct = finder.castView(view, 2131558703, "field 'rlClassProduct'");
    view = finder.findRequiredView(source, 2131558707, "field 'rlClassStart'");
    target.rlClassStart = finder.castView(view, 2131558707, "field 'rlClassStart'");
    view = finder.findRequiredView(source, 2131558711, "field 'rlClassPlace'");
    target.rlClassPlace = finder.castView(view, 2131558711, "field 'rlClassPlace'");
    view = finder.findRequiredView(source, 2131558715, "field 'rlClassTeacher'");
    target.rlClassTeacher = finder.castView(view, 2131558715, "field 'rlClassTeacher'");
    view = finder.findRequiredView(source, 2131558719, "field 'rlStartApply'");
    target.rlStartApply = finder.castView(view, 2131558719, "field 'rlStartApply'");
    view = finder.findRequiredView(source, 2131558723, "field 'rlStopApply'");
    target.rlStopApply = finder.castView(view, 2131558723, "field 'rlStopApply'");
  }

  /**
   * Nulling the fields drops the target's references to the views. unbind does no lookup, so it
   * cannot fail even if bind stopped partway.
   */
  @Override public void unbind(T target) {
    target.tvClassName = null;
    target.tvClassProduct = null;
    target.tvClassStart = null;
    target.tvClassPlace = null;
    target.tvClassTeacher = null;
    target.tvStartApply = null;
    target.tvStopApply = null;
    target.rlClassName = null;
    target.rlClassProduct = null;
    target.rlClassStart = null;
    target.rlClassPlace = null;
    target.rlClassTeacher = null;
    target.rlStartApply = null;
    target.rlStopApply = null;
  }
}
