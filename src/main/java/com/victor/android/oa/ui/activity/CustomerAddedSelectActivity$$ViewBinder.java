/*
 * Fills the six fields of a two-option picker: two check icons, the two rows that hold them and
 * their two labels. Each view is looked up by the numeric id given and cast to the field's type.
 */
package com.victor.android.oa.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

public class CustomerAddedSelectActivity$$ViewBinder<T extends CustomerAddedSelectActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * Each field is required, so a view missing from the source fails the lookup instead of
     * leaving a null field.
     */
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, 2131558731, "field 'ivFirstSelect'");
        target.ivFirstSelect = finder.castView(view, 2131558731, "field 'ivFirstSelect'");
        view = finder.findRequiredView(source, 2131558730, "field 'rlFirstSelect'");
        target.rlFirstSelect = finder.castView(view, 2131558730, "field 'rlFirstSelect'");
        view = finder.findRequiredView(source, 2131558734, "field 'ivSecondSelect'");
        target.ivSecondSelect = finder.castView(view, 2131558734, "field 'ivSecondSelect'");
        view = finder.findRequiredView(source, 2131558733, "field 'rlSecondSelect'");
        target.rlSecondSelect = finder.castView(view, 2131558733, "field 'rlSecondSelect'");
        view = finder.findRequiredView(source, 2131558732, "field 'tvFirst'");
        target.tvFirst = finder.castView(view, 2131558732, "field 'tvFirst'");
        view = finder.findRequiredView(source, 2131558735, "field 'tvSecond'");
        target.tvSecond = finder.castView(view, 2131558735, "field 'tvSecond'");
    }

    /**
     * Clears all six references so the views are not held after unbinding.
     */
    @Override
    public void unbind(T target) {
        target.ivFirstSelect = null;
        target.rlFirstSelect = null;
        target.ivSecondSelect = null;
        target.rlSecondSelect = null;
        target.tvFirst = null;
        target.tvSecond = null;
    }
}
