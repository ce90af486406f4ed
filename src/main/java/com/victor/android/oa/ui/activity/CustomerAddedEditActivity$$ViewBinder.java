/*
 * Fills the two fields of an edit screen by looking up each required view by the numeric id given
 * and casting it to the field's type. Unbinding clears both fields.
 */
package com.victor.android.oa.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

public class CustomerAddedEditActivity$$ViewBinder<T extends CustomerAddedEditActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, 2131558728, "field 'ivClean'");
        target.ivClean = finder.castView(view, 2131558728, "field 'ivClean'");
        view = finder.findRequiredView(source, 2131558729, "field 'etAddedEdit'");
        target.etAddedEdit = finder.castView(view, 2131558729, "field 'etAddedEdit'");
    }

    /**
     * Drops both references so the views are not held after unbinding.
     */
    @Override
    public void unbind(T target) {
        target.ivClean = null;
        target.etAddedEdit = null;
    }
}
