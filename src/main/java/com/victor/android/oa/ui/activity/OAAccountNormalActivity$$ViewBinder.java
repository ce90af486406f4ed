/*
 * Connects the activity's layout views to its fields and sends taps on its clickable views to its
 * one click handler. bind looks up each view by resource id through the finder, casts it to the
 * field's type and assigns it. For clickable ids it also attaches a listener that passes the
 * tapped view to onViewClicked. unbind sets the same fields back to null, so bind must run before
 * the activity reads any bound field.
 */
package com.victor.android.oa.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.victor.android.oa.R;

/**
 * The type bound lets this binder serve the activity or any subclass of it, since it only writes
 * the listed fields and calls onViewClicked.
 */
public class OAAccountNormalActivity$$ViewBinder<T extends com.victor.android.oa.ui.activity.OAAccountNormalActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // Holds the looked-up view only for ids that need a click listener as well as, or instead
        // of, a field.
        View view;
        // findRequiredView fails with this description if the layout has no view with the id, so a
        // renamed or removed id shows up at bind time, not as a later null.
        view = finder.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onViewClicked'");
        // castView checks that the found view fits the field's declared type, here a Button, and
        // reports the field name if it does not.
        target.btnSubmit = finder.castView(view, R.id.btn_submit, "field 'btnSubmit'");
        // The debouncing listener suppresses a second click that arrives in quick succession, so a
        // fast double tap on submit reaches onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Passing the clicked view lets onViewClicked pick its action by switching on the
                // view's id.
                target.onViewClicked(p0);
            }
        });
        target.tvCompanyName = finder.castView(finder.findRequiredView(source, R.id.tv_company_name, "field 'tvCompanyName'"), R.id.tv_company_name, "field 'tvCompanyName'");
        target.tvDepartment = finder.castView(finder.findRequiredView(source, R.id.tv_department, "field 'tvDepartment'"), R.id.tv_department, "field 'tvDepartment'");
        target.etReason = finder.castView(finder.findRequiredView(source, R.id.et_reason, "field 'etReason'"), R.id.et_reason, "field 'etReason'");
        target.tvPayment = finder.castView(finder.findRequiredView(source, R.id.tv_payment, "field 'tvPayment'"), R.id.tv_payment, "field 'tvPayment'");
        target.tvRmb = finder.castView(finder.findRequiredView(source, R.id.tv_rmb, "field 'tvRmb'"), R.id.tv_rmb, "field 'tvRmb'");
        target.tvPayeeCompany = finder.castView(finder.findRequiredView(source, R.id.tv_payee_company, "field 'tvPayeeCompany'"), R.id.tv_payee_company, "field 'tvPayeeCompany'");
        target.tvPayeeBank = finder.castView(finder.findRequiredView(source, R.id.tv_payee_bank, "field 'tvPayeeBank'"), R.id.tv_payee_bank, "field 'tvPayeeBank'");
        target.payeeBankAccount = finder.castView(finder.findRequiredView(source, R.id.payee_bank_account, "field 'payeeBankAccount'"), R.id.payee_bank_account, "field 'payeeBankAccount'");
        // rl_item is both stored in a field and wired to the shared click handler, like
        // btn_submit.
        view = finder.findRequiredView(source, R.id.rl_item, "field 'rlItem' and method 'onViewClicked'");
        target.rlItem = finder.castView(view, R.id.rl_item, "field 'rlItem'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.sv = finder.castView(finder.findRequiredView(source, R.id.sv, "field 'sv'"), R.id.sv, "field 'sv'");
        target.etRemark = finder.castView(finder.findRequiredView(source, R.id.et_remark, "field 'etRemark'"), R.id.et_remark, "field 'etRemark'");
        target.lyArticle = finder.castView(finder.findRequiredView(source, R.id.lyArticle, "field 'lyArticle'"), R.id.lyArticle, "field 'lyArticle'");
        target.tvName = finder.castView(finder.findRequiredView(source, R.id.tvName, "field 'tvName'"), R.id.tvName, "field 'tvName'");
        // No cast is needed here because lineArticle is declared as a plain View.
        target.lineArticle = finder.findRequiredView(source, R.id.line_article, "field 'lineArticle'");
        // From here on, ids are bound for clicks only, with no field, so unbind has nothing to
        // clear for them.
        view = finder.findRequiredView(source, R.id.btn_back, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tvLeft, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tvRight, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.btn_reason, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.btn_payment, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.btn_pmb, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.btn_company, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.btn_payee_bank, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.btn_payee_bank_account, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // unbind clears only the fifteen fields assigned in bind, and the click listeners stay on
        // their views.
        target.btnSubmit = null;
        target.tvCompanyName = null;
        target.tvDepartment = null;
        target.etReason = null;
        target.tvPayment = null;
        target.tvRmb = null;
        target.tvPayeeCompany = null;
        target.tvPayeeBank = null;
        target.payeeBankAccount = null;
        target.rlItem = null;
        target.sv = null;
        target.etRemark = null;
        target.lyArticle = null;
        target.tvName = null;
        target.lineArticle = null;
    }
}
