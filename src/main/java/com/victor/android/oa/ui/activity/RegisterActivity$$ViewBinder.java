/*
 * Fills the nine view fields of a RegisterActivity from a view source and later clears them. bind
 * reuses one local View for every lookup: it finds each view by its numeric id with
 * findRequiredView, then casts it to the field's type with castView. The quoted description is
 * only used to name the field in the exception ButterKnife throws when a view is missing or has
 * the wrong type. Nothing here attaches listeners, so RegisterActivity wires every listener itself
 * after binding.
 */
package com.victor.android.oa.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

public class RegisterActivity$$ViewBinder<T extends RegisterActivity> implements ButterKnife.ViewBinder<T> {

  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131559418, "field 'etCompanyName'");
    target.etCompanyName = finder.castView(view, 2131559418, "field 'etCompanyName'");
    view = finder.findRequiredView(source, 2131559419, "field 'etCertificateCode'");
    target.etCertificateCode = finder.castView(view, 2131559419, "field 'etCertificateCode'");
    view = finder.findRequiredView(source, 2131559420, "field 'etJoinAmount'");
    target.etJoinAmount = finder.castView(view, 2131559420, "field 'etJoinAmount'");
    view = finder.findRequiredView(source, 2131559421, "field 'etManager'");
    target.etManager = finder.castView(view, 2131559421, "field 'etManager'");
    view = finder.findRequiredView(source, 2131559422, "field 'etContactTel'");
    target.etContactTel = finder.castView(view, 2131559422, "field 'etContactTel'");
    view = finder.findRequiredView(source, 2131559423, "field 'etMail'");
    target.etMail = finder.castView(view, 2131559423, "field 'etMail'");
    view = finder.findRequiredView(source, 2131558742, "field 'tvState'");
    target.tvState = finder.castView(view, 2131558742, "field 'tvState'");
    view = finder.findRequiredView(source, 2131558975, "field 'tvJoinWay'");
    target.tvJoinWay = finder.castView(view, 2131558975, "field 'tvJoinWay'");
    view = finder.findRequiredView(source, 2131558584, "field 'btnSubmit'");
    target.btnSubmit = finder.castView(view, 2131558584, "field 'btnSubmit'");
  }

  /**
   * Only drops the activity's references to the views; the views and any listeners set on them are
   * left as they are.
   */
  @Override public void unbind(T target) {
    target.etCompanyName = null;
    target.etCertificateCode = null;
    target.etJoinAmount = null;
    target.etManager = null;
    target.etContactTel = null;
    target.etMail = null;
    target.tvState = null;
    target.tvJoinWay = null;
    target.btnSubmit = null;
  }
}
