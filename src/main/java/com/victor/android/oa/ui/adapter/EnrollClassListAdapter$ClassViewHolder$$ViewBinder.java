/*
 * Looks up the name and count text views of a class row by id and stores them in the holder's
 * fields. bind throws, naming the field, if either view is absent or is not a TextView. unbind
 * clears both fields so the holder stops referencing the row's views.
 */
package com.victor.android.oa.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.victor.android.oa.R;

public class EnrollClassListAdapter$ClassViewHolder$$ViewBinder<T extends EnrollClassListAdapter.ClassViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tvClassName, "field 'tvClassName'");
        target.tvClassName = finder.castView(view, R.id.tvClassName, "field 'tvClassName'");
        view = finder.findRequiredView(source, R.id.tvClassCount, "field 'tvClassCount'");
        target.tvClassCount = finder.castView(view, R.id.tvClassCount, "field 'tvClassCount'");
    }

    @Override public void unbind(T target) {
        target.tvClassName = null;
        target.tvClassCount = null;
    }
}
