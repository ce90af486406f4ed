/*
 * Wires the progressBar field of a UserListAdapter.ProcessViewHolder through ButterKnife. bind
 * looks up R.id.progress in the source, which must exist, casts it and stores it. unbind sets the
 * field back to null so the holder drops the view.
 */
package com.victor.android.oa.ui.adapter;

import android.view.View;
import android.widget.ProgressBar;

import butterknife.ButterKnife;

import com.victor.android.oa.R;

public class UserListAdapter$ProcessViewHolder$$ViewBinder<T extends UserListAdapter.ProcessViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.progress, "field 'progressBar'");
        target.progressBar = finder.castView(view, R.id.progress, "field 'progressBar'");
    }

    @Override
    public void unbind(T target) {
        target.progressBar = null;
    }
}
