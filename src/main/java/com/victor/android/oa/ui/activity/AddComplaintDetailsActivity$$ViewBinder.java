/*
 * Attaches an AddComplaintDetailsActivity to its inflated layout. bind looks up each required view
 * by id in the given source, casts it to the field's widget type and stores it on the target.
 * unbind sets those same 44 fields back to null. Five views (btnSubmit, btnClear, rlPersonnel,
 * rlDepartment, rlHandlingPerson) also get a click listener that forwards to target.onViewClicked,
 * where the activity switches on the clicked view's id. bind must run after the layout is set and
 * before the activity reads any bound field; after unbind every bound field reads null.
 */
package com.victor.android.oa.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

/**
 * The type parameter lets subclasses of AddComplaintDetailsActivity be bound by the same code. The
 * activity fields this class assigns must stay non-private, because they are written directly from
 * here.
 */
public class AddComplaintDetailsActivity$$ViewBinder<T extends com.victor.android.oa.ui
        .activity.AddComplaintDetailsActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * Finder decides where views are looked up, and source is whatever that finder searches; for
     * ButterKnife.bind(activity) that is the activity itself. Every lookup here is required, so
     * the first missing or mistyped view throws and aborts binding, leaving every later field
     * unset.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One scratch variable is reused for every lookup. The listeners capture target, not view,
        // so reassigning it does not affect listeners already attached.
        View view;
        // findRequiredView throws when the id is absent from source. The description string is
        // used only in that error and names both the field and the method tied to this view. The
        // same id goes to castView, so a wrong widget type is reported against the same id.
        view = (View) finder.findRequiredView(source, 2131558584, "field 'btnSubmit' and method 'onViewClicked'");
        target.btnSubmit = (Button) finder.castView(view, 2131558584, "field 'btnSubmit'");
        // DebouncingOnClickListener drops a click that arrives before it has re-enabled itself
        // after the previous one. It then calls doClick with the view that was actually clicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                // The clicked view is passed through so the activity can tell the five clickable
                // views apart by getId() in a single method.
                target.onViewClicked(clicked);
            }
        });
        // btnClear shares the same onViewClicked entry point as btnSubmit; only the id seen inside
        // that method separates clearing from submitting.
        view = (View) finder.findRequiredView(source, 2131558654, "field 'btnClear' and method 'onViewClicked'");
        target.btnClear = (Button) finder.castView(view, 2131558654, "field 'btnClear'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // Display-only text views get no listener. The activity fills them from the detail
        // response after it loads.
        view = (View) finder.findRequiredView(source, 2131558625, "field 'tvSource'");
        target.tvSource = (TextView) finder.castView(view, 2131558625, "field 'tvSource'");
        view = (View) finder.findRequiredView(source, 2131558629, "field 'tvTypeName'");
        target.tvTypeName = (TextView) finder.castView(view, 2131558629, "field 'tvTypeName'");
        view = (View) finder.findRequiredView(source, 2131558633, "field 'tvSubclass'");
        target.tvSubclass = (TextView) finder.castView(view, 2131558633, "field 'tvSubclass'");
        view = (View) finder.findRequiredView(source, 2131558543, "field 'tvReason'");
        target.tvReason = (TextView) finder.castView(view, 2131558543, "field 'tvReason'");
        view = (View) finder.findRequiredView(source, 2131558637, "field 'tvCallback'");
        target.tvCallback = (TextView) finder.castView(view, 2131558637, "field 'tvCallback'");
        view = (View) finder.findRequiredView(source, 2131558641, "field 'tvEmergency'");
        target.tvEmergency = (TextView) finder.castView(view, 2131558641, "field 'tvEmergency'");
        view = (View) finder.findRequiredView(source, 2131558661, "field 'tvStatus'");
        target.tvStatus = (TextView) finder.castView(view, 2131558661, "field 'tvStatus'");
        view = (View) finder.findRequiredView(source, 2131558645, "field 'tvContact'");
        target.tvContact = (TextView) finder.castView(view, 2131558645, "field 'tvContact'");
        view = (View) finder.findRequiredView(source, 2131558649, "field 'tvContactPhone'");
        target.tvContactPhone = (TextView) finder.castView(view, 2131558649, "field 'tvContactPhone'");
        view = (View) finder.findRequiredView(source, 2131558653, "field 'tvRush'");
        target.tvRush = (TextView) finder.castView(view, 2131558653, "field 'tvRush'");
        view = (View) finder.findRequiredView(source, 2131558555, "field 'tvRemark'");
        target.tvRemark = (TextView) finder.castView(view, 2131558555, "field 'tvRemark'");
        view = (View) finder.findRequiredView(source, 2131558690, "field 'etTreatmentStateDetail'");
        target.etTreatmentStateDetail = (EditText) finder.castView(view, 2131558690, "field 'etTreatmentStateDetail'");
        view = (View) finder.findRequiredView(source, 2131558520, "field 'sv'");
        target.sv = (ScrollView) finder.castView(view, 2131558520, "field 'sv'");
        view = (View) finder.findRequiredView(source, 2131558681, "field 'lyPersonnel'");
        target.lyPersonnel = (LinearLayout) finder.castView(view, 2131558681, "field 'lyPersonnel'");
        // rlPersonnel gets its listener while hidden. A GONE view receives no touches, so this
        // only fires once the assign option makes the row visible.
        view = (View) finder.findRequiredView(source, 2131558678, "field 'rlPersonnel' and method 'onViewClicked'");
        target.rlPersonnel = (RelativeLayout) finder.castView(view, 2131558678, "field 'rlPersonnel'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // Both radio buttons are bound individually because the activity compares their ids with
        // the checked id in onCheckedChanged. The group itself is bound next so the activity can
        // register that listener on it.
        view = (View) finder.findRequiredView(source, 2131558675, "field 'rbCompleted'");
        target.rbCompleted = (RadioButton) finder.castView(view, 2131558675, "field 'rbCompleted'");
        view = (View) finder.findRequiredView(source, 2131558676, "field 'rbAssigned'");
        target.rbAssigned = (RadioButton) finder.castView(view, 2131558676, "field 'rbAssigned'");
        view = (View) finder.findRequiredView(source, 2131558674, "field 'rgStatus'");
        target.rgStatus = (RadioGroup) finder.castView(view, 2131558674, "field 'rgStatus'");
        view = (View) finder.findRequiredView(source, 2131558688, "field 'rlTreatmentStateDetail'");
        target.rlTreatmentStateDetail = (RelativeLayout) finder.castView(view, 2131558688, "field 'rlTreatmentStateDetail'");
        view = (View) finder.findRequiredView(source, 2131558531, "field 'tvDepartment'");
        target.tvDepartment = (TextView) finder.castView(view, 2131558531, "field 'tvDepartment'");
        view = (View) finder.findRequiredView(source, 2131558529, "field 'rlDepartment' and method 'onViewClicked'");
        target.rlDepartment = (RelativeLayout) finder.castView(view, 2131558529, "field 'rlDepartment'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = (View) finder.findRequiredView(source, 2131558686, "field 'tvHandlingPerson'");
        target.tvHandlingPerson = (TextView) finder.castView(view, 2131558686, "field 'tvHandlingPerson'");
        view = (View) finder.findRequiredView(source, 2131558667, "field 'tvTreatmentState'");
        target.tvTreatmentState = (TextView) finder.castView(view, 2131558667, "field 'tvTreatmentState'");
        view = (View) finder.findRequiredView(source, 2131558669, "field 'tvPersonnel'");
        target.tvPersonnel = (TextView) finder.castView(view, 2131558669, "field 'tvPersonnel'");
        view = (View) finder.findRequiredView(source, 2131558671, "field 'tvDetails'");
        target.tvDetails = (TextView) finder.castView(view, 2131558671, "field 'tvDetails'");
        view = (View) finder.findRequiredView(source, 2131558683, "field 'rlHandlingPerson' and method 'onViewClicked'");
        target.rlHandlingPerson = (RelativeLayout) finder.castView(view, 2131558683, "field 'rlHandlingPerson'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = (View) finder.findRequiredView(source, 2131558659, "field 'tvComplainant'");
        target.tvComplainant = (TextView) finder.castView(view, 2131558659, "field 'tvComplainant'");
        // lyUnOperation and lyOperation are the two alternative panels; the activity shows exactly
        // one of them depending on the user's status.
        view = (View) finder.findRequiredView(source, 2131558665, "field 'lyUnOperation'");
        target.lyUnOperation = (LinearLayout) finder.castView(view, 2131558665, "field 'lyUnOperation'");
        view = (View) finder.findRequiredView(source, 2131558672, "field 'lyOperation'");
        target.lyOperation = (LinearLayout) finder.castView(view, 2131558672, "field 'lyOperation'");
        // Plain View fields need no castView, because findRequiredView already returns a View. The
        // activity only toggles their visibility.
        view = (View) finder.findRequiredView(source, 2131558664, "field 'view0'");
        target.view0 = view;
        view = (View) finder.findRequiredView(source, 2131558663, "field 'view1'");
        target.view1 = view;
        view = (View) finder.findRequiredView(source, 2131558682, "field 'view2'");
        target.view2 = view;
        view = (View) finder.findRequiredView(source, 2131558687, "field 'view3'");
        target.view3 = view;
        view = (View) finder.findRequiredView(source, 2131558662, "field 'lyAssigned'");
        target.lyAssigned = (LinearLayout) finder.castView(view, 2131558662, "field 'lyAssigned'");
        view = (View) finder.findRequiredView(source, 2131558617, "field 'tvComplaintTo'");
        target.tvComplaintTo = (TextView) finder.castView(view, 2131558617, "field 'tvComplaintTo'");
        view = (View) finder.findRequiredView(source, 2131558615, "field 'rlComplaintTo'");
        target.rlComplaintTo = (RelativeLayout) finder.castView(view, 2131558615, "field 'rlComplaintTo'");
        view = (View) finder.findRequiredView(source, 2131558657, "field 'tvDepartmentDetails'");
        target.tvDepartmentDetails = (TextView) finder.castView(view, 2131558657, "field 'tvDepartmentDetails'");
        view = (View) finder.findRequiredView(source, 2131558523, "field 'tvName'");
        target.tvName = (TextView) finder.castView(view, 2131558523, "field 'tvName'");
        view = (View) finder.findRequiredView(source, 2131558618, "field 'lyUserComplaint'");
        target.lyUserComplaint = (LinearLayout) finder.castView(view, 2131558618, "field 'lyUserComplaint'");
        view = (View) finder.findRequiredView(source, 2131558622, "field 'rlSource'");
        target.rlSource = (RelativeLayout) finder.castView(view, 2131558622, "field 'rlSource'");
        view = (View) finder.findRequiredView(source, 2131558524, "field 'viewProposer'");
        target.viewProposer = view;
        view = (View) finder.findRequiredView(source, 2131558677, "field 'viewPersonnel'");
        target.viewPersonnel = view;
    }

    /**
     * Only the field references are cleared. Click listeners stay attached to the views, and the
     * views themselves are not touched, so any activity code reaching a bound field after this
     * gets null.
     */
    @Override
    public void unbind(T target) {
        // Fields are cleared in the same order they were bound. A field added to bind also needs a
        // line here, or it keeps its view reference after unbinding.
        target.btnSubmit = null;
        target.btnClear = null;
        target.tvSource = null;
        target.tvTypeName = null;
        target.tvSubclass = null;
        target.tvReason = null;
        target.tvCallback = null;
        target.tvEmergency = null;
        target.tvStatus = null;
        target.tvContact = null;
        target.tvContactPhone = null;
        target.tvRush = null;
        target.tvRemark = null;
        target.etTreatmentStateDetail = null;
        target.sv = null;
        target.lyPersonnel = null;
        target.rlPersonnel = null;
        target.rbCompleted = null;
        target.rbAssigned = null;
        target.rgStatus = null;
        target.rlTreatmentStateDetail = null;
        target.tvDepartment = null;
        target.rlDepartment = null;
        target.tvHandlingPerson = null;
        target.tvTreatmentState = null;
        target.tvPersonnel = null;
        target.tvDetails = null;
        target.rlHandlingPerson = null;
        target.tvComplainant = null;
        target.lyUnOperation = null;
        target.lyOperation = null;
        target.view0 = null;
        target.view1 = null;
        target.view2 = null;
        target.view3 = null;
        target.lyAssigned = null;
        target.tvComplaintTo = null;
        target.rlComplaintTo = null;
        target.tvDepartmentDetails = null;
        target.tvName = null;
        target.lyUserComplaint = null;
        target.rlSource = null;
        target.viewProposer = null;
        target.viewPersonnel = null;
    }
}
