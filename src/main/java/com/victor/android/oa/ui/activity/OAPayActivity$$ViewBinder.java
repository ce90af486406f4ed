/*
 * Binds and releases the view fields of the payment form activity. bind looks up each required
 * view in source by its id, casts it to the type of the matching field and stores it on the
 * target. unbind sets those same fields back to null. bind must run before the activity reads any
 * field, and after unbind every field is null again, so later use of a field throws
 * NullPointerException.
 */
package com.victor.android.oa.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

/**
 * The type bound T lets the casts in bind assign straight into OAPayActivity's package-visible
 * fields without any further casting.
 */
public class OAPayActivity$$ViewBinder<T extends OAPayActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each view is read in two steps with the same id. findRequiredView fails with an error naming
   * the quoted field if the id is missing from source. castView then converts the view to the
   * field's declared type, inferred from the assignment, so a layout view of an incompatible class
   * also fails at bind time.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The id passed to findRequiredView and to castView must be the same in each pair, or the
    // error text would describe the wrong lookup.
    view = finder.findRequiredView(source, 2131558584, "field 'btnSubmit'");
    target.btnSubmit = finder.castView(view, 2131558584, "field 'btnSubmit'");
    view = finder.findRequiredView(source, 2131559307, "field 'tvPayAmount'");
    target.tvPayAmount = finder.castView(view, 2131559307, "field 'tvPayAmount'");
    view = finder.findRequiredView(source, 2131559304, "field 'rlPayAmount'");
    target.rlPayAmount = finder.castView(view, 2131559304, "field 'rlPayAmount'");
    view = finder.findRequiredView(source, 2131559311, "field 'tvPayWay'");
    target.tvPayWay = finder.castView(view, 2131559311, "field 'tvPayWay'");
    view = finder.findRequiredView(source, 2131559308, "field 'rlPayWay'");
    target.rlPayWay = finder.castView(view, 2131559308, "field 'rlPayWay'");
    view = finder.findRequiredView(source, 2131559315, "field 'tvPayDate'");
    target.tvPayDate = finder.castView(view, 2131559315, "field 'tvPayDate'");
    view = finder.findRequiredView(source, 2131559312, "field 'rlPayDate'");
    target.rlPayDate = finder.castView(view, 2131559312, "field 'rlPayDate'");
    view = finder.findRequiredView(source, 2131558592, "field 'etReason'");
    target.etReason = finder.castView(view, 2131558592, "field 'etReason'");
    view = finder.findRequiredView(source, 2131558591, "field 'llReason'");
    target.llReason = finder.castView(view, 2131558591, "field 'llReason'");
    view = finder.findRequiredView(source, 2131558541, "field 'rlReason'");
    target.rlReason = finder.castView(view, 2131558541, "field 'rlReason'");
    view = finder.findRequiredView(source, 2131559319, "field 'tvPayProject'");
    target.tvPayProject = finder.castView(view, 2131559319, "field 'tvPayProject'");
    view = finder.findRequiredView(source, 2131559316, "field 'rlPayProject'");
    target.rlPayProject = finder.castView(view, 2131559316, "field 'rlPayProject'");
    view = finder.findRequiredView(source, 2131559323, "field 'tvPayDepartment'");
    target.tvPayDepartment = finder.castView(view, 2131559323, "field 'tvPayDepartment'");
    view = finder.findRequiredView(source, 2131559320, "field 'rlPayDepartment'");
    target.rlPayDepartment = finder.castView(view, 2131559320, "field 'rlPayDepartment'");
    view = finder.findRequiredView(source, 2131559327, "field 'tvPayCompany'");
    target.tvPayCompany = finder.castView(view, 2131559327, "field 'tvPayCompany'");
    view = finder.findRequiredView(source, 2131559324, "field 'rlPayCompany'");
    target.rlPayCompany = finder.castView(view, 2131559324, "field 'rlPayCompany'");
    view = finder.findRequiredView(source, 2131559331, "field 'tvPayBank'");
    target.tvPayBank = finder.castView(view, 2131559331, "field 'tvPayBank'");
    view = finder.findRequiredView(source, 2131559328, "field 'rlPayBank'");
    target.rlPayBank = finder.castView(view, 2131559328, "field 'rlPayBank'");
    view = finder.findRequiredView(source, 2131559335, "field 'tvPayBankAccount'");
    target.tvPayBankAccount = finder.castView(view, 2131559335, "field 'tvPayBankAccount'");
    view = finder.findRequiredView(source, 2131559332, "field 'rlPayBankAccount'");
    target.rlPayBankAccount = finder.castView(view, 2131559332, "field 'rlPayBankAccount'");
    // Each lookup is independent of the others, so binding the scroll container last has no effect
    // on the earlier fields.
    view = finder.findRequiredView(source, 2131558520, "field 'sv'");
    target.sv = finder.castView(view, 2131558520, "field 'sv'");
  }

  /**
   * Clears the same 21 fields that bind assigned, in the same order, so the activity holds no
   * references to views after unbinding.
   */
  @Override public void unbind(T target) {
    target.btnSubmit = null;
    target.tvPayAmount = null;
    target.rlPayAmount = null;
    target.tvPayWay = null;
    target.rlPayWay = null;
    target.tvPayDate = null;
    target.rlPayDate = null;
    target.etReason = null;
    target.llReason = null;
    target.rlReason = null;
    target.tvPayProject = null;
    target.rlPayProject = null;
    target.tvPayDepartment = null;
    target.rlPayDepartment = null;
    target.tvPayCompany = null;
    target.rlPayCompany = null;
    target.tvPayBank = null;
    target.rlPayBank = null;
    target.tvPayBankAccount = null;
    target.rlPayBankAccount = null;
    target.sv = null;
  }
}
