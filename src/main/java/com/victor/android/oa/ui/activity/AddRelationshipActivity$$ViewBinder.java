/*
 * Connects AddRelationshipActivity's view fields and click handler to its layout: bind looks up
 * each view by id and casts it to the field's type, and unbind clears the fields again. Both
 * clickable rows, rl_customer_b and rl_customer_relationship, send their clicks to the activity's
 * single onViewClicked, which tells them apart by view id.
 */
package com.victor.android.oa.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.victor.android.oa.R;

public class AddRelationshipActivity$$ViewBinder<T extends AddRelationshipActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws, naming the field from the quoted text, when the id is not found in
    // source, so a layout that drops one of these ids fails at bind time.
    view = finder.findRequiredView(source, R.id.tv_customer_a, "field 'tvCustomerA'");
    target.tvCustomerA = finder.castView(view, R.id.tv_customer_a, "field 'tvCustomerA'");
    view = finder.findRequiredView(source, R.id.tv_customer_b, "field 'tvCustomerB'");
    target.tvCustomerB = finder.castView(view, R.id.tv_customer_b, "field 'tvCustomerB'");
    view = finder.findRequiredView(source, R.id.rl_customer_b, "field 'rlCustomerB' and method 'onViewClicked'");
    target.rlCustomerB = finder.castView(view, R.id.rl_customer_b, "field 'rlCustomerB'");
    // The listener is set on the row view just looked up. DebouncingOnClickListener ignores a tap
    // that arrives while the previous one is still pending.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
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
  }

  /**
   * Nulling the fields drops the activity's references to its views. Any field added in bind needs
   * a matching line here.
   */
  @Override public void unbind(T target) {
    target.tvCustomerA = null;
    target.tvCustomerB = null;
    target.rlCustomerB = null;
    target.tvCustomerRelationship = null;
    target.rlCustomerRelationship = null;
  }
}
