/*
 * Wires seven views of a TransferEditActivity into its fields. bind looks each one up by numeric
 * id in the given source, casts it to the field's type and assigns it. unbind sets the same seven
 * fields back to null. bind must run before the activity uses those fields.
 */
package com.victor.android.oa.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

public class TransferEditActivity$$ViewBinder<T extends com.victor.android.oa.ui.activity.TransferEditActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field description when the id is not found in the
    // source, so every field is set once bind returns. castView then converts the view to the type
    // the target field declares.
    view = finder.findRequiredView(source, 2131559521, "field 'tvTransferCode'");
    target.tvTransferCode = finder.castView(view, 2131559521, "field 'tvTransferCode'");
    view = finder.findRequiredView(source, 2131559525, "field 'tvNewCustomer'");
    target.tvNewCustomer = finder.castView(view, 2131559525, "field 'tvNewCustomer'");
    view = finder.findRequiredView(source, 2131559532, "field 'rlNewCustomer'");
    target.rlNewCustomer = finder.castView(view, 2131559532, "field 'rlNewCustomer'");
    view = finder.findRequiredView(source, 2131559527, "field 'tvTransferPrice'");
    target.tvTransferPrice = finder.castView(view, 2131559527, "field 'tvTransferPrice'");
    view = finder.findRequiredView(source, 2131559534, "field 'rlTransferPrice'");
    target.rlTransferPrice = finder.castView(view, 2131559534, "field 'rlTransferPrice'");
    view = finder.findRequiredView(source, 2131558941, "field 'ivProvePhoto'");
    target.ivProvePhoto = finder.castView(view, 2131558941, "field 'ivProvePhoto'");
    view = finder.findRequiredView(source, 2131558939, "field 'rlProvePhoto'");
    target.rlProvePhoto = finder.castView(view, 2131558939, "field 'rlProvePhoto'");
  }

  /**
   * Clearing the fields drops the activity's references to its views. Nothing else is released
   * here.
   */
  @Override public void unbind(T target) {
    target.tvTransferCode = null;
    target.tvNewCustomer = null;
    target.rlNewCustomer = null;
    target.tvTransferPrice = null;
    target.rlTransferPrice = null;
    target.ivProvePhoto = null;
    target.rlProvePhoto = null;
  }
}
