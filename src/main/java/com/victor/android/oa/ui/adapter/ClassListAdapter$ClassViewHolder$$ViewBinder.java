/*
 * Fills the class row holder's name TextView and arrow ImageView from the row view by their ids,
 * and nulls both in unbind so the holder drops its views.
 */
package com.victor.android.oa.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.victor.android.oa.R;

public class ClassListAdapter$ClassViewHolder$$ViewBinder<T extends ClassListAdapter.ClassViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup fails with the quoted field name when the id is missing from the layout.
    view = finder.findRequiredView(source, R.id.tv_class_name, "field 'tvClassName'");
    target.tvClassName = finder.castView(view, R.id.tv_class_name, "field 'tvClassName'");
    view = finder.findRequiredView(source, R.id.iv_class_arrow, "field 'ivClassArrow'");
    target.ivClassArrow = finder.castView(view, R.id.iv_class_arrow, "field 'ivClassArrow'");
  }

  @Override public void unbind(T target) {
    target.tvClassName = null;
    target.ivClassArrow = null;
  }
}
