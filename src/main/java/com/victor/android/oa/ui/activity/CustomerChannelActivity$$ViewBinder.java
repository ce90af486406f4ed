package com.victor.android.oa.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.victor.android.oa.R;

public class CustomerChannelActivity$$ViewBinder<T extends CustomerChannelActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.sv, "field 'sv'");
    target.sv = finder.castView(view, R.id.sv, "field 'sv'");
    view = finder.findRequiredView(source, R.id.tv_customer_name, "field 'tvCustomerName'");
    target.tvCustomerName = finder.castView(view, R.id.tv_customer_name, "field 'tvCustomerName'");
    view = finder.findRequiredView(source, R.id.tv_customer_mobile, "field 'tvCustomerMobile'");
    target.tvCustomerMobile = finder.castView(view, R.id.tv_customer_mobile, "field 'tvCustomerMobile'");
    view = finder.findRequiredView(source, R.id.tv_customer_email, "field 'tvCustomerEmail'");
    target.tvCustomerEmail = finder.castView(view, R.id.tv_customer_email, "field 'tvCustomerEmail'");
    view = finder.findRequiredView(source, R.id.tv_primary_account, "field 'tvPrimaryAccount'");
    target.tvPrimaryAccount = finder.castView(view, R.id.tv_primary_account, "field 'tvPrimaryAccount'");
    view = finder.findRequiredView(source, R.id.rl_primary_account, "field 'rlPrimaryAccount' and method 'onViewClicked'");
    target.rlPrimaryAccount = finder.castView(view, R.id.rl_primary_account, "field 'rlPrimaryAccount'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_customer_sex, "field 'tvCustomerSex'");
    target.tvCustomerSex = finder.castView(view, R.id.tv_customer_sex, "field 'tvCustomerSex'");
    view = finder.findRequiredView(source, R.id.rl_customer_sex, "field 'rlCustomerSex' and method 'onViewClicked'");
    target.rlCustomerSex = finder.castView(view, R.id.rl_customer_sex, "field 'rlCustomerSex'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_customer_city, "field 'tvCustomerCity'");
    target.tvCustomerCity = finder.castView(view, R.id.tv_customer_city, "field 'tvCustomerCity'");
    view = finder.findRequiredView(source, R.id.rl_customer_city, "field 'rlCustomerCity' and method 'onViewClicked'");
    target.rlCustomerCity = finder.castView(view, R.id.rl_customer_city, "field 'rlCustomerCity'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_customer_company, "field 'tvCustomerCompany'");
    target.tvCustomerCompany = finder.castView(view, R.id.tv_customer_company, "field 'tvCustomerCompany'");
    view = finder.findRequiredView(source, R.id.tv_customer_channel, "field 'tvCustomerChannel'");
    target.tvCustomerChannel = finder.castView(view, R.id.tv_customer_channel, "field 'tvCustomerChannel'");
    view = finder.findRequiredView(source, R.id.tv_customer_industry, "field 'tvCustomerIndustry'");
    target.tvCustomerIndustry = finder.castView(view, R.id.tv_customer_industry, "field 'tvCustomerIndustry'");
    view = finder.findRequiredView(source, R.id.rl_customer_industry, "field 'rlCustomerIndustry' and method 'onViewClicked'");
    target.rlCustomerIndustry = finder.castView(view, R.id.rl_customer_industry, "field 'rlCustomerIndustry'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_turnover, "field 'tvTurnover'");
    target.tvTurnover = finder.castView(view, R.id.tv_turnover, "field 'tvTurnover'");
    view = finder.findRequiredView(source, R.id.tv_customer_source, "field 'tvCustomerSource'");
    target.tvCustomerSource = finder.castView(view, R.id.tv_customer_source, "field 'tvCustomerSource'");
    view = finder.findRequiredView(source, R.id.rl_customer_source, "field 'rlCustomerSource' and method 'onViewClicked'");
    target.rlCustomerSource = finder.castView(view, R.id.rl_customer_source, "field 'rlCustomerSource'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_customer_state, "field 'tvCustomerState'");
    target.tvCustomerState = finder.castView(view, R.id.tv_customer_state, "field 'tvCustomerState'");
    view = finder.findRequiredView(source, R.id.rl_customer_state, "field 'rlCustomerState' and method 'onViewClicked'");
    target.rlCustomerState = finder.castView(view, R.id.rl_customer_state, "field 'rlCustomerState'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_customer_affiliation, "field 'tvCustomerAffiliation'");
    target.tvCustomerAffiliation = finder.castView(view, R.id.tv_customer_affiliation, "field 'tvCustomerAffiliation'");
    view = finder.findRequiredView(source, R.id.rl_customer_affiliation, "field 'rlCustomerAffiliation' and method 'onViewClicked'");
    target.rlCustomerAffiliation = finder.castView(view, R.id.rl_customer_affiliation, "field 'rlCustomerAffiliation'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_customer_remark, "field 'tvCustomerRemark'");
    target.tvCustomerRemark = finder.castView(view, R.id.tv_customer_remark, "field 'tvCustomerRemark'");
    view = finder.findRequiredView(source, R.id.tv_customer_relationship, "field 'tvCustomerRelationship'");
    target.tvCustomerRelationship = finder.castView(view, R.id.tv_customer_relationship, "field 'tvCustomerRelationship'");
    view = finder.findRequiredView(source, R.id.rl_customer_relationship, "field 'rlCustomerRelationship' and method 'onViewClicked'");
    target.rlCustomerRelationship = finder.castView(view, R.id.rl_customer_relationship, "field 'rlCustomerRelationship'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.ly_relationship_channel, "field 'lyRelationshipChannel'");
    target.lyRelationshipChannel = finder.castView(view, R.id.ly_relationship_channel, "field 'lyRelationshipChannel'");
  }

  @Override public void unbind(T target) {
    target.sv = null;
    target.tvCustomerName = null;
    target.tvCustomerMobile = null;
    target.tvCustomerEmail = null;
    target.tvPrimaryAccount = null;
    target.rlPrimaryAccount = null;
    target.tvCustomerSex = null;
    target.rlCustomerSex = null;
    target.tvCustomerCity = null;
    target.rlCustomerCity = null;
    target.tvCustomerCompany = null;
    target.tvCustomerChannel = null;
    target.tvCustomerIndustry = null;
    target.rlCustomerIndustry = null;
    target.tvTurnover = null;
    target.tvCustomerSource = null;
    target.rlCustomerSource = null;
    target.tvCustomerState = null;
    target.rlCustomerState = null;
    target.tvCustomerAffiliation = null;
    target.rlCustomerAffiliation = null;
    target.tvCustomerRemark = null;
    target.tvCustomerRelationship = null;
    target.rlCustomerRelationship = null;
    target.lyRelationshipChannel = null;
  }
}
