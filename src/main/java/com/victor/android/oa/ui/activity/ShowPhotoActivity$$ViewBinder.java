package com.victor.android.oa.ui.activity;

import android.view.View;
import android.widget.GridView;

import butterknife.ButterKnife;

import com.victor.android.oa.R;

/**
 * Looks up the photo grid by id and stores it in gvShowPhoto during bind, then clears that
 * reference in unbind. bind fails when the layout has no gv_show_photo.
 */
public class ShowPhotoActivity$$ViewBinder<T extends ShowPhotoActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.gv_show_photo, "field 'gvShowPhoto'");
    target.gvShowPhoto = finder.castView(view, R.id.gv_show_photo, "field 'gvShowPhoto'");
  }

  @Override public void unbind(T target) {
    target.gvShowPhoto = null;
  }
}
