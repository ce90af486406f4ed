/*
 * Connects an AddComplaintActivity to the views of its inflated layout. bind looks up each view by
 * resource id, casts it to the field's type and stores it in the target's field. For the clickable
 * rows and buttons it also installs a listener that forwards each click to the one
 * target.onViewClicked handler. unbind later clears the same fields. The target's fields are the
 * shared state: this class writes them and the activity reads them.
 */
package com.victor.android.oa.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

/**
 * The type parameter lets any subclass of AddComplaintActivity be bound, since only the target's
 * fields and onViewClicked are used.
 */
public class AddComplaintActivity$$ViewBinder<T extends com.victor.android.oa.ui.activity.AddComplaintActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The submit button is both stored and made clickable. Its click reaches onViewClicked, which
    // tells it apart from the other views by the clicked view's id.
    view = finder.findRequiredView(source, 2131558584, "field 'btnSubmit' and method 'onViewClicked'");
    target.btnSubmit = finder.castView(view, 2131558584, "field 'btnSubmit'");
    // Each listener is a separate anonymous DebouncingOnClickListener, which drops clicks that
    // arrive before the previous click's handling has let the main thread move on. A quick double
    // tap is therefore forwarded once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The clear button shares the same handler. target is final so that these anonymous listeners
    // can capture it.
    view = finder.findRequiredView(source, 2131558654, "field 'btnClear' and method 'onViewClicked'");
    target.btnClear = finder.castView(view, 2131558654, "field 'btnClear'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Value TextViews such as tvSource are only stored. The row that encloses each one, bound
    // next, carries the click listener.
    view = finder.findRequiredView(source, 2131558625, "field 'tvSource'");
    target.tvSource = finder.castView(view, 2131558625, "field 'tvSource'");
    view = finder.findRequiredView(source, 2131558622, "field 'rlSource' and method 'onViewClicked'");
    target.rlSource = finder.castView(view, 2131558622, "field 'rlSource'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, 2131558629, "field 'tvTypeName'");
    target.tvTypeName = finder.castView(view, 2131558629, "field 'tvTypeName'");
    view = finder.findRequiredView(source, 2131558626, "field 'rlType' and method 'onViewClicked'");
    target.rlType = finder.castView(view, 2131558626, "field 'rlType'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, 2131558633, "field 'tvSubclass'");
    target.tvSubclass = finder.castView(view, 2131558633, "field 'tvSubclass'");
    view = finder.findRequiredView(source, 2131558630, "field 'rlSubclass' and method 'onViewClicked'");
    target.rlSubclass = finder.castView(view, 2131558630, "field 'rlSubclass'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // etReason is typed into directly, so it gets no listener. The same holds for etRemark below.
    view = finder.findRequiredView(source, 2131558592, "field 'etReason'");
    target.etReason = finder.castView(view, 2131558592, "field 'etReason'");
    view = finder.findRequiredView(source, 2131558637, "field 'tvCallback'");
    target.tvCallback = finder.castView(view, 2131558637, "field 'tvCallback'");
    view = finder.findRequiredView(source, 2131558634, "field 'rlCallback' and method 'onViewClicked'");
    target.rlCallback = finder.castView(view, 2131558634, "field 'rlCallback'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, 2131558641, "field 'tvEmergency'");
    target.tvEmergency = finder.castView(view, 2131558641, "field 'tvEmergency'");
    view = finder.findRequiredView(source, 2131558638, "field 'rlEmergency' and method 'onViewClicked'");
    target.rlEmergency = finder.castView(view, 2131558638, "field 'rlEmergency'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, 2131558645, "field 'tvContact'");
    target.tvContact = finder.castView(view, 2131558645, "field 'tvContact'");
    view = finder.findRequiredView(source, 2131558642, "field 'rlContact' and method 'onViewClicked'");
    target.rlContact = finder.castView(view, 2131558642, "field 'rlContact'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, 2131558649, "field 'tvContactPhone'");
    target.tvContactPhone = finder.castView(view, 2131558649, "field 'tvContactPhone'");
    view = finder.findRequiredView(source, 2131558646, "field 'rlContactPhone' and method 'onViewClicked'");
    target.rlContactPhone = finder.castView(view, 2131558646, "field 'rlContactPhone'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, 2131558653, "field 'tvRush'");
    target.tvRush = finder.castView(view, 2131558653, "field 'tvRush'");
    view = finder.findRequiredView(source, 2131558650, "field 'rlRush' and method 'onViewClicked'");
    target.rlRush = finder.castView(view, 2131558650, "field 'rlRush'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, 2131558598, "field 'etRemark'");
    target.etRemark = finder.castView(view, 2131558598, "field 'etRemark'");
    // The scroll view and the two containers that follow are only stored. The activity scrolls sv
    // and shows or hides the containers by mode.
    view = finder.findRequiredView(source, 2131558520, "field 'sv'");
    target.sv = finder.castView(view, 2131558520, "field 'sv'");
    view = finder.findRequiredView(source, 2131558615, "field 'rlComplaintTo'");
    target.rlComplaintTo = finder.castView(view, 2131558615, "field 'rlComplaintTo'");
    view = finder.findRequiredView(source, 2131558618, "field 'lyUserComplaint'");
    target.lyUserComplaint = finder.castView(view, 2131558618, "field 'lyUserComplaint'");
    // tvDepartment and tvName display the department and person picked in the activity; doSubmit
    // reads their text.
    view = finder.findRequiredView(source, 2131558531, "field 'tvDepartment'");
    target.tvDepartment = finder.castView(view, 2131558531, "field 'tvDepartment'");
    view = finder.findRequiredView(source, 2131558523, "field 'tvName'");
    target.tvName = finder.castView(view, 2131558523, "field 'tvName'");
    // viewProposer's field is a plain View, so it is assigned without castView.
    view = finder.findRequiredView(source, 2131558524, "field 'viewProposer'");
    target.viewProposer = view;
    // These last three lookups store no field because the target has none for them; only click
    // forwarding is attached.
    view = finder.findRequiredView(source, 2131558553, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, 2131558529, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, 2131558521, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Nulls every field that bind assigned, so the activity stops referring to the views. The click
   * listeners stay set on the views, and the three views without fields need no reset.
   */
  @Override
  public void unbind(T target) {
    target.btnSubmit = null;
    target.btnClear = null;
    target.tvSource = null;
    target.rlSource = null;
    target.tvTypeName = null;
    target.rlType = null;
    target.tvSubclass = null;
    target.rlSubclass = null;
    target.etReason = null;
    target.tvCallback = null;
    target.rlCallback = null;
    target.tvEmergency = null;
    target.rlEmergency = null;
    target.tvContact = null;
    target.rlContact = null;
    target.tvContactPhone = null;
    target.rlContactPhone = null;
    target.tvRush = null;
    target.rlRush = null;
    target.etRemark = null;
    target.sv = null;
    target.rlComplaintTo = null;
    target.lyUserComplaint = null;
    target.tvDepartment = null;
    target.tvName = null;
    target.viewProposer = null;
  }
}
