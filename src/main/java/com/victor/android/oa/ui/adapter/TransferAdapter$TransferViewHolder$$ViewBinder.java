/*
 * Connects the seven TextView fields of a TransferAdapter record-row holder to views in the
 * inflated row, looking each one up by id and casting it, and sets them all back to null on
 * unbind.
 */
package com.victor.android.oa.ui.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.victor.android.oa.R;

public class TransferAdapter$TransferViewHolder$$ViewBinder<T extends TransferAdapter.TransferViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field description when the id is absent, so every id
    // here must exist in the row layout that TransferViewHolder is built from.
    view = finder.findRequiredView(source, R.id.tvCustomerName, "field 'tvCustomerName'");
    // castView checks the found view against the field's TextView type, so changing that view's
    // type in the layout breaks binding here.
    target.tvCustomerName = finder.castView(view, R.id.tvCustomerName, "field 'tvCustomerName'");
    view = finder.findRequiredView(source, R.id.tvTransferStatus, "field 'tvTransferStatus'");
    target.tvTransferStatus = finder.castView(view, R.id.tvTransferStatus, "field 'tvTransferStatus'");
    view = finder.findRequiredView(source, R.id.tvNewCustomerName, "field 'tvNewCustomerName'");
    target.tvNewCustomerName = finder.castView(view, R.id.tvNewCustomerName, "field 'tvNewCustomerName'");
    view = finder.findRequiredView(source, R.id.tvTransferAmount, "field 'tvTransferAmount'");
    target.tvTransferAmount = finder.castView(view, R.id.tvTransferAmount, "field 'tvTransferAmount'");
    view = finder.findRequiredView(source, R.id.tvBalance, "field 'tvBalance'");
    target.tvBalance = finder.castView(view, R.id.tvBalance, "field 'tvBalance'");
    view = finder.findRequiredView(source, R.id.tvTransferCode, "field 'tvTransferCode'");
    target.tvTransferCode = finder.castView(view, R.id.tvTransferCode, "field 'tvTransferCode'");
    view = finder.findRequiredView(source, R.id.tvTransferDate, "field 'tvTransferDate'");
    target.tvTransferDate = finder.castView(view, R.id.tvTransferDate, "field 'tvTransferDate'");
  }

  @Override public void unbind(T target) {
    // Nulling each field drops the holder's references to the row's views; this list must match
    // the fields assigned in bind.
    target.tvCustomerName = null;
    target.tvTransferStatus = null;
    target.tvNewCustomerName = null;
    target.tvTransferAmount = null;
    target.tvBalance = null;
    target.tvTransferCode = null;
    target.tvTransferDate = null;
  }
}
