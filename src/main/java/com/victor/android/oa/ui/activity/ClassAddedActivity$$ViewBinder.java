/*
 * Wires the sixteen view fields of ClassAddedActivity to views in the given source: seven row and
 * text pairs plus the save and clear buttons. unbind clears them again.
 */
package com.victor.android.oa.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

public class ClassAddedActivity$$ViewBinder<T extends ClassAddedActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each field takes two steps. findRequiredView looks the view up by id and fails with the quoted
   * field description when it is absent. castView then converts it to the field's declared type
   * before assignment.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each form row is a RelativeLayout that receives clicks, paired with a TextView showing its
    // value. The text view of each pair is bound first.
    view = finder.findRequiredView(source, 2131558702, "field 'tvClassName'");
    target.tvClassName = finder.castView(view, 2131558702, "field 'tvClassName'");
    view = finder.findRequiredView(source, 2131558699, "field 'rlClassName'");
    target.rlClassName = finder.castView(view, 2131558699, "field 'rlClassName'");
    view = finder.findRequiredView(source, 2131558710, "field 'tvClassStart'");
    target.tvClassStart = finder.castView(view, 2131558710, "field 'tvClassStart'");
    view = finder.findRequiredView(source, 2131558707, "field 'rlClassStart'");
    target.rlClassStart = finder.castView(view, 2131558707, "field 'rlClassStart'");
    view = finder.findRequiredView(source, 2131558714, "field 'tvClassPlace'");
    target.tvClassPlace = finder.castView(view, 2131558714, "field 'tvClassPlace'");
    view = finder.findRequiredView(source, 2131558711, "field 'rlClassPlace'");
    target.rlClassPlace = finder.castView(view, 2131558711, "field 'rlClassPlace'");
    view = finder.findRequiredView(source, 2131558718, "field 'tvClassTeacher'");
    target.tvClassTeacher = finder.castView(view, 2131558718, "field 'tvClassTeacher'");
    view = finder.findRequiredView(source, 2131558715, "field 'rlClassTeacher'");
    target.rlClassTeacher = finder.castView(view, 2131558715, "field 'rlClassTeacher'");
    view = finder.findRequiredView(source, 2131558722, "field 'tvStartApply'");
    target.tvStartApply = finder.castView(view, 2131558722, "field 'tvStartApply'");
    view = finder.findRequiredView(source, 2131558719, "field 'rlStartApply'");
    target.rlStartApply = finder.castView(view, 2131558719, "field 'rlStartApply'");
    view = finder.findRequiredView(source, 2131558726, "field 'tvStopApply'");
    target.tvStopApply = finder.castView(view, 2131558726, "field 'tvStopApply'");
    view = finder.findRequiredView(source, 2131558723, "field 'rlStopApply'");
    target.rlStopApply = finder.castView(view, 2131558723, "field 'rlStopApply'");
    view = finder.findRequiredView(source, 2131558706, "field 'tvClassProduct'");
    target.tvClassProduct = finder.castView(view, 2131558706, "field 'tvClassProduct'");
    view = finder.findRequiredView(source, 2131558703, "field 'rlClassProduct'");
    target.rlClassProduct = finder.castView(view, 2131558703, "field 'rlClassProduct'");
    // The two buttons are bound like the rows; the activity attaches its click listener to them
    // after binding.
    view = finder.findRequiredView(source, 2131558727, "field 'btnSave'");
    target.btnSave = finder.castView(view, 2131558727, "field 'btnSave'");
    view = finder.findRequiredView(source, 2131558654, "field 'btnClear'");
    target.btnClear = finder.castView(view, 2131558654, "field 'btnClear'");
  }

  /**
   * Nulls every field set in bind, in the same order, so the activity no longer references its
   * views. A field added to bind needs a matching line here.
   */
  @Override public void unbind(T target) {
    target.tvClassName = null;
    target.rlClassName = null;
    target.tvClassStart = null;
    target.rlClassStart = null;
    target.tvClassPlace = null;
    target.rlClassPlace = null;
    target.tvClassTeacher = null;
    target.rlClassTeacher = null;
    target.tvStartApply = null;
    target.rlStartApply = null;
    target.tvStopApply = null;
    target.rlStopApply = null;
    target.tvClassProduct = null;
    target.rlClassProduct = null;
    target.btnSave = null;
    target.btnClear = null;
  }
}
