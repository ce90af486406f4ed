/*
 * Binds each of the activity's eight detail view fields to the view with the matching id in the
 * source, casting it to the field's type, and sets every one of them back to null on unbind.
 */
package com.victor.android.oa.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.victor.android.oa.R;

public class OANewsDetailsActivity$$ViewBinder<T extends OANewsDetailsActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tvName, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tvName, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tvNewsPublisher, "field 'tvNewsPublisher'");
    target.tvNewsPublisher = finder.castView(view, R.id.tvNewsPublisher, "field 'tvNewsPublisher'");
    view = finder.findRequiredView(source, R.id.tvNewsColumn, "field 'tvNewsColumn'");
    target.tvNewsColumn = finder.castView(view, R.id.tvNewsColumn, "field 'tvNewsColumn'");
    view = finder.findRequiredView(source, R.id.tvNewsDate, "field 'tvNewsDate'");
    target.tvNewsDate = finder.castView(view, R.id.tvNewsDate, "field 'tvNewsDate'");
    view = finder.findRequiredView(source, R.id.tvNewsReadCount, "field 'tvNewsReadCount'");
    target.tvNewsReadCount = finder.castView(view, R.id.tvNewsReadCount, "field 'tvNewsReadCount'");
    view = finder.findRequiredView(source, R.id.tvNewsReceiver, "field 'tvNewsReceiver'");
    target.tvNewsReceiver = finder.castView(view, R.id.tvNewsReceiver, "field 'tvNewsReceiver'");
    view = finder.findRequiredView(source, R.id.tvNewsContent, "field 'tvNewsContent'");
    target.tvNewsContent = finder.castView(view, R.id.tvNewsContent, "field 'tvNewsContent'");
    view = finder.findRequiredView(source, R.id.gvShowPhoto, "field 'gvShowPhoto'");
    target.gvShowPhoto = finder.castView(view, R.id.gvShowPhoto, "field 'gvShowPhoto'");
  }

  @Override
  public void unbind(T target) {
    target.tvName = null;
    target.tvNewsPublisher = null;
    target.tvNewsColumn = null;
    target.tvNewsDate = null;
    target.tvNewsReadCount = null;
    target.tvNewsReceiver = null;
    target.tvNewsContent = null;
    target.gvShowPhoto = null;
  }
}
