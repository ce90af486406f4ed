/*
 * Looks up the twelve views of the join approval details screen (the two action buttons, their
 * container and nine text fields) by resource id and assigns them to the activity's fields, and
 * unbind sets all twelve back to null. Each lookup passes the field's name as a description, so
 * ButterKnife can name the field when the view is absent or has another type. bind has to run
 * before the activity touches any of these fields. unbind must clear exactly the fields that bind
 * assigns, so the two methods change together when a field is added or removed.
 */
package com.victor.android.oa.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.victor.android.oa.R;

public class JoinApprovalDetailsActivity$$ViewBinder<T extends JoinApprovalDetailsActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * The order of lookups does not matter, because each view is found independently by its id.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.btn_refused, "field 'btnRefused'");
    target.btnRefused = (Button) finder.castView(view, R.id.btn_refused, "field 'btnRefused'");
    view = finder.findRequiredView(source, R.id.btn_agree, "field 'btnAgree'");
    target.btnAgree = (Button) finder.castView(view, R.id.btn_agree, "field 'btnAgree'");
    view = finder.findRequiredView(source, R.id.ll_btn, "field 'llBtn'");
    target.llBtn = (LinearLayout) finder.castView(view, R.id.ll_btn, "field 'llBtn'");
    view = finder.findRequiredView(source, R.id.tv_company_code, "field 'tvCompanyCode'");
    target.tvCompanyCode = (TextView) finder.castView(view, R.id.tv_company_code, "field 'tvCompanyCode'");
    view = finder.findRequiredView(source, R.id.tv_join_amount, "field 'tvJoinAmount'");
    target.tvJoinAmount = (TextView) finder.castView(view, R.id.tv_join_amount, "field 'tvJoinAmount'");
    view = finder.findRequiredView(source, R.id.tv_manager, "field 'tvManager'");
    target.tvManager = (TextView) finder.castView(view, R.id.tv_manager, "field 'tvManager'");
    view = finder.findRequiredView(source, R.id.tv_mobile, "field 'tvMobile'");
    target.tvMobile = (TextView) finder.castView(view, R.id.tv_mobile, "field 'tvMobile'");
    view = finder.findRequiredView(source, R.id.tv_email, "field 'tvEmail'");
    target.tvEmail = (TextView) finder.castView(view, R.id.tv_email, "field 'tvEmail'");
    view = finder.findRequiredView(source, R.id.tv_join_way, "field 'tvJoinWay'");
    target.tvJoinWay = (TextView) finder.castView(view, R.id.tv_join_way, "field 'tvJoinWay'");
    view = finder.findRequiredView(source, R.id.tv_region, "field 'tvRegion'");
    target.tvRegion = (TextView) finder.castView(view, R.id.tv_region, "field 'tvRegion'");
    view = finder.findRequiredView(source, R.id.tv_create_date, "field 'tvCreateDate'");
    target.tvCreateDate = (TextView) finder.castView(view, R.id.tv_create_date, "field 'tvCreateDate'");
    view = finder.findRequiredView(source, R.id.tv_join_status, "field 'tvJoinStatus'");
    target.tvJoinStatus = (TextView) finder.castView(view, R.id.tv_join_status, "field 'tvJoinStatus'");
  }

  /**
   * Mirrors bind field by field, so the activity holds no view references after unbinding.
   */
  @Override public void unbind(T target) {
    target.btnRefused = null;
    target.btnAgree = null;
    target.llBtn = null;
    target.tvCompanyCode = null;
    target.tvJoinAmount = null;
    target.tvManager = null;
    target.tvMobile = null;
    target.tvEmail = null;
    target.tvJoinWay = null;
    target.tvRegion = null;
    target.tvCreateDate = null;
    target.tvJoinStatus = null;
  }
}
