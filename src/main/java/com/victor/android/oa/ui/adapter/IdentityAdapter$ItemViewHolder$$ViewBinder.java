/*
 * Fills the three view fields of an IdentityAdapter row holder from a view hierarchy, then clears
 * them again. bind looks up each view by its numeric id as a required view, so an absent view
 * fails with a message naming the field. It then casts the view to the field's type. unbind nulls
 * the same three fields so the holder stops referencing the row's views.
 */
package com.victor.android.oa.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

public class IdentityAdapter$ItemViewHolder$$ViewBinder<T extends com.victor.android.oa.ui.adapter.IdentityAdapter.ItemViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131559668, "field 'tvIdentity'");
    target.tvIdentity = finder.castView(view, 2131559668, "field 'tvIdentity'");
    view = finder.findRequiredView(source, 2131559621, "field 'ivMore'");
    target.ivMore = finder.castView(view, 2131559621, "field 'ivMore'");
    view = finder.findRequiredView(source, 2131559474, "field 'lyCourse'");
    target.lyCourse = finder.castView(view, 2131559474, "field 'lyCourse'");
  }

  @Override public void unbind(T target) {
    target.tvIdentity = null;
    target.ivMore = null;
    target.lyCourse = null;
  }
}
