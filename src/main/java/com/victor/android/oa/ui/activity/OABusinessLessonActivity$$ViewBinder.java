/*
 * Looks up every view the lesson application screen uses and stores it in the matching field of an
 * OABusinessLessonActivity, then clears those same fields on unbind. Each lookup goes through the
 * ButterKnife Finder, which resolves a view from the source object by integer id and casts it to
 * the field's declared type, using the quoted field name in its failure message. The bind and
 * unbind lists cover the same thirty-three fields, so a field added to one needs adding to the
 * other to keep them in step.
 */
package com.victor.android.oa.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;

/**
 * Typed on the activity so that the fields it writes, which have package access in the activity,
 * can be assigned directly. It keeps no state of its own between calls.
 */
public class OABusinessLessonActivity$$ViewBinder<T extends com.victor.android.oa.ui.activity.OABusinessLessonActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * Runs the lookups in a fixed order, each required view first found and then cast. If a lookup
     * or cast fails, ButterKnife raises an error naming the field in quotes, and the fields after
     * it stay unset.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup; it only carries each found view from
        // findRequiredView to the cast or assignment that follows.
        View view;
        // The same id and field name are passed to both calls, so a failure from either step
        // points at btnSubmit.
        view = finder.findRequiredView(source, 2131558584, "field 'btnSubmit'");
        target.btnSubmit = (Button) finder.castView(view, 2131558584, "field 'btnSubmit'");
        view = finder.findRequiredView(source, 2131558771, "field 'tvLesson'");
        target.tvLesson = (TextView) finder.castView(view, 2131558771, "field 'tvLesson'");
        view = finder.findRequiredView(source, 2131558768, "field 'rlLesson'");
        target.rlLesson = (RelativeLayout) finder.castView(view, 2131558768, "field 'rlLesson'");
        view = finder.findRequiredView(source, 2131558775, "field 'tvLocation'");
        target.tvLocation = (TextView) finder.castView(view, 2131558775, "field 'tvLocation'");
        view = finder.findRequiredView(source, 2131558772, "field 'rlLocation'");
        target.rlLocation = (RelativeLayout) finder.castView(view, 2131558772, "field 'rlLocation'");
        view = finder.findRequiredView(source, 2131558779, "field 'tvLessonStartTime'");
        target.tvLessonStartTime = (TextView) finder.castView(view, 2131558779, "field 'tvLessonStartTime'");
        view = finder.findRequiredView(source, 2131558776, "field 'rlLessonStartTime'");
        target.rlLessonStartTime = (RelativeLayout) finder.castView(view, 2131558776, "field 'rlLessonStartTime'");
        view = finder.findRequiredView(source, 2131558783, "field 'tvLessonEndTime'");
        target.tvLessonEndTime = (TextView) finder.castView(view, 2131558783, "field 'tvLessonEndTime'");
        view = finder.findRequiredView(source, 2131558780, "field 'rlLessonEndTime'");
        target.rlLessonEndTime = (RelativeLayout) finder.castView(view, 2131558780, "field 'rlLessonEndTime'");
        view = finder.findRequiredView(source, 2131558787, "field 'tvLessonDuration'");
        target.tvLessonDuration = (TextView) finder.castView(view, 2131558787, "field 'tvLessonDuration'");
        view = finder.findRequiredView(source, 2131558784, "field 'rlLessonDuration'");
        target.rlLessonDuration = (RelativeLayout) finder.castView(view, 2131558784, "field 'rlLessonDuration'");
        view = finder.findRequiredView(source, 2131558791, "field 'tvMeeting'");
        target.tvMeeting = (TextView) finder.castView(view, 2131558791, "field 'tvMeeting'");
        view = finder.findRequiredView(source, 2131558788, "field 'rlMeeting'");
        target.rlMeeting = (RelativeLayout) finder.castView(view, 2131558788, "field 'rlMeeting'");
        view = finder.findRequiredView(source, 2131558797, "field 'tvMeetingStartTime'");
        target.tvMeetingStartTime = (TextView) finder.castView(view, 2131558797, "field 'tvMeetingStartTime'");
        view = finder.findRequiredView(source, 2131558794, "field 'rlMeetingStartTime'");
        target.rlMeetingStartTime = (RelativeLayout) finder.castView(view, 2131558794, "field 'rlMeetingStartTime'");
        view = finder.findRequiredView(source, 2131558801, "field 'tvMeetingEndTime'");
        target.tvMeetingEndTime = (TextView) finder.castView(view, 2131558801, "field 'tvMeetingEndTime'");
        view = finder.findRequiredView(source, 2131558798, "field 'rlMeetingEndTime'");
        target.rlMeetingEndTime = (RelativeLayout) finder.castView(view, 2131558798, "field 'rlMeetingEndTime'");
        view = finder.findRequiredView(source, 2131558805, "field 'tvMeetingDuration'");
        target.tvMeetingDuration = (TextView) finder.castView(view, 2131558805, "field 'tvMeetingDuration'");
        view = finder.findRequiredView(source, 2131558802, "field 'rlMeetingDuration'");
        target.rlMeetingDuration = (RelativeLayout) finder.castView(view, 2131558802, "field 'rlMeetingDuration'");
        view = finder.findRequiredView(source, 2131558809, "field 'tvService'");
        target.tvService = (TextView) finder.castView(view, 2131558809, "field 'tvService'");
        view = finder.findRequiredView(source, 2131558806, "field 'rlService'");
        target.rlService = (RelativeLayout) finder.castView(view, 2131558806, "field 'rlService'");
        view = finder.findRequiredView(source, 2131558815, "field 'tvServiceStartTime'");
        target.tvServiceStartTime = (TextView) finder.castView(view, 2131558815, "field 'tvServiceStartTime'");
        view = finder.findRequiredView(source, 2131558812, "field 'rlServiceStartTime'");
        target.rlServiceStartTime = (RelativeLayout) finder.castView(view, 2131558812, "field 'rlServiceStartTime'");
        view = finder.findRequiredView(source, 2131558819, "field 'tvServiceEndTime'");
        target.tvServiceEndTime = (TextView) finder.castView(view, 2131558819, "field 'tvServiceEndTime'");
        view = finder.findRequiredView(source, 2131558816, "field 'rlServiceEndTime'");
        target.rlServiceEndTime = (RelativeLayout) finder.castView(view, 2131558816, "field 'rlServiceEndTime'");
        view = finder.findRequiredView(source, 2131558823, "field 'tvServiceDuration'");
        target.tvServiceDuration = (TextView) finder.castView(view, 2131558823, "field 'tvServiceDuration'");
        view = finder.findRequiredView(source, 2131558820, "field 'rlServiceDuration'");
        target.rlServiceDuration = (RelativeLayout) finder.castView(view, 2131558820, "field 'rlServiceDuration'");
        view = finder.findRequiredView(source, 2131558592, "field 'etReason'");
        target.etReason = (EditText) finder.castView(view, 2131558592, "field 'etReason'");
        // sv is the scroll container the activity's global layout listener watches, so it must be
        // bound before that listener is attached.
        view = finder.findRequiredView(source, 2131558520, "field 'sv'");
        target.sv = (ScrollView) finder.castView(view, 2131558520, "field 'sv'");
        // Only the two containers are bound here; the per-person rows the activity inflates into
        // them later are found on each row, not through this binder.
        view = finder.findRequiredView(source, 2131558792, "field 'layoutLeaveDays'");
        target.layoutLeaveDays = (LinearLayout) finder.castView(view, 2131558792, "field 'layoutLeaveDays'");
        // lineMeetingDays and lineServiceDays are declared as plain View, so the found view is
        // assigned directly with no castView step.
        view = finder.findRequiredView(source, 2131558793, "field 'lineMeetingDays'");
        target.lineMeetingDays = view;
        view = finder.findRequiredView(source, 2131558810, "field 'layoutServiceDays'");
        target.layoutServiceDays = (LinearLayout) finder.castView(view, 2131558810, "field 'layoutServiceDays'");
        view = finder.findRequiredView(source, 2131558811, "field 'lineServiceDays'");
        target.lineServiceDays = view;
    }
    /**
     * Sets every bound field back to null so the target no longer holds the views; it reads
     * nothing from the views and does not check whether bind ran first.
     */
    @Override
    public void unbind(T target) {
        target.btnSubmit = null;
        target.tvLesson = null;
        target.rlLesson = null;
        target.tvLocation = null;
        target.rlLocation = null;
        target.tvLessonStartTime = null;
        target.rlLessonStartTime = null;
        target.tvLessonEndTime = null;
        target.rlLessonEndTime = null;
        target.tvLessonDuration = null;
        target.rlLessonDuration = null;
        target.tvMeeting = null;
        target.rlMeeting = null;
        target.tvMeetingStartTime = null;
        target.rlMeetingStartTime = null;
        target.tvMeetingEndTime = null;
        target.rlMeetingEndTime = null;
        target.tvMeetingDuration = null;
        target.rlMeetingDuration = null;
        target.tvService = null;
        target.rlService = null;
        target.tvServiceStartTime = null;
        target.rlServiceStartTime = null;
        target.tvServiceEndTime = null;
        target.rlServiceEndTime = null;
        target.tvServiceDuration = null;
        target.rlServiceDuration = null;
        target.etReason = null;
        target.sv = null;
        target.layoutLeaveDays = null;
        target.lineMeetingDays = null;
        target.layoutServiceDays = null;
        target.lineServiceDays = null;
    }
}
