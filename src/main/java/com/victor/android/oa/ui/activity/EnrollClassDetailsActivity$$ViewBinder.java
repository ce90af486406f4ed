/*
 * Looks up five views in the source by numeric resource id and assigns each, cast to its field's
 * type, to the matching field of an EnrollClassDetailsActivity; unbind sets the same five fields
 * back to null.
 */
package com.victor.android.oa.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

public class EnrollClassDetailsActivity$$ViewBinder<T extends com.victor.android.oa.ui.activity.EnrollClassDetailsActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  @SuppressWarnings("unchecked")
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Every view is looked up with findRequiredView, so a layout missing any of these ids fails
    // the bind, and the quoted text names the field in that failure.
    view = finder.findRequiredView(source, 2131558710, "field 'tvClassStart'");
    target.tvClassStart = finder.castView(view, 2131558710, "field 'tvClassStart'");
    view = finder.findRequiredView(source, 2131558714, "field 'tvClassPlace'");
    target.tvClassPlace = finder.castView(view, 2131558714, "field 'tvClassPlace'");
    view = finder.findRequiredView(source, 2131558953, "field 'tvTeacher'");
    target.tvTeacher = finder.castView(view, 2131558953, "field 'tvTeacher'");
    view = finder.findRequiredView(source, 2131558957, "field 'tvPeopleCount'");
    target.tvPeopleCount = finder.castView(view, 2131558957, "field 'tvPeopleCount'");
    view = finder.findRequiredView(source, 2131558954, "field 'rlPeopleCount'");
    target.rlPeopleCount = finder.castView(view, 2131558954, "field 'rlPeopleCount'");
  }

  @Override
  public void unbind(T target) {
    target.tvClassStart = null;
    target.tvClassPlace = null;
    target.tvTeacher = null;
    target.tvPeopleCount = null;
    target.rlPeopleCount = null;
  }
}
