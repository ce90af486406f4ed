package com.victor.android.oa.ui.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

/**
 * Each field is looked up as required, so a layout missing one of these views fails binding.
 */
public class ConsumptionClassDetailsActivity$$ViewBinder<T extends ConsumptionClassDetailsActivity> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, 2131558710, "field 'tvClassStart'");
        target.tvClassStart = finder.castView(view, 2131558710, "field 'tvClassStart'");
        view = finder.findRequiredView(source, 2131558714, "field 'tvClassPlace'");
        target.tvClassPlace = finder.castView(view, 2131558714, "field 'tvClassPlace'");
        view = finder.findRequiredView(source, 2131558953, "field 'tvTeacher'");
        target.tvTeacher = finder.castView(view, 2131558953, "field 'tvTeacher'");
        view = finder.findRequiredView(source, 2131558957, "field 'tvPeopleCount'");
        target.tvPeopleCount = finder.castView(view, 2131558957, "field 'tvPeopleCount'");
        view = finder.findRequiredView(source, 2131558954, "field 'rlPeopleCount'");
        target.rlPeopleCount = finder.castView(view, 2131558954, "field 'rlPeopleCount'");
    }

    /**
     * Clears the same five fields that bind sets. Keep the two methods in step.
     */
    @Override public void unbind(T target) {
        target.tvClassStart = null;
        target.tvClassPlace = null;
        target.tvTeacher = null;
        target.tvPeopleCount = null;
        target.rlPeopleCount = null;
    }
}
