/*
 * Assigns the progress bar of ConfirmCollectionAdapter.ProcessViewHolder by looking it up by
 * resource id in the row view, failing with the field name if it is missing or is not a
 * ProgressBar; unbind sets the field back to null.
 */
package com.victor.android.oa.ui.adapter;

import android.view.View;
import android.widget.ProgressBar;

import butterknife.ButterKnife;

public class ConfirmCollectionAdapter$ProcessViewHolder$$ViewBinder<T extends ConfirmCollectionAdapter.ProcessViewHolder> implements ButterKnife.ViewBinder<T> {

    public ConfirmCollectionAdapter$ProcessViewHolder$$ViewBinder() {
    }

    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        target.progressBar =  finder.castView((View) finder.findRequiredView(source, 2131560007, "field \'progressBar\'"), 2131560007, "field \'progressBar\'");
    }

    @Override
    public void unbind(T target) {
        target.progressBar = null;
    }
}
