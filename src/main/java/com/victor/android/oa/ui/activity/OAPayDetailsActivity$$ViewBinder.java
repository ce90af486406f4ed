/*
 * Binds and releases the view fields of the payment details activity in the same way as the form
 * binder: each view is looked up by id, cast to the field type and stored, and unbind nulls them
 * again. Several labels such as tvPayAmount and tvPayBankAccount use the same ids as the
 * same-named fields in the form binder, so both layouts must contain views with those ids.
 */
package com.victor.android.oa.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

public class OAPayDetailsActivity$$ViewBinder<T extends OAPayDetailsActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * A missing id or a view of an incompatible type makes findRequiredView or castView fail here,
   * before the activity's initView runs.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131558517, "field 'btnRemindApproval'");
    target.btnRemindApproval = finder.castView(view, 2131558517, "field 'btnRemindApproval'");
    view = finder.findRequiredView(source, 2131558518, "field 'btnRefused'");
    target.btnRefused = finder.castView(view, 2131558518, "field 'btnRefused'");
    view = finder.findRequiredView(source, 2131558519, "field 'btnAgree'");
    target.btnAgree = finder.castView(view, 2131558519, "field 'btnAgree'");
    view = finder.findRequiredView(source, 2131558515, "field 'llBtn'");
    target.llBtn = finder.castView(view, 2131558515, "field 'llBtn'");
    view = finder.findRequiredView(source, 2131558523, "field 'tvName'");
    target.tvName = finder.castView(view, 2131558523, "field 'tvName'");
    view = finder.findRequiredView(source, 2131558527, "field 'tvCompany'");
    target.tvCompany = finder.castView(view, 2131558527, "field 'tvCompany'");
    view = finder.findRequiredView(source, 2131558531, "field 'tvDepartment'");
    target.tvDepartment = finder.castView(view, 2131558531, "field 'tvDepartment'");
    // This id is also the one OAPayActivity$$ViewBinder binds for its tvPayAmount; the fields from
    // here to tvPayBankAccount, apart from tvPayExplain, follow the same pattern.
    view = finder.findRequiredView(source, 2131559307, "field 'tvPayAmount'");
    target.tvPayAmount = finder.castView(view, 2131559307, "field 'tvPayAmount'");
    view = finder.findRequiredView(source, 2131559311, "field 'tvPayWay'");
    target.tvPayWay = finder.castView(view, 2131559311, "field 'tvPayWay'");
    view = finder.findRequiredView(source, 2131559315, "field 'tvPayDate'");
    target.tvPayDate = finder.castView(view, 2131559315, "field 'tvPayDate'");
    view = finder.findRequiredView(source, 2131559337, "field 'tvPayExplain'");
    target.tvPayExplain = finder.castView(view, 2131559337, "field 'tvPayExplain'");
    view = finder.findRequiredView(source, 2131559319, "field 'tvPayProject'");
    target.tvPayProject = finder.castView(view, 2131559319, "field 'tvPayProject'");
    view = finder.findRequiredView(source, 2131559323, "field 'tvPayDepartment'");
    target.tvPayDepartment = finder.castView(view, 2131559323, "field 'tvPayDepartment'");
    view = finder.findRequiredView(source, 2131559327, "field 'tvPayCompany'");
    target.tvPayCompany = finder.castView(view, 2131559327, "field 'tvPayCompany'");
    view = finder.findRequiredView(source, 2131559331, "field 'tvPayBank'");
    target.tvPayBank = finder.castView(view, 2131559331, "field 'tvPayBank'");
    view = finder.findRequiredView(source, 2131559335, "field 'tvPayBankAccount'");
    target.tvPayBankAccount = finder.castView(view, 2131559335, "field 'tvPayBankAccount'");
    // layoutPay is bound as a plain container; the activity clears it and then fills it with rows
    // at runtime.
    view = finder.findRequiredView(source, 2131559338, "field 'layoutPay'");
    target.layoutPay = finder.castView(view, 2131559338, "field 'layoutPay'");
  }

  /**
   * Clears the same 17 fields that bind assigned, so no view stays referenced after unbinding.
   */
  @Override public void unbind(T target) {
    target.btnRemindApproval = null;
    target.btnRefused = null;
    target.btnAgree = null;
    target.llBtn = null;
    target.tvName = null;
    target.tvCompany = null;
    target.tvDepartment = null;
    target.tvPayAmount = null;
    target.tvPayWay = null;
    target.tvPayDate = null;
    target.tvPayExplain = null;
    target.tvPayProject = null;
    target.tvPayDepartment = null;
    target.tvPayCompany = null;
    target.tvPayBank = null;
    target.tvPayBankAccount = null;
    target.layoutPay = null;
  }
}
