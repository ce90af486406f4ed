/*
 * Attaches the two trip type rows of the type screen to their fields on bind, and clears both
 * fields on unbind.
 */
package com.victor.android.oa.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.victor.android.oa.R;

public class OABusinessTripTypeActivity$$ViewBinder<T extends OABusinessTripTypeActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup fails with its field description if the layout lacks the id, so the layout must
    // keep both row ids.
    view = finder.findRequiredView(source, R.id.rlBusinessTripLesson, "field 'rlBusinessTripLesson'");
    target.rlBusinessTripLesson = finder.castView(view, R.id.rlBusinessTripLesson, "field 'rlBusinessTripLesson'");
    view = finder.findRequiredView(source, R.id.rlBusinessTripNormal, "field 'rlBusinessTripNormal'");
    target.rlBusinessTripNormal = finder.castView(view, R.id.rlBusinessTripNormal, "field 'rlBusinessTripNormal'");
  }

  @Override public void unbind(T target) {
    target.rlBusinessTripLesson = null;
    target.rlBusinessTripNormal = null;
  }
}
