/*
 * Binds the account-type screen's two row views into its fields by resource id when
 * ButterKnife.bind runs on the activity, and clears those fields again on unbind.
 */
package com.victor.android.oa.ui.activity;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.victor.android.oa.R;

public class OAAccountTypeActivity$$ViewBinder<T extends OAAccountTypeActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field description if the layout lacks this id, so the
    // layout must contain both rows.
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
