/*
 * Binds the photo grid field by id, failing with an error if the view is missing or of the wrong
 * type, and clears it on unbind.
 */
package com.victor.android.oa.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.victor.android.oa.R;

public class FamilyPhotoActivity$$ViewBinder<T extends FamilyPhotoActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.gv_picture, "field 'gvPicture'");
    target.gvPicture = finder.castView(view, R.id.gv_picture, "field 'gvPicture'");
  }

  @Override public void unbind(T target) {
    target.gvPicture = null;
  }
}
