/*
 * Connects each widget field of a CustomerAddedActivity to its view in the layout, and clears
 * those fields again. bind looks up each of the 33 views by resource id in the source object
 * through the ButterKnife finder, casts it to the field's declared type and stores it on the
 * target. unbind sets every one of those same fields back to null. bind must run after the
 * activity's layout is in place, because each lookup is a required one. The field list here has to
 * match the activity's bound fields one for one, or this class stops compiling.
 */
package com.victor.android.oa.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.victor.android.oa.R;

/**
 * Writing the activity's package-private fields directly works only because this class sits in the
 * same package as CustomerAddedActivity. T is bounded by that activity so every field name below
 * resolves.
 */
public class CustomerAddedActivity$$ViewBinder<T extends CustomerAddedActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * source is the object searched for views, which is the activity itself when bound with
     * ButterKnife.bind(this). One local view is reused for every lookup. Each pair of calls first
     * requires a view with that id to exist, then casts it to the field's type. The quoted string
     * names the field, so a failure message points at the right one.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView throws when no view with the id exists. A layout lacking any of these
        // ids stops binding at that point, and the fields after it stay unset.
        view = finder.findRequiredView(source, R.id.tv_customer_name, "field 'tvCustomerName'");
        // castView takes its target type from the field being assigned, here TextView. A view of
        // another class under this id makes the cast fail instead of storing a wrong type.
        target.tvCustomerName = finder.castView(view, R.id.tv_customer_name, "field 'tvCustomerName'");
        // Rows come in pairs. The tv_ id is the text showing the value, and the rl_ id is the
        // RelativeLayout around it that the activity makes clickable.
        view = finder.findRequiredView(source, R.id.rl_customer_name, "field 'rlCustomerName'");
        target.rlCustomerName = finder.castView(view, R.id.rl_customer_name, "field 'rlCustomerName'");
        view = finder.findRequiredView(source, R.id.tv_customer_sex, "field 'tvCustomerSex'");
        target.tvCustomerSex = finder.castView(view, R.id.tv_customer_sex, "field 'tvCustomerSex'");
        view = finder.findRequiredView(source, R.id.rl_customer_sex, "field 'rlCustomerSex'");
        target.rlCustomerSex = finder.castView(view, R.id.rl_customer_sex, "field 'rlCustomerSex'");
        view = finder.findRequiredView(source, R.id.tv_customer_birth, "field 'tvCustomerBirth'");
        target.tvCustomerBirth = finder.castView(view, R.id.tv_customer_birth, "field 'tvCustomerBirth'");
        view = finder.findRequiredView(source, R.id.rl_customer_birth, "field 'rlCustomerBirth'");
        target.rlCustomerBirth = finder.castView(view, R.id.rl_customer_birth, "field 'rlCustomerBirth'");
        view = finder.findRequiredView(source, R.id.tv_customer_certificate, "field 'tvCustomerCertificate'");
        target.tvCustomerCertificate = finder.castView(view, R.id.tv_customer_certificate, "field 'tvCustomerCertificate'");
        view = finder.findRequiredView(source, R.id.rl_customer_certificate, "field 'rlCustomerCertificate'");
        target.rlCustomerCertificate = finder.castView(view, R.id.rl_customer_certificate, "field 'rlCustomerCertificate'");
        view = finder.findRequiredView(source, R.id.tv_ownership_team, "field 'tvOwnershipTeam'");
        target.tvOwnershipTeam = finder.castView(view, R.id.tv_ownership_team, "field 'tvOwnershipTeam'");
        view = finder.findRequiredView(source, R.id.rl_ownership_team, "field 'rlOwnershipTeam'");
        target.rlOwnershipTeam = finder.castView(view, R.id.rl_ownership_team, "field 'rlOwnershipTeam'");
        view = finder.findRequiredView(source, R.id.tv_customer_location, "field 'tvCustomerLocation'");
        target.tvCustomerLocation = finder.castView(view, R.id.tv_customer_location, "field 'tvCustomerLocation'");
        view = finder.findRequiredView(source, R.id.rl_customer_location, "field 'rlCustomerLocation'");
        target.rlCustomerLocation = finder.castView(view, R.id.rl_customer_location, "field 'rlCustomerLocation'");
        view = finder.findRequiredView(source, R.id.tv_customer_source, "field 'tvCustomerSource'");
        target.tvCustomerSource = finder.castView(view, R.id.tv_customer_source, "field 'tvCustomerSource'");
        view = finder.findRequiredView(source, R.id.rl_customer_source, "field 'rlCustomerSource'");
        target.rlCustomerSource = finder.castView(view, R.id.rl_customer_source, "field 'rlCustomerSource'");
        view = finder.findRequiredView(source, R.id.tv_ownership_company, "field 'tvOwnershipCompany'");
        target.tvOwnershipCompany = finder.castView(view, R.id.tv_ownership_company, "field 'tvOwnershipCompany'");
        view = finder.findRequiredView(source, R.id.rl_ownership_company, "field 'rlOwnershipCompany'");
        target.rlOwnershipCompany = finder.castView(view, R.id.rl_ownership_company, "field 'rlOwnershipCompany'");
        view = finder.findRequiredView(source, R.id.tv_training_again, "field 'tvTrainingAgain'");
        target.tvTrainingAgain = finder.castView(view, R.id.tv_training_again, "field 'tvTrainingAgain'");
        view = finder.findRequiredView(source, R.id.rl_training_again, "field 'rlTrainingAgain'");
        target.rlTrainingAgain = finder.castView(view, R.id.rl_training_again, "field 'rlTrainingAgain'");
        view = finder.findRequiredView(source, R.id.tv_introduce_employees, "field 'tvIntroduceEmployees'");
        target.tvIntroduceEmployees = finder.castView(view, R.id.tv_introduce_employees, "field 'tvIntroduceEmployees'");
        view = finder.findRequiredView(source, R.id.rl_introduce_employees, "field 'rlIntroduceEmployees'");
        target.rlIntroduceEmployees = finder.castView(view, R.id.rl_introduce_employees, "field 'rlIntroduceEmployees'");
        view = finder.findRequiredView(source, R.id.tv_introduce_college, "field 'tvIntroduceCollege'");
        target.tvIntroduceCollege = finder.castView(view, R.id.tv_introduce_college, "field 'tvIntroduceCollege'");
        view = finder.findRequiredView(source, R.id.rl_introduce_college, "field 'rlIntroduceCollege'");
        target.rlIntroduceCollege = finder.castView(view, R.id.rl_introduce_college, "field 'rlIntroduceCollege'");
        view = finder.findRequiredView(source, R.id.tv_current_state, "field 'tvCurrentState'");
        target.tvCurrentState = finder.castView(view, R.id.tv_current_state, "field 'tvCurrentState'");
        view = finder.findRequiredView(source, R.id.rl_current_state, "field 'rlCurrentState'");
        target.rlCurrentState = finder.castView(view, R.id.rl_current_state, "field 'rlCurrentState'");
        view = finder.findRequiredView(source, R.id.tv_buy_product, "field 'tvBuyProduct'");
        target.tvBuyProduct = finder.castView(view, R.id.tv_buy_product, "field 'tvBuyProduct'");
        view = finder.findRequiredView(source, R.id.rl_buy_product, "field 'rlBuyProduct'");
        target.rlBuyProduct = finder.castView(view, R.id.rl_buy_product, "field 'rlBuyProduct'");
        view = finder.findRequiredView(source, R.id.tv_account_balance, "field 'tvAccountBalance'");
        target.tvAccountBalance = finder.castView(view, R.id.tv_account_balance, "field 'tvAccountBalance'");
        view = finder.findRequiredView(source, R.id.rl_account_balance, "field 'rlAccountBalance'");
        target.rlAccountBalance = finder.castView(view, R.id.rl_account_balance, "field 'rlAccountBalance'");
        view = finder.findRequiredView(source, R.id.tv_consumption_amount, "field 'tvConsumptionAmount'");
        target.tvConsumptionAmount = finder.castView(view, R.id.tv_consumption_amount, "field 'tvConsumptionAmount'");
        view = finder.findRequiredView(source, R.id.rl_consumption_amount, "field 'rlConsumptionAmount'");
        target.rlConsumptionAmount = finder.castView(view, R.id.rl_consumption_amount, "field 'rlConsumptionAmount'");
        view = finder.findRequiredView(source, R.id.tv_visit_record, "field 'tvVisitRecord'");
        target.tvVisitRecord = finder.castView(view, R.id.tv_visit_record, "field 'tvVisitRecord'");
        view = finder.findRequiredView(source, R.id.rl_visit_record, "field 'rlVisitRecord'");
        target.rlVisitRecord = finder.castView(view, R.id.rl_visit_record, "field 'rlVisitRecord'");
        // The submit button is the only Button bound, and it has no row container, unlike the 16
        // pairs above.
        view = finder.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit'");
        target.btnSubmit = finder.castView(view, R.id.btn_submit, "field 'btnSubmit'");
    }

    /**
     * Drops the references to all 33 views bound above, so the target no longer holds the view
     * hierarchy. After this, reading any of these fields on the target gives null. Only fields are
     * cleared; listeners set on the views are left as they are.
     */
    @Override public void unbind(T target) {
        target.tvCustomerName = null;
        target.rlCustomerName = null;
        target.tvCustomerSex = null;
        target.rlCustomerSex = null;
        target.tvCustomerBirth = null;
        target.rlCustomerBirth = null;
        target.tvCustomerCertificate = null;
        target.rlCustomerCertificate = null;
        target.tvOwnershipTeam = null;
        target.rlOwnershipTeam = null;
        target.tvCustomerLocation = null;
        target.rlCustomerLocation = null;
        target.tvCustomerSource = null;
        target.rlCustomerSource = null;
        target.tvOwnershipCompany = null;
        target.rlOwnershipCompany = null;
        target.tvTrainingAgain = null;
        target.rlTrainingAgain = null;
        target.tvIntroduceEmployees = null;
        target.rlIntroduceEmployees = null;
        target.tvIntroduceCollege = null;
        target.rlIntroduceCollege = null;
        target.tvCurrentState = null;
        target.rlCurrentState = null;
        target.tvBuyProduct = null;
        target.rlBuyProduct = null;
        target.tvAccountBalance = null;
        target.rlAccountBalance = null;
        target.tvConsumptionAmount = null;
        target.rlConsumptionAmount = null;
        target.tvVisitRecord = null;
        target.rlVisitRecord = null;
        target.btnSubmit = null;
    }
}
