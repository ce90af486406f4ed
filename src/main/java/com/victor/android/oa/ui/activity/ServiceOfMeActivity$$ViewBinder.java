/*
 * Connects ServiceOfMeActivity's annotated view fields to the views in its layout and wires three
 * image views to its click handler. bind looks up each view by id, casts it to the field's type
 * and stores it on the target. The service arrow, transaction and chasing-payment images each also
 * get a listener that forwards to onViewClicked. unbind clears every stored reference, so it only
 * undoes what an earlier bind on the same target set.
 */
package com.victor.android.oa.ui.activity;

import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.victor.android.oa.R;

public class ServiceOfMeActivity$$ViewBinder<T extends ServiceOfMeActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with this description when the id is absent, so every id here must
    // exist in the layout the target has already set.
    view = finder.findRequiredView(source, R.id.number_server, "field 'numberServer'");
    target.numberServer = finder.castView(view, R.id.number_server, "field 'numberServer'");
    view = finder.findRequiredView(source, R.id.iv_service_arrow, "field 'ivServiceArrow' and method 'onViewClicked'");
    target.ivServiceArrow = finder.castView(view, R.id.iv_service_arrow, "field 'ivServiceArrow'");
    // The debouncing listener ignores a tap that comes in before the previous one has been
    // handled, so one quick double tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ly_customer, "field 'lyCustomer'");
    target.lyCustomer = finder.castView(view, R.id.ly_customer, "field 'lyCustomer'");
    view = finder.findRequiredView(source, R.id.gv_sale, "field 'gvSale'");
    target.gvSale = finder.castView(view, R.id.gv_sale, "field 'gvSale'");
    view = finder.findRequiredView(source, R.id.iv_transaction, "field 'ivTransaction' and method 'onViewClicked'");
    target.ivTransaction = finder.castView(view, R.id.iv_transaction, "field 'ivTransaction'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.gv_transaction, "field 'gvTransaction'");
    target.gvTransaction = finder.castView(view, R.id.gv_transaction, "field 'gvTransaction'");
    view = finder.findRequiredView(source, R.id.iv_chasing_payment, "field 'ivChasingPayment' and method 'onViewClicked'");
    target.ivChasingPayment = finder.castView(view, R.id.iv_chasing_payment, "field 'ivChasingPayment'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ly_chasing_payment, "field 'lyChasingPayment'");
    target.lyChasingPayment = finder.castView(view, R.id.ly_chasing_payment, "field 'lyChasingPayment'");
  }

  @Override public void unbind(T target) {
    // Nulling each field stops the activity from keeping views after unbinding; the click
    // listeners stay attached to the views themselves.
    target.numberServer = null;
    target.ivServiceArrow = null;
    target.lyCustomer = null;
    target.gvSale = null;
    target.ivTransaction = null;
    target.gvTransaction = null;
    target.ivChasingPayment = null;
    target.lyChasingPayment = null;
  }
}
