/*
 * Connects the customer form screen's widgets and tap handling to its fields. bind runs once per
 * screen: for each id it finds the required view in source, casts it to the field's type and
 * stores it on target. For six row layouts (city, source, state, affiliation, primary account and
 * relationship) it also attaches a debouncing click listener that forwards the tapped view to
 * target.onViewClicked, which switches on the view id. unbind sets every field that bind filled
 * back to null, so the screen holds no stale view references after it is torn down.
 */
package com.victor.android.oa.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class CustomerTeenagersActivity$$ViewBinder<T extends CustomerTeenagersActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup is required, so a layout missing any of these ids fails here rather than leaving a
   * field null. The screen must have its content view set before this runs.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup. Each click listener is attached to the view found in
    // the same step, before the local is reassigned, so moving a listener line would attach it to
    // the wrong row.
    View view;
    // The same id goes to both findRequiredView and castView. The quoted description names the
    // field so that a lookup or cast failure can say which binding broke.
    view = finder.findRequiredView(source, 2131558834, "field 'tvCustomerName'");
    target.tvCustomerName = finder.castView(view, 2131558834, "field 'tvCustomerName'");
    view = finder.findRequiredView(source, 2131558905, "field 'tvCustomerSex'");
    target.tvCustomerSex = finder.castView(view, 2131558905, "field 'tvCustomerSex'");
    // The sex row gets no click listener here. The activity attaches a touch listener to it in
    // initView instead.
    view = finder.findRequiredView(source, 2131559058, "field 'rlCustomerSex'");
    target.rlCustomerSex = finder.castView(view, 2131559058, "field 'rlCustomerSex'");
    view = finder.findRequiredView(source, 2131558879, "field 'tvCustomerMobile'");
    target.tvCustomerMobile = finder.castView(view, 2131558879, "field 'tvCustomerMobile'");
    view = finder.findRequiredView(source, 2131559146, "field 'tvCustomerFatherName'");
    target.tvCustomerFatherName = finder.castView(view, 2131559146, "field 'tvCustomerFatherName'");
    view = finder.findRequiredView(source, 2131559147, "field 'tvCustomerFatherMobile'");
    target.tvCustomerFatherMobile = finder.castView(view, 2131559147, "field 'tvCustomerFatherMobile'");
    view = finder.findRequiredView(source, 2131559149, "field 'tvCustomerMotherName'");
    target.tvCustomerMotherName = finder.castView(view, 2131559149, "field 'tvCustomerMotherName'");
    view = finder.findRequiredView(source, 2131559150, "field 'tvCustomerMotherMobile'");
    target.tvCustomerMotherMobile = finder.castView(view, 2131559150, "field 'tvCustomerMotherMobile'");
    view = finder.findRequiredView(source, 2131558908, "field 'tvCustomerCity'");
    target.tvCustomerCity = finder.castView(view, 2131558908, "field 'tvCustomerCity'");
    // The description also names onViewClicked because this view gets a click handler as well as a
    // field.
    view = finder.findRequiredView(source, 2131559073, "field 'rlCustomerCity' and method 'onViewClicked'");
    target.rlCustomerCity = finder.castView(view, 2131559073, "field 'rlCustomerCity'");
    // DebouncingOnClickListener drops rapid repeat taps, so a double tap does not open the same
    // picker screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All six listeners call the same method. It tells the rows apart by view.getId(), so each
        // row's id here must match a case in onViewClicked.
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, 2131558909, "field 'tvCustomerSource'");
    target.tvCustomerSource = finder.castView(view, 2131558909, "field 'tvCustomerSource'");
    view = finder.findRequiredView(source, 2131559076, "field 'rlCustomerSource' and method 'onViewClicked'");
    target.rlCustomerSource = finder.castView(view, 2131559076, "field 'rlCustomerSource'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, 2131558910, "field 'tvCustomerState'");
    target.tvCustomerState = finder.castView(view, 2131558910, "field 'tvCustomerState'");
    view = finder.findRequiredView(source, 2131559079, "field 'rlCustomerState' and method 'onViewClicked'");
    target.rlCustomerState = finder.castView(view, 2131559079, "field 'rlCustomerState'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, 2131558911, "field 'tvCustomerAffiliation'");
    target.tvCustomerAffiliation = finder.castView(view, 2131558911, "field 'tvCustomerAffiliation'");
    view = finder.findRequiredView(source, 2131559086, "field 'tvCustomerAffiliationTitle'");
    target.tvCustomerAffiliationTitle = finder.castView(view, 2131559086, "field 'tvCustomerAffiliationTitle'");
    view = finder.findRequiredView(source, 2131559085, "field 'rlCustomerAffiliation' and method 'onViewClicked'");
    target.rlCustomerAffiliation = finder.castView(view, 2131559085, "field 'rlCustomerAffiliation'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, 2131559122, "field 'tvFirstTutor'");
    target.tvFirstTutor = finder.castView(view, 2131559122, "field 'tvFirstTutor'");
    view = finder.findRequiredView(source, 2131559120, "field 'rlFirstTutor'");
    target.rlFirstTutor = finder.castView(view, 2131559120, "field 'rlFirstTutor'");
    view = finder.findRequiredView(source, 2131558912, "field 'tvCustomerRemark'");
    target.tvCustomerRemark = finder.castView(view, 2131558912, "field 'tvCustomerRemark'");
    view = finder.findRequiredView(source, 2131558907, "field 'tvCustomerCertificate'");
    target.tvCustomerCertificate = finder.castView(view, 2131558907, "field 'tvCustomerCertificate'");
    // The scroll view is stored because the activity anchors its bottom popups to it.
    view = finder.findRequiredView(source, 2131558520, "field 'sv'");
    target.sv = finder.castView(view, 2131558520, "field 'sv'");
    view = finder.findRequiredView(source, 2131559054, "field 'tvCustomerMobileTitle'");
    target.tvCustomerMobileTitle = finder.castView(view, 2131559054, "field 'tvCustomerMobileTitle'");
    view = finder.findRequiredView(source, 2131559174, "field 'lyRelationshipTeenager'");
    target.lyRelationshipTeenager = finder.castView(view, 2131559174, "field 'lyRelationshipTeenager'");
    view = finder.findRequiredView(source, 2131559172, "field 'lyAddRelationshipTeenager'");
    target.lyAddRelationshipTeenager = finder.castView(view, 2131559172, "field 'lyAddRelationshipTeenager'");
    // view0, viewCity and viewPrimaryAccount are declared as plain View, so the found view is
    // assigned directly without castView.
    view = finder.findRequiredView(source, 2131558664, "field 'view0'");
    target.view0 = view;
    view = finder.findRequiredView(source, 2131559075, "field 'viewCity'");
    target.viewCity = view;
    view = finder.findRequiredView(source, 2131559069, "field 'rlPrimaryAccount' and method 'onViewClicked'");
    target.rlPrimaryAccount = finder.castView(view, 2131559069, "field 'rlPrimaryAccount'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, 2131559071, "field 'tvPrimaryAccount'");
    target.tvPrimaryAccount = finder.castView(view, 2131559071, "field 'tvPrimaryAccount'");
    // The activity shows or hides this marker depending on the primary-account choice.
    view = finder.findRequiredView(source, 2131559053, "field 'ivRedSign'");
    target.ivRedSign = finder.castView(view, 2131559053, "field 'ivRedSign'");
    view = finder.findRequiredView(source, 2131559057, "field 'tvCustomerEmail'");
    target.tvCustomerEmail = finder.castView(view, 2131559057, "field 'tvCustomerEmail'");
    view = finder.findRequiredView(source, 2131559072, "field 'viewPrimaryAccount'");
    target.viewPrimaryAccount = view;
    view = finder.findRequiredView(source, 2131559070, "field 'tvPrimaryAccountTitle'");
    target.tvPrimaryAccountTitle = finder.castView(view, 2131559070, "field 'tvPrimaryAccountTitle'");
    view = finder.findRequiredView(source, 2131559051, "field 'tvCustomerRelationship'");
    target.tvCustomerRelationship = finder.castView(view, 2131559051, "field 'tvCustomerRelationship'");
    // This is the sixth and last clickable row. The activity shows it only when a relationship is
    // being added.
    view = finder.findRequiredView(source, 2131559049, "field 'rlCustomerRelationship' and method 'onViewClicked'");
    target.rlCustomerRelationship = finder.castView(view, 2131559049, "field 'rlCustomerRelationship'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Clears the fields in the same order bind set them. Click listeners attached in bind are not
   * removed here.
   */
  @Override
  public void unbind(T target) {
    target.tvCustomerName = null;
    target.tvCustomerSex = null;
    target.rlCustomerSex = null;
    target.tvCustomerMobile = null;
    target.tvCustomerFatherName = null;
    target.tvCustomerFatherMobile = null;
    target.tvCustomerMotherName = null;
    target.tvCustomerMotherMobile = null;
    target.tvCustomerCity = null;
    target.rlCustomerCity = null;
    target.tvCustomerSource = null;
    target.rlCustomerSource = null;
    target.tvCustomerState = null;
    target.rlCustomerState = null;
    target.tvCustomerAffiliation = null;
    target.tvCustomerAffiliationTitle = null;
    target.rlCustomerAffiliation = null;
    target.tvFirstTutor = null;
    target.rlFirstTutor = null;
    target.tvCustomerRemark = null;
    target.tvCustomerCertificate = null;
    target.sv = null;
    target.tvCustomerMobileTitle = null;
    target.lyRelationshipTeenager = null;
    target.lyAddRelationshipTeenager = null;
    target.view0 = null;
    target.viewCity = null;
    target.rlPrimaryAccount = null;
    target.tvPrimaryAccount = null;
    target.ivRedSign = null;
    target.tvCustomerEmail = null;
    target.viewPrimaryAccount = null;
    target.tvPrimaryAccountTitle = null;
    target.tvCustomerRelationship = null;
    target.rlCustomerRelationship = null;
  }
}
