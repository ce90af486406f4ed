/*
 * Binds the views of the customer form to the activity's fields and wires click handling for its
 * selectable rows. bind looks up each view by id in source through the Finder, casts it to the
 * field's declared type and stores it on the target. The six row containers for city, source,
 * state, affiliation, primary account and relationship also get a listener that forwards to
 * target.onViewClicked. unbind sets back to null every field that bind assigned, so the activity
 * no longer holds references to the views. bind can only succeed once the layout holding all these
 * ids has been set on source.
 */
package com.victor.android.oa.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.victor.android.oa.R;

/**
 * The bound on T lets one binder serve the activity or any subclass of it. It can assign the
 * fields directly because they are package-private and it sits in the same package.
 */
public class CustomerJoinActivity$$ViewBinder<T extends com.victor.android.oa.ui.activity.CustomerJoinActivity> implements ButterKnife.ViewBinder<T> {
	@Override
	public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		// A single local is reused for every lookup, and each findRequiredView call overwrites it.
		// Any listener must therefore be attached before the next lookup replaces the view.
		View view;
		// findRequiredView throws if the id is absent from source, and the quoted description
		// names the field in that error. castView reports a mismatch between the found view and
		// the field's declared type the same way.
		view = finder.findRequiredView(source, R.id.tv_customer_name, "field 'tvCustomerName'");
		target.tvCustomerName = finder.castView(view, R.id.tv_customer_name, "field 'tvCustomerName'");
		view = finder.findRequiredView(source, R.id.tv_customer_mobile, "field 'tvCustomerMobile'");
		target.tvCustomerMobile = finder.castView(view, R.id.tv_customer_mobile, "field 'tvCustomerMobile'");
		view = finder.findRequiredView(source, R.id.tv_customer_email, "field 'tvCustomerEmail'");
		target.tvCustomerEmail = finder.castView(view, R.id.tv_customer_email, "field 'tvCustomerEmail'");
		view = finder.findRequiredView(source, R.id.tv_customer_city, "field 'tvCustomerCity'");
		target.tvCustomerCity = finder.castView(view, R.id.tv_customer_city, "field 'tvCustomerCity'");
		// The description names both the field and the handler because this one view feeds both.
		// The same found view is cast into the field and then given the listener below.
		view = finder.findRequiredView(source, R.id.rl_customer_city, "field 'rlCustomerCity' and method 'onViewClicked'");
		target.rlCustomerCity = finder.castView(view, R.id.rl_customer_city, "field 'rlCustomerCity'");
		// DebouncingOnClickListener drops further clicks that arrive while a click is still being
		// dispatched. A quick double tap on a row therefore opens only one picker screen.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(
				View v
			) {
				// All six rows forward to the same onViewClicked, which tells them apart by the
				// clicked view's id.
				target.onViewClicked(v);
			}
		});
		view = finder.findRequiredView(source, R.id.tv_customer_company, "field 'tvCustomerCompany'");
		target.tvCustomerCompany = finder.castView(view, R.id.tv_customer_company, "field 'tvCustomerCompany'");
		view = finder.findRequiredView(source, R.id.tv_customer_source, "field 'tvCustomerSource'");
		target.tvCustomerSource = finder.castView(view, R.id.tv_customer_source, "field 'tvCustomerSource'");
		view = finder.findRequiredView(source, R.id.rl_customer_source, "field 'rlCustomerSource' and method 'onViewClicked'");
		target.rlCustomerSource = finder.castView(view, R.id.rl_customer_source, "field 'rlCustomerSource'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(
				View v
			) {
				target.onViewClicked(v);
			}
		});
		view = finder.findRequiredView(source, R.id.tv_customer_state, "field 'tvCustomerState'");
		target.tvCustomerState = finder.castView(view, R.id.tv_customer_state, "field 'tvCustomerState'");
		view = finder.findRequiredView(source, R.id.rl_customer_state, "field 'rlCustomerState' and method 'onViewClicked'");
		target.rlCustomerState = finder.castView(view, R.id.rl_customer_state, "field 'rlCustomerState'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(
				View v
			) {
				target.onViewClicked(v);
			}
		});
		view = finder.findRequiredView(source, R.id.tv_customer_affiliation, "field 'tvCustomerAffiliation'");
		target.tvCustomerAffiliation = finder.castView(view, R.id.tv_customer_affiliation, "field 'tvCustomerAffiliation'");
		view = finder.findRequiredView(source, R.id.tv_customer_affiliation_title, "field 'tvCustomerAffiliationTitle'");
		target.tvCustomerAffiliationTitle = finder.castView(view, R.id.tv_customer_affiliation_title, "field 'tvCustomerAffiliationTitle'");
		view = finder.findRequiredView(source, R.id.rl_customer_affiliation, "field 'rlCustomerAffiliation' and method 'onViewClicked'");
		target.rlCustomerAffiliation = finder.castView(view, R.id.rl_customer_affiliation, "field 'rlCustomerAffiliation'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(
				View v
			) {
				target.onViewClicked(v);
			}
		});
		view = finder.findRequiredView(source, R.id.tv_customer_remark, "field 'tvCustomerRemark'");
		target.tvCustomerRemark = finder.castView(view, R.id.tv_customer_remark, "field 'tvCustomerRemark'");
		view = finder.findRequiredView(source, R.id.sv, "field 'sv'");
		target.sv = finder.castView(view, R.id.sv, "field 'sv'");
		view = finder.findRequiredView(source, R.id.tv_customer_mobile_title, "field 'tvCustomerMobileTitle'");
		target.tvCustomerMobileTitle = finder.castView(view, R.id.tv_customer_mobile_title, "field 'tvCustomerMobileTitle'");
		view = finder.findRequiredView(source, R.id.tv_customer_email_title, "field 'tvCustomerEmailTitle'");
		target.tvCustomerEmailTitle = finder.castView(view, R.id.tv_customer_email_title, "field 'tvCustomerEmailTitle'");
		// Plain View fields need no cast, so the found view is stored as it is.
		view = finder.findRequiredView(source, R.id.view_divider, "field 'view0'");
		target.view0 = view;
		view = finder.findRequiredView(source, R.id.ly_relationship_join, "field 'lyRelationshipJoin'");
		target.lyRelationshipJoin = finder.castView(view, R.id.ly_relationship_join, "field 'lyRelationshipJoin'");
		view = finder.findRequiredView(source, R.id.ly_add_relationship_join, "field 'lyAddRelationshipJoin'");
		target.lyAddRelationshipJoin = finder.castView(view, R.id.ly_add_relationship_join, "field 'lyAddRelationshipJoin'");
		view = finder.findRequiredView(source, R.id.tv_primary_account, "field 'tvPrimaryAccount'");
		target.tvPrimaryAccount = finder.castView(view, R.id.tv_primary_account, "field 'tvPrimaryAccount'");
		view = finder.findRequiredView(source, R.id.rl_primary_account, "field 'rlPrimaryAccount' and method 'onViewClicked'");
		target.rlPrimaryAccount = finder.castView(view, R.id.rl_primary_account, "field 'rlPrimaryAccount'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(
				View v
			) {
				target.onViewClicked(v);
			}
		});
		view = finder.findRequiredView(source, R.id.view_primary_account, "field 'viewPrimaryAccount'");
		target.viewPrimaryAccount = view;
		view = finder.findRequiredView(source, R.id.iv_red_sign, "field 'ivRedSign'");
		target.ivRedSign = finder.castView(view, R.id.iv_red_sign, "field 'ivRedSign'");
		view = finder.findRequiredView(source, R.id.tv_primary_account_title, "field 'tvPrimaryAccountTitle'");
		target.tvPrimaryAccountTitle = finder.castView(view, R.id.tv_primary_account_title, "field 'tvPrimaryAccountTitle'");
		view = finder.findRequiredView(source, R.id.tv_customer_relationship, "field 'tvCustomerRelationship'");
		target.tvCustomerRelationship = finder.castView(view, R.id.tv_customer_relationship, "field 'tvCustomerRelationship'");
		view = finder.findRequiredView(source, R.id.rl_customer_relationship, "field 'rlCustomerRelationship' and method 'onViewClicked'");
		target.rlCustomerRelationship = finder.castView(view, R.id.rl_customer_relationship, "field 'rlCustomerRelationship'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(
				View v
			) {
				target.onViewClicked(v);
			}
		});
	}

	@Override
	public void unbind(T target) {
		// Every field assigned in bind is cleared here. A field added to bind must also be nulled
		// here, or the activity keeps holding the old view.
		target.tvCustomerName = null;
		target.tvCustomerMobile = null;
		target.tvCustomerEmail = null;
		target.tvCustomerCity = null;
		target.rlCustomerCity = null;
		target.tvCustomerCompany = null;
		target.tvCustomerSource = null;
		target.rlCustomerSource = null;
		target.tvCustomerState = null;
		target.rlCustomerState = null;
		target.tvCustomerAffiliation = null;
		target.tvCustomerAffiliationTitle = null;
		target.rlCustomerAffiliation = null;
		target.tvCustomerRemark = null;
		target.sv = null;
		target.tvCustomerMobileTitle = null;
		target.tvCustomerEmailTitle = null;
		target.view0 = null;
		target.lyRelationshipJoin = null;
		target.lyAddRelationshipJoin = null;
		target.tvPrimaryAccount = null;
		target.rlPrimaryAccount = null;
		target.viewPrimaryAccount = null;
		target.ivRedSign = null;
		target.tvPrimaryAccountTitle = null;
		target.tvCustomerRelationship = null;
		target.rlCustomerRelationship = null;
	}
}
