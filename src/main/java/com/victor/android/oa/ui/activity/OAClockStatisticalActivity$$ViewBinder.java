/*
 * Attaches the attendance statistics screen's views to its fields and later releases them. For
 * each field, bind looks up the view under a fixed numeric id in the given source through the
 * Finder and casts it into the target's field of the same name. The quoted text names that field
 * in any failure message. unbind nulls the same fields so the target no longer holds the views,
 * and it expects bind to have run first on that target.
 */
package com.victor.android.oa.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

/**
 * Typed to the activity or a subclass, so every field it writes must exist with a matching view
 * type on the target.
 */
public class OAClockStatisticalActivity$$ViewBinder<T extends OAClockStatisticalActivity>
    implements ButterKnife.ViewBinder<T> {
    /**
     * Each view is required: if a lookup finds nothing, findRequiredView fails at once with the
     * field's description instead of leaving a null field to fail later. The order of lookups does
     * not matter, because each one is independent.
     */
    @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup; it only carries the found view from
        // findRequiredView to castView.
        View view;
        view = finder.findRequiredView(source, 2131558698, "field 'tvDate'");
        // castView infers the target type from the assigned field, so a view of the wrong class
        // fails here with the same description.
        target.tvDate = finder.castView(view, 2131558698, "field 'tvDate'");
        view = finder.findRequiredView(source, 2131559264, "field 'ivDate'");
        target.ivDate = finder.castView(view, 2131559264, "field 'ivDate'");
        view = finder.findRequiredView(source, 2131559296, "field 'tvAttendanceDay'");
        target.tvAttendanceDay = finder.castView(view, 2131559296, "field 'tvAttendanceDay'");
        view = finder.findRequiredView(source, 2131559297, "field 'tvRestDays'");
        target.tvRestDays = finder.castView(view, 2131559297, "field 'tvRestDays'");
        view = finder.findRequiredView(source, 2131559289, "field 'tvBeLate'");
        target.tvBeLate = finder.castView(view, 2131559289, "field 'tvBeLate'");
        view = finder.findRequiredView(source, 2131559290, "field 'tvLeaveEarly'");
        target.tvLeaveEarly = finder.castView(view, 2131559290, "field 'tvLeaveEarly'");
        view = finder.findRequiredView(source, 2131559291, "field 'tvAbnormal'");
        target.tvAbnormal = finder.castView(view, 2131559291, "field 'tvAbnormal'");
        view = finder.findRequiredView(source, 2131559292, "field 'tvAbsenteeism'");
        target.tvAbsenteeism = finder.castView(view, 2131559292, "field 'tvAbsenteeism'");
        view = finder.findRequiredView(source, 2131559293, "field 'tvLack'");
        target.tvLack = finder.castView(view, 2131559293, "field 'tvLack'");
        view = finder.findRequiredView(source, 2131559295, "field 'tvBusinessTrip'");
        target.tvBusinessTrip = finder.castView(view, 2131559295, "field 'tvBusinessTrip'");
        view = finder.findRequiredView(source, 2131559294, "field 'tvOvertime'");
        target.tvOvertime = finder.castView(view, 2131559294, "field 'tvOvertime'");
        view = finder.findRequiredView(source, 2131559299, "field 'tvLeave'");
        target.tvLeave = finder.castView(view, 2131559299, "field 'tvLeave'");
        // The arrow image and the row below are bound as well, since the activity swaps the arrow
        // image and listens for clicks on the row to open or close the leave breakdown.
        view = finder.findRequiredView(source, 2131558588, "field 'ivArrow'");
        target.ivArrow = finder.castView(view, 2131558588, "field 'ivArrow'");
        view = finder.findRequiredView(source, 2131559298, "field 'rlLeave'");
        target.rlLeave = finder.castView(view, 2131559298, "field 'rlLeave'");
        view = finder.findRequiredView(source, 2131559210, "field 'tvLeavePrivateAffair'");
        target.tvLeavePrivateAffair =
            finder.castView(view, 2131559210, "field 'tvLeavePrivateAffair'");
        // This container holds the leave-type rows that the activity shows or hides as a group.
        view = finder.findRequiredView(source, 2131559300, "field 'llLeaveType'");
        target.llLeaveType = finder.castView(view, 2131559300, "field 'llLeaveType'");
        view = finder.findRequiredView(source, 2131559213, "field 'tvLeaveSick'");
        target.tvLeaveSick = finder.castView(view, 2131559213, "field 'tvLeaveSick'");
        view = finder.findRequiredView(source, 2131559216, "field 'tvLeaveAnnual'");
        target.tvLeaveAnnual = finder.castView(view, 2131559216, "field 'tvLeaveAnnual'");
        view = finder.findRequiredView(source, 2131559219, "field 'tvLeavePaid'");
        target.tvLeavePaid = finder.castView(view, 2131559219, "field 'tvLeavePaid'");
        view = finder.findRequiredView(source, 2131559222, "field 'tvLeaveMarriage'");
        target.tvLeaveMarriage = finder.castView(view, 2131559222, "field 'tvLeaveMarriage'");
        view = finder.findRequiredView(source, 2131559225, "field 'tvLeaveMaternity'");
        target.tvLeaveMaternity = finder.castView(view, 2131559225, "field 'tvLeaveMaternity'");
        view = finder.findRequiredView(source, 2131559228, "field 'tvLeavePaternity'");
        target.tvLeavePaternity = finder.castView(view, 2131559228, "field 'tvLeavePaternity'");
        view = finder.findRequiredView(source, 2131559231, "field 'tvLeaveOther'");
        target.tvLeaveOther = finder.castView(view, 2131559231, "field 'tvLeaveOther'");
    }

    /**
     * Clears exactly the fields set in bind, so the views and their layout can be released while
     * the target object lives on.
     */
    @Override public void unbind(T target) {
        target.tvDate = null;
        target.ivDate = null;
        target.tvAttendanceDay = null;
        target.tvRestDays = null;
        target.tvBeLate = null;
        target.tvLeaveEarly = null;
        target.tvAbnormal = null;
        target.tvAbsenteeism = null;
        target.tvLack = null;
        target.tvBusinessTrip = null;
        target.tvOvertime = null;
        target.tvLeave = null;
        target.ivArrow = null;
        target.rlLeave = null;
        target.tvLeavePrivateAffair = null;
        target.llLeaveType = null;
        target.tvLeaveSick = null;
        target.tvLeaveAnnual = null;
        target.tvLeavePaid = null;
        target.tvLeaveMarriage = null;
        target.tvLeaveMaternity = null;
        target.tvLeavePaternity = null;
        target.tvLeaveOther = null;
    }
}
