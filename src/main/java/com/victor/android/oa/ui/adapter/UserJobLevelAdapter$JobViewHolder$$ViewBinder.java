/*
 * Wires the tvItemName field of a UserJobLevelAdapter.JobViewHolder through ButterKnife. bind
 * looks up R.id.tv_item_name in the source, which must exist, casts it and stores it. unbind sets
 * the field back to null so the holder drops the view.
 */
package com.victor.android.oa.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.victor.android.oa.R;

public class UserJobLevelAdapter$JobViewHolder$$ViewBinder<T extends UserJobLevelAdapter.JobViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tv_item_name, "field 'tvItemName'");
        target.tvItemName = finder.castView(view, R.id.tv_item_name, "field 'tvItemName'");
    }

    @Override
    public void unbind(T target) {
        target.tvItemName = null;
    }
}
